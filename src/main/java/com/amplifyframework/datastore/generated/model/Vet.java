/*
 * Holds one vet record: an id, a required name, an optional image path and specialization, a
 * reference to the vet's clinic, and annotations that link it to ratings. QueryField constants
 * name the columns, and rootPath starts a VetPath chain for related data. The record is immutable
 * once built and readable only by public API-key callers.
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

/** This is an auto generated class representing the Vet type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "Vets", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, provider = "apiKey", operations = { ModelOperation.READ })
}, hasLazySupport = true)
@Index(name = "undefined", fields = {"id"})
public final class Vet implements Model {
  public static final VetPath rootPath = new VetPath("root", false, null);
  public static final QueryField ID = field("Vet", "id");
  public static final QueryField NAME = field("Vet", "name");
  public static final QueryField IMAGE_PATH = field("Vet", "imagePath");
  public static final QueryField SPECIALIZATION = field("Vet", "specialization");
  // CLINIC names the clinicId column, the same key that BelongsTo uses, so a predicate on it
  // matches vets by their clinic's id. Clinic's vets list reads back through this key.
  public static final QueryField CLINIC = field("Vet", "clinicId");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String", isRequired = true) String name;
  private final @ModelField(targetType="String") String imagePath;
  private final @ModelField(targetType="String") String specialization;
  private final @ModelField(targetType="Clinic") @BelongsTo(targetName = "clinicId", targetNames = {"clinicId"}, type = Clinic.class) ModelReference<Clinic> clinic;
  // associatedWith vet ties this list to the vet field of VetRating.
  private final @ModelField(targetType="VetRating") @HasMany(associatedWith = "vet", type = VetRating.class) ModelList<VetRating> ratings = null;
  /** @deprecated This API is internal to Amplify and should not be used. */
  @Deprecated
   public String resolveIdentifier() {
    return id;
  }
  
  public String getId() {
      return id;
  }
  
  public String getName() {
      return name;
  }
  
  public String getImagePath() {
      return imagePath;
  }
  
  public String getSpecialization() {
      return specialization;
  }
  
  public ModelReference<Clinic> getClinic() {
      return clinic;
  }
  
  public ModelList<VetRating> getRatings() {
      return ratings;
  }
  
  // Five values come in, and the ratings list is not among them.
  private Vet(String id, String name, String imagePath, String specialization, Clinic clinic) {
    this.id = id;
    this.name = name;
    this.imagePath = imagePath;
    this.specialization = specialization;
    // The clinic is wrapped as a loaded reference, so getClinic hands back a ModelReference
    // holding the passed Clinic rather than the Clinic itself.
    this.clinic = new LoadedModelReferenceImpl<>(clinic);
  }
}
