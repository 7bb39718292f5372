/*
 * UI state for one clinic page; a null clinic shows the spinner.
 */
package data

import data.database.Clinic

data class ClinicState(
    val clinic: Clinic? = null,
    val clinicImageUrl: String = ""
)
