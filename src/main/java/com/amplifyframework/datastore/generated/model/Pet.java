/*
 * Holds one pet record: an id, a required name and birth date, an optional image path, species and
 * breed, and annotations that link the pet to its vet rating and clinic rating entries. QueryField
 * constants name each column, so BIRTH_DATE filters on birthDate, and rootPath starts a PetPath
 * chain for related data. The object is immutable once built, and only reading is granted, to
 * public API-key callers.
 */
package com.amplifyframework.datastore.generated.model;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelList;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.HasMany;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

/** This is an auto generated class representing the Pet type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "Pets", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, provider = "apiKey", operations = { ModelOperation.READ })
}, hasLazySupport = true)
@Index(name = "undefined", fields = {"id"})
public final class Pet implements Model {
  public static final PetPath rootPath = new PetPath("root", false, null);
  public static final QueryField ID = field("Pet", "id");
  public static final QueryField NAME = field("Pet", "name");
  // IMAGE_PATH maps to the imagePath column. The constants use upper-case names while the columns
  // keep the schema's camelCase.
  public static final QueryField IMAGE_PATH = field("Pet", "imagePath");
  public static final QueryField SPECIES = field("Pet", "species");
  public static final QueryField BREED = field("Pet", "breed");
  public static final QueryField BIRTH_DATE = field("Pet", "birthDate");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String", isRequired = true) String name;
  private final @ModelField(targetType="String") String imagePath;
  private final @ModelField(targetType="String") String species;
  private final @ModelField(targetType="String") String breed;
  // birthDate has the AWSDate type and is held as Temporal.Date, so it carries a calendar date
  // with no time of day.
  private final @ModelField(targetType="AWSDate", isRequired = true) Temporal.Date birthDate;
  // Both lists are the HasMany sides of join records: vetRatings pairs with the pet field on
  // VetRatingPet, and clinicRatings pairs with the pet field on ClinicRatingPet.
  private final @ModelField(targetType="VetRatingPet") @HasMany(associatedWith = "pet", type = VetRatingPet.class) ModelList<VetRatingPet> vetRatings = null;
  private final @ModelField(targetType="ClinicRatingPet") @HasMany(associatedWith = "pet", type = ClinicRatingPet.class) ModelList<ClinicRatingPet> clinicRatings = null;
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
  
  public String getSpecies() {
      return species;
  }
  
  public String getBreed() {
      return breed;
  }
  
  public Temporal.Date getBirthDate() {
      return birthDate;
  }
  
  public ModelList<VetRatingPet> getVetRatings() {
      return vetRatings;
  }
  
  public ModelList<ClinicRatingPet> getClinicRatings() {
      return clinicRatings;
  }
  
  // The constructor takes only the six scalar fields, and the two lists are not among its
  // parameters.
  private Pet(String id, String name, String imagePath, String species, String breed, Temporal.Date birthDate) {
    this.id = id;
    this.name = name;
    this.imagePath = imagePath;
    this.species = species;
    this.breed = breed;
    this.birthDate = birthDate;
  }
}
