/*
 * Holds the app-wide AppState in a StateFlow that screens observe, and lets them switch the
 * current section.
 */
package ui

import androidx.lifecycle.ViewModel
import data.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.Screen

class AppViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(AppState())
    val uiState: StateFlow<AppState> = _uiState.asStateFlow()

    fun setSection(section: Screen) {
        // The update call applies the copy atomically, so a concurrent change to another AppState
        // field is not lost.
        _uiState.update { it.copy(section = section) }
    }
}
