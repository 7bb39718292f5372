package data

import data.database.Pet

/**
 * loading starts true, so the screen shows its spinner until the first load() has answered. An
 * empty email means signed out.
 */
data class ProfileState(
    val loading: Boolean = true,
    val logout: Boolean = false,
    val email: String = "",
    val pets: List<Pet> = emptyList()
)
