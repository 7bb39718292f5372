/*
 * Holds one rating of a clinic: an id, a required star count and a reference to the rated clinic,
 * with annotations that link it to per-pet entries. QueryField constants name its columns, and
 * rootPath begins a ClinicRatingPath chain. Only reading is allowed, to public callers using the
 * API key.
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

/** This is an auto generated class representing the ClinicRating type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "ClinicRatings", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, provider = "apiKey", operations = { ModelOperation.READ })
}, hasLazySupport = true)
@Index(name = "undefined", fields = {"id"})
public final class ClinicRating implements Model {
  public static final ClinicRatingPath rootPath = new ClinicRatingPath("root", false, null);
  public static final QueryField ID = field("ClinicRating", "id");
  public static final QueryField STARS = field("ClinicRating", "stars");
  // The CLINIC query field names the clinicId column, the same key as the BelongsTo targetName, so
  // predicates on it filter by the linked clinic's id.
  public static final QueryField CLINIC = field("ClinicRating", "clinicId");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="Int", isRequired = true) Integer stars;
  private final @ModelField(targetType="Clinic") @BelongsTo(targetName = "clinicId", targetNames = {"clinicId"}, type = Clinic.class) ModelReference<Clinic> clinic;
  // associatedWith rating ties this list to the rating field of ClinicRatingPet.
  private final @ModelField(targetType="ClinicRatingPet") @HasMany(associatedWith = "rating", type = ClinicRatingPet.class) ModelList<ClinicRatingPet> pets = null;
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
  
  public ModelReference<Clinic> getClinic() {
      return clinic;
  }
  
  public ModelList<ClinicRatingPet> getPets() {
      return pets;
  }
  
  private ClinicRating(String id, Integer stars, Clinic clinic) {
    this.id = id;
    this.stars = stars;
    // The passed Clinic object is wrapped in a LoadedModelReferenceImpl, so getClinic returns a
    // reference that already holds it rather than the bare Clinic.
    this.clinic = new LoadedModelReferenceImpl<>(clinic);
  }
}
