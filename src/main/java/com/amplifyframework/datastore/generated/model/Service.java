/*
 * Holds a service record with only an id and a required name and no links to other types, so
 * unlike the other models here it has no path root and no relationship fields. Its QueryField
 * constants name the two columns, and access is read only, for public API-key callers.
 */
package com.amplifyframework.datastore.generated.model;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;

/** This is an auto generated class representing the Service type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "Services", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.PUBLIC, provider = "apiKey", operations = { ModelOperation.READ })
}, hasLazySupport = true)
@Index(name = "undefined", fields = {"id"})
public final class Service implements Model {
  // Predicates built from ID or NAME refer to the Service model's id and name columns.
  public static final QueryField ID = field("Service", "id");
  public static final QueryField NAME = field("Service", "name");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String", isRequired = true) String name;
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
  
  private Service(String id, String name) {
    this.id = id;
    this.name = name;
  }
}
