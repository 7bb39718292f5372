/*
 * Adapts an Amplify DataStore Pet model to the app's Pet interface, copying its fields once at
 * construction. Missing optional strings become empty strings, and the birth date is converted
 * with temporalToDate. Vet and clinic ratings are reached through join records and wrapped as
 * AndroidVetRating and AndroidClinicRating. The image URL is resolved only when asked for.
 */
package data.database

import com.amplifyframework.core.model.LoadedModelList
import com.amplifyframework.core.model.LoadedModelReference
import kotlinx.datetime.LocalDate
import com.amplifyframework.datastore.generated.model.ClinicRating as ClinicRatingModel
import com.amplifyframework.datastore.generated.model.ClinicRatingPet as ClinicRatingPetModel
import com.amplifyframework.datastore.generated.model.Pet as PetModel
import com.amplifyframework.datastore.generated.model.VetRating as VetRatingModel
import com.amplifyframework.datastore.generated.model.VetRatingPet as VetRatingPetModel

class AndroidPet(
    amplifyPet: PetModel
) : AmplifyWrapper(), Pet {

    override val id: String = amplifyPet.id

    override val name: String = amplifyPet.name

    override val imagePath: String = amplifyPet.imagePath ?: ""

    /**
     * Not cached: each call resolves the URL again from imagePath.
     */
    override suspend fun getImageUrl(): String =
        getImageUrl(imagePath)

    override val species: String = amplifyPet.species ?: ""

    override val breed: String = amplifyPet.breed ?: ""

    override val birthDate: LocalDate = temporalToDate(amplifyPet.birthDate)

    // Only ratings whose references are already loaded are included
    override val vetRatings: List<AndroidVetRating> =
        (amplifyPet.vetRatings as? LoadedModelList<VetRatingPetModel>)?.let { vetRatingsList ->
            vetRatingsList.items.mapNotNull {
                (it.rating as? LoadedModelReference<VetRatingModel>)?.value?.let { rating ->
                    AndroidVetRating(rating)
                }
            }
        } ?: emptyList()

    /**
     * Filtered like vetRatings. A list that is not loaded gives an empty list, and join entries
     * whose rating is not loaded are dropped, so three entries with one unloaded give two ratings.
     */
    override val clinicRatings: List<AndroidClinicRating> =
        (amplifyPet.clinicRatings as? LoadedModelList<ClinicRatingPetModel>)?.let { clinicRatingsList ->
            clinicRatingsList.items.mapNotNull {
                (it.rating as? LoadedModelReference<ClinicRatingModel>)?.value?.let { rating ->
                    AndroidClinicRating(rating)
                }
            }
        } ?: emptyList()
}
