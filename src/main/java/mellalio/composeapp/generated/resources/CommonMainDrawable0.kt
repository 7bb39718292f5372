/*
 * Exposes the common drawable resources as properties of one object. Each DrawableResource is
 * produced by its matching init_ function only on first access. The lazy delegate then keeps that
 * instance, so later reads return the same object.
 */
package mellalio.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(InternalResourceApi::class)
internal object CommonMainDrawable0 {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first reads still run init_Illustration
   * only once.
   */
  public val Illustration: DrawableResource by 
      lazy { init_Illustration() }

  public val Map: DrawableResource by 
      lazy { init_Map() }

  public val clinic_placeholder: DrawableResource by 
      lazy { init_clinic_placeholder() }

  public val gecko: DrawableResource by 
      lazy { init_gecko() }

  public val hundewelpe: DrawableResource by 
      lazy { init_hundewelpe() }

  public val mockimage: DrawableResource by 
      lazy { init_mockimage() }

  public val pet_placeholder: DrawableResource by 
      lazy { init_pet_placeholder() }

  public val pfau: DrawableResource by 
      lazy { init_pfau() }

  public val praxis: DrawableResource by 
      lazy { init_praxis() }

  public val vet_placeholder: DrawableResource by 
      lazy { init_vet_placeholder() }
}
