/*
 * Builds query paths from a pet to its vet rating entries and its clinic rating entries, creating
 * each child on first request and reusing it afterwards.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amplifyframework.core.model.ModelPath;
import com.amplifyframework.core.model.PropertyPath;

/** This is an auto generated class representing the ModelPath for the Pet type in your schema. */
public final class PetPath extends ModelPath<Pet> {
  private VetRatingPetPath vetRatings;
  private ClinicRatingPetPath clinicRatings;
  PetPath(@NonNull String name, @NonNull Boolean isCollection, @Nullable PropertyPath parent) {
    super(name, isCollection, parent, Pet.class);
  }
  
  public synchronized VetRatingPetPath getVetRatings() {
    if (vetRatings == null) {
      // Both children are collections, matching the two HasMany lists on Pet. Lazy creation lets
      // ClinicRatingPetPath.getPet lead back here without endless construction.
      vetRatings = new VetRatingPetPath("vetRatings", true, this);
    }
    return vetRatings;
  }
  
  public synchronized ClinicRatingPetPath getClinicRatings() {
    if (clinicRatings == null) {
      clinicRatings = new ClinicRatingPetPath("clinicRatings", true, this);
    }
    return clinicRatings;
  }
}
