/*
 * Search screen state: query text, loading flag and vets found.
 */
package data

import data.database.Vet

data class SearchState(
    val query: String = "",
    val isLoading: Boolean = false,
    val vetsList: List<Vet> = emptyList()
)
