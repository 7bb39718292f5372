package mellalio.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Each StringResource is created on first read and then reused. lazy's default synchronized mode
 * keeps it single across threads.
 */
@OptIn(InternalResourceApi::class)
internal object CommonMainString0 {
  /**
   * The property name is the resource key, so renaming it breaks every caller that uses this name.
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
