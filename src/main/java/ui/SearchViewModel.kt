package ui

import androidx.lifecycle.ViewModel
import data.SearchState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the search screen's SearchState; callers run updateQuery first, which stores the text and
 * marks loading, then fetchResults, which reads that stored query, loads matching vets and clears
 * loading.
 */
class SearchViewModel: ViewModel() {
    private val _uiState = MutableStateFlow(SearchState())
    val uiState: StateFlow<SearchState> = _uiState.asStateFlow()

    suspend fun fetchResults() {
        // MutableStateFlow.update may rerun this lambda if another update races it, so the network
        // lookup can run more than once.
        _uiState.update {
            it.copy(
                isLoading = false,
                vetsList = getVetsList(it.query)
            )
        }
    }

    fun updateQuery(query: String) {
        _uiState.update {
            it.copy(
                isLoading = true,
                query = query
            )
        }
    }
}
