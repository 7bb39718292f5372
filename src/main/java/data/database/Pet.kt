/*
 * Read-only pet as the UI reads it; age is not stored but worked out from birthDate on every read,
 * using the device's clock and time zone. A pet one day short of its fourth birthday is 3.
 */
package data.database

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import kotlinx.datetime.yearsUntil

interface Pet {
    val id: String
    val name: String
    val imagePath: String
    suspend fun getImageUrl(): String
    val species: String
    val breed: String
    val birthDate: LocalDate

    /**
     * Whole years from the birth date to today.
     */
    val age: Int
        get() = birthDate.yearsUntil(Clock.System.todayIn(TimeZone.currentSystemDefault()))

    val vetRatings: List<VetRating>
    val clinicRatings: List<ClinicRating>
}
