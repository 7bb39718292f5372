/*
 * Holds which screen section is shown, starting at Search.
 */
package data

import unnamed.Screen

data class AppState(
    val section: Screen = Screen.Search
)
