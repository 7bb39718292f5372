/*
 * Read-only vet rating holding its stars and the pets linked to it.
 */
package data.database

/**
 * stars is 1 to 5, or 0 where none was given.
 */
interface VetRating {
    val id: String
    val stars: Int
    val pets: List<Pet>
}
