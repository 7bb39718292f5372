/*
 * Entry point for the app's Compose resources. The nested objects group resources by kind.
 * readBytes and getUri turn a path relative to this module's resource folder into the full
 * composeResources path.
 */
package mellalio.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  public object array

  public object drawable

  public object font

  public object plurals

  public object string

  /**
   * readBytes suspends, so plain callers such as AmplifyApp.onCreate must wrap it. For example,
   * "files/amplify_outputs.json" becomes
   * "composeResources/mellalio.composeapp.generated.resources/files/amplify_outputs.json".
   */
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/mellalio.composeapp.generated.resources/" + path)

  @ExperimentalResourceApi
  public fun getUri(path: String): String =
      getResourceUri("composeResources/mellalio.composeapp.generated.resources/" + path)
}
