/*
 * Holds the profile screen's state in a StateFlow. load() fills in the email and the pets. Logout
 * takes two steps: startLogout() raises the flags, and executeLogout() signs out and resets the
 * state.
 */
package ui

import androidx.lifecycle.ViewModel
import data.ProfileState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProfileViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(ProfileState())
    val uiState: StateFlow<ProfileState> = _uiState.asStateFlow()

    /**
     * The pets are only asked for when someone is signed in; signed out, the list is emptied.
     */
    suspend fun load() {
        val email = getEmail()
        val pets = if (email.isNotEmpty()) getPetsList() else emptyList()
        _uiState.update { it.copy(loading = false, email = email, pets = pets) }
    }

    /**
     * Only sets the state: ProfileScreen sees loading and logout both true and runs
     * executeLogout() under its spinner.
     */
    fun startLogout() {
        _uiState.update { it.copy(loading = true, logout = true) }
    }

    suspend fun executeLogout() {
        logout()
        // A fresh ProfileState empties email, so the screen reads as signed out, and clears
        // logout, so the two-step logout is not started a second time.
        _uiState.update { ProfileState(loading = false) }
    }
}
