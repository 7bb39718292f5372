/*
 * Clinic as the UI reads it; the image URL is fetched on demand.
 */
package data.database

interface Clinic {
    val id: String
    val name: String
    suspend fun getImageUrl(): String
    val vets: List<Vet>
    val ratings: List<ClinicRating>
}
