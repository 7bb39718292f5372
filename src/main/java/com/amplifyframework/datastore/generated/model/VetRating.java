/*
 * Holds one rating of a vet: an id, a required star count and a reference to the rated vet, plus
 * annotations that link it to per-pet entries. QueryField constants name the columns, so VET
 * filters on vetId, and rootPath starts a VetRatingPath chain. The object is immutable once built
 * and readable only by public API-key callers.
 */
package com.amplifyframework.datastore.generated.model;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.LoadedModelReferenceImpl;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelList;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.ModelReference;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.BelongsTo;
import com.amplifyframework.core.model.annotations.HasMany;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;

/** This is an auto generated class representing the VetRating type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "VetRatings", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, provider = "apiKey", operations = { ModelOperation.READ })
}, hasLazySupport = true)
@Index(name = "undefined", fields = {"id"})
public final class VetRating implements Model {
  public static final VetRatingPath rootPath = new VetRatingPath("root", false, null);
  public static final QueryField ID = field("VetRating", "id");
  public static final QueryField STARS = field("VetRating", "stars");
  public static final QueryField VET = field("VetRating", "vetId");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="Int", isRequired = true) Integer stars;
  // BelongsTo stores this link in vetId, the key that Vet's ratings list reads back through its
  // associatedWith vet.
  private final @ModelField(targetType="Vet") @BelongsTo(targetName = "vetId", targetNames = {"vetId"}, type = Vet.class) ModelReference<Vet> vet;
  // associatedWith rating ties this list to the rating field on VetRatingPet, mirroring
  // ClinicRating's pets list.
  private final @ModelField(targetType="VetRatingPet") @HasMany(associatedWith = "rating", type = VetRatingPet.class) ModelList<VetRatingPet> pets = null;
  /** @deprecated This API is internal to Amplify and should not be used. */
  @Deprecated
   public String resolveIdentifier() {
    return id;
  }
  
  public String getId() {
      return id;
  }
  
  public Integer getStars() {
      return stars;
  }
  
  public ModelReference<Vet> getVet() {
      return vet;
  }
  
  public ModelList<VetRatingPet> getPets() {
      return pets;
  }
  
  private VetRating(String id, Integer stars, Vet vet) {
    this.id = id;
    this.stars = stars;
    // The vet is held as a loaded reference, so getVet returns a ModelReference wrapping the
    // passed Vet instead of a bare id.
    this.vet = new LoadedModelReferenceImpl<>(vet);
  }
}
