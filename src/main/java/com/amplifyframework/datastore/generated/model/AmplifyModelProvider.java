/*
 * Gives one shared provider that reports the eight model classes of this package and a fixed
 * version string.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.util.Immutable;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
/** 
 *  Contains the set of model classes that implement {@link Model}
 * interface.
 */

public final class AmplifyModelProvider implements ModelProvider {
  private static final String AMPLIFY_MODEL_VERSION = "1";
  private static AmplifyModelProvider amplifyGeneratedModelInstance = null;
  private AmplifyModelProvider() {
    
  }
  
  /**
   * synchronized lets the first caller create the instance while concurrent callers wait, so every
   * caller gets the same object.
   */
  public static synchronized AmplifyModelProvider getInstance() {
    if (amplifyGeneratedModelInstance == null) {
      amplifyGeneratedModelInstance = new AmplifyModelProvider();
    }
    return amplifyGeneratedModelInstance;
  }
  
  /** 
   * Get a set of the model classes.
   * 
   * @return a set of the model classes.
   */
  @Override
   public Set<Class<? extends Model>> models() {
    // A new HashSet is built on each call and passed to Immutable.of. Its iteration order follows
    // hashing, not the order listed here.
    final Set<Class<? extends Model>> modifiableSet = new HashSet<>(
          Arrays.<Class<? extends Model>>asList(Clinic.class, Vet.class, VetRating.class, VetRatingPet.class, ClinicRating.class, ClinicRatingPet.class, Pet.class, Service.class)
        );
    
        return Immutable.of(modifiableSet);
        
  }
  
  /** 
   * Get the version of the models.
   * 
   * @return the version string of the models.
   */
  @Override
   public String version() {
    // Fixed at "1", which matches version = 1 in each model's ModelConfig.
    return AMPLIFY_MODEL_VERSION;
  }
}
