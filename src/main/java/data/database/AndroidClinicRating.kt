/*
 * Adapts a generated ClinicRating to the app's ClinicRating by copying its id and stars. It
 * reaches the rated pets through the ClinicRatingPet link records and wraps each one in
 * AndroidPet. Each link record adds at most one pet, so a pet linked twice appears twice, and a
 * rating with three link records of which one pet is unloaded yields two pets.
 */
package data.database

import com.amplifyframework.core.model.LoadedModelList
import com.amplifyframework.core.model.LoadedModelReference
import com.amplifyframework.datastore.generated.model.ClinicRating as ClinicRatingModel
import com.amplifyframework.datastore.generated.model.ClinicRatingPet as ClinicRatingPetModel
import com.amplifyframework.datastore.generated.model.Pet as PetModel

/**
 * Every field is read once at construction, and the model itself is not kept.
 */
class AndroidClinicRating(
    amplifyClinicRating: ClinicRatingModel
) : AmplifyWrapper(), ClinicRating {

    override val id: String = amplifyClinicRating.id

    /**
     * Copied as given, and the value is not checked against any range here.
     */
    override val stars: Int = amplifyClinicRating.stars

    /**
     * Goes through the ClinicRatingPet join records. A record whose pet is not loaded is dropped, and an
     * unloaded list gives an empty list.
     */
    override val pets: List<AndroidPet> =
        (amplifyClinicRating.pets as? LoadedModelList<ClinicRatingPetModel>)?.items?.mapNotNull {
            (it.pet as? LoadedModelReference<PetModel>)?.value?.let { pet -> AndroidPet(pet) }
        } ?: emptyList()
}
