/*
 * Maps each string key of the common resources to a StringResource that the Compose resources
 * library reads from one .cvr file. Callers go through the Res.string extension properties, and
 * each one reads the matching field of the private CommonMainString0 object. That field is a lazy
 * delegate, so its init_ function builds the StringResource on first access, and later reads
 * return the same instance. Every init_ function pairs the id "string:<name>" with a single
 * ResourceItem that gives the file path, an offset and a size. No call order is needed, because
 * nothing is built until a property is read.
 */
@file:OptIn(InternalResourceApi::class)

package mellalio.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is a read-only accessor with no backing field, so every read goes through
 * CommonMainString0, and the first read triggers init_and.
 */
internal val Res.string.and: StringResource
  get() = CommonMainString0.and

/**
 * The object is private, so the lazy holders can only be reached through the Res.string
 * extensions. As a Kotlin object, it is created on the first use of any of its members.
 */
private object CommonMainString0 {
  /**
   * Kotlin's lazy uses synchronized mode by default, so init_and runs only once even when several
   * threads make the first read at the same time.
   */
  public val and: StringResource by 
      lazy { init_and() }

  public val email: StringResource by 
      lazy { init_email() }

  public val favorites: StringResource by 
      lazy { init_favorites() }

  public val logged_in_as: StringResource by 
      lazy { init_logged_in_as() }

  public val login: StringResource by 
      lazy { init_login() }

  public val login_error: StringResource by 
      lazy { init_login_error() }

  public val login_or_register: StringResource by 
      lazy { init_login_or_register() }

  public val logout: StringResource by 
      lazy { init_logout() }

  public val map: StringResource by 
      lazy { init_map() }

  public val password: StringResource by 
      lazy { init_password() }

  public val profile: StringResource by 
      lazy { init_profile() }

  public val rate: StringResource by 
      lazy { init_rate() }

  public val register: StringResource by 
      lazy { init_register() }

  public val search: StringResource by 
      lazy { init_search() }

  public val vets: StringResource by 
      lazy { init_vets() }

  public val years_old: StringResource by 
      lazy { init_years_old() }
}

internal val Res.string.email: StringResource
  get() = CommonMainString0.email

/**
 * The first two arguments are the id with its "string:" prefix and the bare key. The ResourceItem
 * says where the text sits: offset 10 with size 15 covers positions 10 through 24 of the .cvr
 * file.
 */
private fun init_and(): StringResource = StringResource(
  "string:and", "and",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 10, 15)
    )
)

internal val Res.string.favorites: StringResource
  get() = CommonMainString0.favorites

private fun init_email(): StringResource = StringResource(
  "string:email", "email",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 26, 21)
    )
)

internal val Res.string.logged_in_as: StringResource
  get() = CommonMainString0.logged_in_as

private fun init_favorites(): StringResource = StringResource(
  "string:favorites", "favorites",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 48, 29)
    )
)

internal val Res.string.login: StringResource
  get() = CommonMainString0.login

private fun init_logged_in_as(): StringResource = StringResource(
  "string:logged_in_as", "logged_in_as",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 78, 40)
    )
)

internal val Res.string.login_error: StringResource
  get() = CommonMainString0.login_error

/**
 * Offsets do not follow declaration order. Login sits at 265, while login_error, declared after
 * it, sits at 119, so each entry has to keep its own offset and size rather than have them worked
 * out from a neighbour.
 */
private fun init_login(): StringResource = StringResource(
  "string:login", "login",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 265, 21)
    )
)

internal val Res.string.login_or_register: StringResource
  get() = CommonMainString0.login_or_register

private fun init_login_error(): StringResource = StringResource(
  "string:login_error", "login_error",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 119, 63)
    )
)

internal val Res.string.logout: StringResource
  get() = CommonMainString0.logout

/**
 * At size 81 this is the longest entry here; it spans 183 through 263, which ends just before
 * login at 265.
 */
private fun init_login_or_register(): StringResource = StringResource(
  "string:login_or_register", "login_or_register",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 183, 81)
    )
)

internal val Res.string.map: StringResource
  get() = CommonMainString0.map

private fun init_logout(): StringResource = StringResource(
  "string:logout", "logout",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 287, 26)
    )
)

internal val Res.string.password: StringResource
  get() = CommonMainString0.password

private fun init_map(): StringResource = StringResource(
  "string:map", "map",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 314, 19)
    )
)

internal val Res.string.profile: StringResource
  get() = CommonMainString0.profile

private fun init_password(): StringResource = StringResource(
  "string:password", "password",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 334, 28)
    )
)

internal val Res.string.rate: StringResource
  get() = CommonMainString0.rate

private fun init_profile(): StringResource = StringResource(
  "string:profile", "profile",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 363, 23)
    )
)

internal val Res.string.register: StringResource
  get() = CommonMainString0.register

private fun init_rate(): StringResource = StringResource(
  "string:rate", "rate",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 387, 24)
    )
)

internal val Res.string.search: StringResource
  get() = CommonMainString0.search

private fun init_register(): StringResource = StringResource(
  "string:register", "register",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 412, 32)
    )
)

internal val Res.string.vets: StringResource
  get() = CommonMainString0.vets

private fun init_search(): StringResource = StringResource(
  "string:search", "search",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 445, 22)
    )
)

internal val Res.string.years_old: StringResource
  get() = CommonMainString0.years_old

private fun init_vets(): StringResource = StringResource(
  "string:vets", "vets",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 468, 20)
    )
)

/**
 * This is the highest range referenced: 489 plus 29 reaches 518. If strings.commonMain.cvr
 * changes, every offset and size in these init_ functions has to match the new file.
 */
private fun init_years_old(): StringResource = StringResource(
  "string:years_old", "years_old",
    setOf(
      ResourceItem(setOf(),
    "composeResources/mellalio.composeapp.generated.resources/values/strings.commonMain.cvr", 489, 29)
    )
)
