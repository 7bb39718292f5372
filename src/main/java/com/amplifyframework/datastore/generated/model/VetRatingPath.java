/*
 * Describes the query path for a VetRating, so that query predicates can step from a rating to its
 * vet or to its pets. Each child path is made on its first call, kept in a field and returned on
 * every later call.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amplifyframework.core.model.ModelPath;
import com.amplifyframework.core.model.PropertyPath;

/** This is an auto generated class representing the ModelPath for the VetRating type in your schema. */
public final class VetRatingPath extends ModelPath<VetRating> {
  private VetPath vet;
  private VetRatingPetPath pets;
  VetRatingPath(@NonNull String name, @NonNull Boolean isCollection, @Nullable PropertyPath parent) {
    super(name, isCollection, parent, VetRating.class);
  }
  
  /**
   * Children are made lazily because VetRatingPath and VetRatingPetPath refer to each other, so
   * making them in the constructor would never end. synchronized means two threads get the same
   * instance.
   */
  public synchronized VetPath getVet() {
    if (vet == null) {
      vet = new VetPath("vet", false, this);
    }
    return vet;
  }
  
  public synchronized VetRatingPetPath getPets() {
    if (pets == null) {
      pets = new VetRatingPetPath("pets", true, this);
    }
    return pets;
  }
}
