/*
 * Wraps a generated VetRating as the app's VetRating by copying its id and stars. The pets are
 * resolved eagerly from the VetRatingPet link records into AndroidPet wrappers when the wrapper is
 * made. A pet reached through two link records is listed twice, because nothing removes
 * duplicates.
 */
package data.database

import com.amplifyframework.core.model.LoadedModelList
import com.amplifyframework.core.model.LoadedModelReference
import com.amplifyframework.datastore.generated.model.Pet as PetModel
import com.amplifyframework.datastore.generated.model.VetRating as VetRatingModel
import com.amplifyframework.datastore.generated.model.VetRatingPet as VetRatingPetModel

/**
 * Every field is read once at construction, and the model itself is not kept.
 */
class AndroidVetRating(
    amplifyVetRating: VetRatingModel
) : AmplifyWrapper(), VetRating {

    override val id: String = amplifyVetRating.id

    override val stars: Int = amplifyVetRating.stars

    /**
     * Goes through the VetRatingPet join records. A record whose pet is not loaded is dropped, and an
     * unloaded list gives an empty list.
     */
    override val pets: List<AndroidPet> =
        (amplifyVetRating.pets as? LoadedModelList<VetRatingPetModel>)?.items?.mapNotNull {
            (it.pet as? LoadedModelReference<PetModel>)?.value?.let { pet -> AndroidPet(pet) }
        } ?: emptyList()
}
