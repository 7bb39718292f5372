/*
 * Builds query paths from a clinic rating pet entry up to its rating and its pet, creating each on
 * first request and reusing it afterwards.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amplifyframework.core.model.ModelPath;
import com.amplifyframework.core.model.PropertyPath;

/** This is an auto generated class representing the ModelPath for the ClinicRatingPet type in your schema. */
public final class ClinicRatingPetPath extends ModelPath<ClinicRatingPet> {
  private ClinicRatingPath rating;
  private PetPath pet;
  ClinicRatingPetPath(@NonNull String name, @NonNull Boolean isCollection, @Nullable PropertyPath parent) {
    super(name, isCollection, parent, ClinicRatingPet.class);
  }
  
  public synchronized ClinicRatingPath getRating() {
    if (rating == null) {
      // Both children are single paths, not collections, since each entry belongs to one rating
      // and one pet. synchronized keeps one child per parent.
      rating = new ClinicRatingPath("rating", false, this);
    }
    return rating;
  }
  
  public synchronized PetPath getPet() {
    if (pet == null) {
      pet = new PetPath("pet", false, this);
    }
    return pet;
  }
}
