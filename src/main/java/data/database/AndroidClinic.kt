/*
 * Adapts a generated Amplify Clinic to the app's Clinic interface by copying the id, name and
 * image path when it is built. Each loaded vet and rating is wrapped in AndroidVet and
 * AndroidClinicRating at the same moment, so one constructor call converts everything already
 * loaded below the clinic.
 */
package data.database

import com.amplifyframework.core.model.LoadedModelList
import com.amplifyframework.datastore.generated.model.Clinic as ClinicModel
import com.amplifyframework.datastore.generated.model.ClinicRating as ClinicRatingModel
import com.amplifyframework.datastore.generated.model.Vet as VetModel

/**
 * Every field is read once at construction, and the model itself is not kept.
 */
class AndroidClinic(
    amplifyClinic: ClinicModel
) : AmplifyWrapper(), Clinic {

    override val id: String = amplifyClinic.id

    override val name: String = amplifyClinic.name

    /**
     * A null path becomes an empty string.
     */
    private val imagePath: String = amplifyClinic.imagePath ?: ""

    /**
     * Looked up again on every call. With no stored path this passes the empty string, which
     * AmplifyWrapper's getImageUrl fails with a StorageException.
     */
    override suspend fun getImageUrl(): String =
        getImageUrl(imagePath)

    // Only a loaded list is wrapped; an unloaded one gives an empty list
    override val vets: List<AndroidVet> =
        (amplifyClinic.vets as? LoadedModelList<VetModel>)?.items?.map { vet ->
            AndroidVet(vet)
        } ?: emptyList()

    /**
     * An empty list here can mean either no ratings or a list that was never loaded, and the two
     * cases are not told apart.
     */
    override val ratings: List<AndroidClinicRating> =
        (amplifyClinic.ratings as? LoadedModelList<ClinicRatingModel>)?.items?.map { rating ->
            AndroidClinicRating(rating)
        } ?: emptyList()
}
