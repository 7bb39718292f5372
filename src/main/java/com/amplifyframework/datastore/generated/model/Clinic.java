/*
 * Holds one clinic record as an immutable object with an id, a required name and an optional image
 * path, plus annotations that describe its links to vets and ratings. Static QueryField constants
 * name its columns for building query predicates, and rootPath starts a ClinicPath chain for
 * choosing related data. Only read access is granted, to public callers using the API key.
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

/** This is an auto generated class representing the Clinic type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "Clinics", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, provider = "apiKey", operations = { ModelOperation.READ })
}, hasLazySupport = true)
@Index(name = "undefined", fields = {"id"})
public final class Clinic implements Model {
  // rootPath has the name root, is not a collection and has no parent, so it is the top of any
  // path built from Clinic.
  public static final ClinicPath rootPath = new ClinicPath("root", false, null);
  public static final QueryField ID = field("Clinic", "id");
  public static final QueryField NAME = field("Clinic", "name");
  public static final QueryField IMAGE_PATH = field("Clinic", "imagePath");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String", isRequired = true) String name;
  private final @ModelField(targetType="String") String imagePath;
  // HasMany ties this list to the field named clinic on Vet, whose BelongsTo stores the link in
  // clinicId.
  private final @ModelField(targetType="Vet") @HasMany(associatedWith = "clinic", type = Vet.class) ModelList<Vet> vets = null;
  private final @ModelField(targetType="ClinicRating") @HasMany(associatedWith = "clinic", type = ClinicRating.class) ModelList<ClinicRating> ratings = null;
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
  
  public ModelList<Vet> getVets() {
      return vets;
  }
  
  public ModelList<ClinicRating> getRatings() {
      return ratings;
  }
  
  // The constructor stores the values as given, and the isRequired flags on id and name are not
  // checked here.
  private Clinic(String id, String name, String imagePath) {
    this.id = id;
    this.name = name;
    this.imagePath = imagePath;
  }
}
