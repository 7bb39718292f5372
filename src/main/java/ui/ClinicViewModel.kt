/*
 * Loads one clinic by id and publishes it, together with its image URL, through a ClinicState
 * StateFlow.
 */
package ui

import androidx.lifecycle.ViewModel
import data.ClinicState
import data.database.Clinic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ClinicViewModel : ViewModel() {
    private val _uiState: MutableStateFlow<ClinicState> =
        MutableStateFlow(
            ClinicState(),
        )
    val uiState: StateFlow<ClinicState> = _uiState.asStateFlow()

    /**
     * If getClinic throws ApiException, the exception propagates to the caller and uiState keeps
     * its previous clinic.
     */
    suspend fun loadClinic(clinicId: String) {
        val clinic: Clinic = getClinic(clinicId)
        _uiState.update { it.copy(clinic = clinic) }
        // This update is separate from the one before it, so a collector may briefly see the new
        // clinic with the old image URL.
        _uiState.update { it.copy(clinicImageUrl = clinic.getImageUrl()) }
    }
}
