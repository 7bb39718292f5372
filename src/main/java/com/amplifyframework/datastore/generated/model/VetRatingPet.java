/*
 * Generated DataStore model for the link between one VetRating and one Pet: each record holds its
 * own id and a reference to each side. The static QueryField constants name the stored columns
 * used in query predicates, and rootPath is where path-based queries on this type start. Under its
 * auth rule, public apiKey access may only read these records.
 */
package com.amplifyframework.datastore.generated.model;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.LoadedModelReferenceImpl;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.ModelReference;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.BelongsTo;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;

/** This is an auto generated class representing the VetRatingPet type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "VetRatingPets", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, provider = "apiKey", operations = { ModelOperation.READ })
}, hasLazySupport = true)
@Index(name = "undefined", fields = {"id"})
public final class VetRatingPet implements Model {
  public static final VetRatingPetPath rootPath = new VetRatingPetPath("root", false, null);
  public static final QueryField ID = field("VetRatingPet", "id");
  // Names ratingId, the foreign key given in BelongsTo, so predicates on RATING compare rating ids
  // rather than rating objects.
  public static final QueryField RATING = field("VetRatingPet", "ratingId");
  public static final QueryField PET = field("VetRatingPet", "petId");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="VetRating") @BelongsTo(targetName = "ratingId", targetNames = {"ratingId"}, type = VetRating.class) ModelReference<VetRating> rating;
  private final @ModelField(targetType="Pet") @BelongsTo(targetName = "petId", targetNames = {"petId"}, type = Pet.class) ModelReference<Pet> pet;
  /** @deprecated This API is internal to Amplify and should not be used. */
  @Deprecated
   public String resolveIdentifier() {
    // The identifier is the id alone, and no other field is part of the key.
    return id;
  }
  
  public String getId() {
      return id;
  }
  
  public ModelReference<VetRating> getRating() {
      return rating;
  }
  
  public ModelReference<Pet> getPet() {
      return pet;
  }
  
  private VetRatingPet(String id, VetRating rating, Pet pet) {
    this.id = id;
    // Both references are wrapped as already loaded, so for records built here getRating() and
    // getPet() return the objects passed in without a fetch.
    this.rating = new LoadedModelReferenceImpl<>(rating);
    this.pet = new LoadedModelReferenceImpl<>(pet);
  }
}
