/*
 * Declares the app's bundled images for Compose Multiplatform resources; the opt-in is needed
 * because the DrawableResource and ResourceItem constructors used below are internal resource API.
 * Each image has two halves: a public extension property on Res.drawable, and an internal init_
 * function that builds a DrawableResource. That resource's id is "drawable:" plus the name, and
 * its path points at the file under composeResources. Each property reads the member of
 * CommonMainDrawable0 with the same name, so adding an image means adding both halves and that
 * member under one name.
 */
@file:OptIn(InternalResourceApi::class)

package mellalio.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Res.drawable is an empty object, and these extension properties supply its members by returning
 * the cached instance.
 */
public val Res.drawable.illustration: DrawableResource
  get() = CommonMainDrawable0.Illustration

/**
 * A ResourceItem with an empty qualifier set is the default variant. An offset and size of -1 mean
 * the whole file is read.
 */
internal fun init_Illustration(): DrawableResource = DrawableResource(
  "drawable:Illustration",
    setOf(
      ResourceItem(setOf(), "composeResources/mellalio.composeapp.generated.resources/drawable/Illustration.png", -1, -1),
    )
)

/**
 * The property is the lowercase map, while the CommonMainDrawable0 member, the id and the file
 * name keep the capital M.
 */
public val Res.drawable.map: DrawableResource
  get() = CommonMainDrawable0.Map

/**
 * There is only one item with no qualifiers, so every density, locale and theme gets this same
 * PNG.
 */
internal fun init_Map(): DrawableResource = DrawableResource(
  "drawable:Map",
    setOf(
      ResourceItem(setOf(), "composeResources/mellalio.composeapp.generated.resources/drawable/Map.png", -1, -1),
    )
)

public val Res.drawable.clinic_placeholder: DrawableResource
  get() = CommonMainDrawable0.clinic_placeholder

/**
 * The id uses an underscore, but the path keeps the hyphenated file name, so renaming the file
 * means updating this string.
 */
internal fun init_clinic_placeholder(): DrawableResource = DrawableResource(
  "drawable:clinic_placeholder",
    setOf(
      ResourceItem(setOf(), "composeResources/mellalio.composeapp.generated.resources/drawable/clinic-placeholder.jpeg", -1, -1),
    )
)

/**
 * Reads CommonMainDrawable0.gecko, so the member there must carry exactly this name.
 */
public val Res.drawable.gecko: DrawableResource
  get() = CommonMainDrawable0.gecko

/**
 * The path uses .jpg, while the placeholders use .jpeg; both extensions occur in this folder, so
 * each path has to name its own.
 */
internal fun init_gecko(): DrawableResource = DrawableResource(
  "drawable:gecko",
    setOf(
      ResourceItem(setOf(), "composeResources/mellalio.composeapp.generated.resources/drawable/gecko.jpg", -1, -1),
    )
)

public val Res.drawable.hundewelpe: DrawableResource
  get() = CommonMainDrawable0.hundewelpe

/**
 * The name stays as written in the id, in the member and in the file name, and all three must
 * agree.
 */
internal fun init_hundewelpe(): DrawableResource = DrawableResource(
  "drawable:hundewelpe",
    setOf(
      ResourceItem(setOf(), "composeResources/mellalio.composeapp.generated.resources/drawable/hundewelpe.jpg", -1, -1),
    )
)

public val Res.drawable.mockimage: DrawableResource
  get() = CommonMainDrawable0.mockimage

/**
 * A .jpeg file whose file name matches the id exactly, with no hyphen to translate.
 */
internal fun init_mockimage(): DrawableResource = DrawableResource(
  "drawable:mockimage",
    setOf(
      ResourceItem(setOf(), "composeResources/mellalio.composeapp.generated.resources/drawable/mockimage.jpeg", -1, -1),
    )
)

public val Res.drawable.pet_placeholder: DrawableResource
  get() = CommonMainDrawable0.pet_placeholder

/**
 * The hyphenated file name differs from the underscored id, and both strings must stay in step
 * with the asset.
 */
internal fun init_pet_placeholder(): DrawableResource = DrawableResource(
  "drawable:pet_placeholder",
    setOf(
      ResourceItem(setOf(), "composeResources/mellalio.composeapp.generated.resources/drawable/pet-placeholder.jpeg", -1, -1),
    )
)

public val Res.drawable.pfau: DrawableResource
  get() = CommonMainDrawable0.pfau

/**
 * The path ends in .jpg, like gecko and praxis.
 */
internal fun init_pfau(): DrawableResource = DrawableResource(
  "drawable:pfau",
    setOf(
      ResourceItem(setOf(), "composeResources/mellalio.composeapp.generated.resources/drawable/pfau.jpg", -1, -1),
    )
)

public val Res.drawable.praxis: DrawableResource
  get() = CommonMainDrawable0.praxis

/**
 * The id, the member and the file name all match exactly, so renaming any one means renaming all
 * three.
 */
internal fun init_praxis(): DrawableResource = DrawableResource(
  "drawable:praxis",
    setOf(
      ResourceItem(setOf(), "composeResources/mellalio.composeapp.generated.resources/drawable/praxis.jpg", -1, -1),
    )
)

public val Res.drawable.vet_placeholder: DrawableResource
  get() = CommonMainDrawable0.vet_placeholder

/**
 * The path must match the file on disk exactly, including the hyphens and the .jpeg extension.
 */
internal fun init_vet_placeholder(): DrawableResource = DrawableResource(
  "drawable:vet_placeholder",
    setOf(
      ResourceItem(setOf(), "composeResources/mellalio.composeapp.generated.resources/drawable/vet-placeholder.jpeg", -1, -1),
    )
)
