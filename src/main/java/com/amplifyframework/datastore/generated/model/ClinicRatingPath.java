/*
 * Builds query paths from a clinic rating to its clinic and to its per-pet entries, creating each
 * on first request and reusing it afterwards.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amplifyframework.core.model.ModelPath;
import com.amplifyframework.core.model.PropertyPath;

/** This is an auto generated class representing the ModelPath for the ClinicRating type in your schema. */
public final class ClinicRatingPath extends ModelPath<ClinicRating> {
  private ClinicPath clinic;
  private ClinicRatingPetPath pets;
  ClinicRatingPath(@NonNull String name, @NonNull Boolean isCollection, @Nullable PropertyPath parent) {
    super(name, isCollection, parent, ClinicRating.class);
  }
  
  public synchronized ClinicPath getClinic() {
    if (clinic == null) {
      // The clinic path is not a collection, because a rating belongs to one clinic, while the
      // pets path below is a collection. Lazy creation stops ClinicPath and ClinicRatingPath from
      // building each other without end.
      clinic = new ClinicPath("clinic", false, this);
    }
    return clinic;
  }
  
  public synchronized ClinicRatingPetPath getPets() {
    if (pets == null) {
      pets = new ClinicRatingPetPath("pets", true, this);
    }
    return pets;
  }
}
