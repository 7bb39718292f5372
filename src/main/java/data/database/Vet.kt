/*
 * Vet as the UI reads it; clinic may be null, image fetched on demand.
 */
package data.database

interface Vet {
    val id: String
    val name: String
    suspend fun getImageUrl(): String
    val specialization: String
    val clinic: Clinic?
    val ratings: List<VetRating>
}
