/*
 * Builds query paths from a vet to its clinic and its ratings, creating each child on first
 * request and reusing it afterwards.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amplifyframework.core.model.ModelPath;
import com.amplifyframework.core.model.PropertyPath;

/** This is an auto generated class representing the ModelPath for the Vet type in your schema. */
public final class VetPath extends ModelPath<Vet> {
  private ClinicPath clinic;
  private VetRatingPath ratings;
  VetPath(@NonNull String name, @NonNull Boolean isCollection, @Nullable PropertyPath parent) {
    super(name, isCollection, parent, Vet.class);
  }
  
  public synchronized ClinicPath getClinic() {
    if (clinic == null) {
      // The clinic path is single while ratings is a collection. Because ClinicPath.getVets leads
      // back to a VetPath, building children lazily avoids endless recursion.
      clinic = new ClinicPath("clinic", false, this);
    }
    return clinic;
  }
  
  public synchronized VetRatingPath getRatings() {
    if (ratings == null) {
      ratings = new VetRatingPath("ratings", true, this);
    }
    return ratings;
  }
}
