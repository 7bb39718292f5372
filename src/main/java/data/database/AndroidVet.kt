/*
 * Wraps an Amplify Vet model as the app's Vet, copying its fields at construction. The clinic and
 * ratings relations become AndroidClinic and AndroidVetRating wrappers only when the model already
 * holds them loaded; otherwise they come out as null or an empty list.
 */
package data.database

import com.amplifyframework.core.model.LoadedModelList
import com.amplifyframework.core.model.LoadedModelReference
import com.amplifyframework.datastore.generated.model.Clinic as ClinicModel
import com.amplifyframework.datastore.generated.model.Vet as VetModel
import com.amplifyframework.datastore.generated.model.VetRating as VetRatingModel

class AndroidVet(
    private val amplifyVet: VetModel
) : AmplifyWrapper(), Vet {

    override val id: String = amplifyVet.id

    override val name: String = amplifyVet.name

    /**
     * Reads imagePath from the kept model on each call, which is why amplifyVet is stored as a
     * property.
     */
    override suspend fun getImageUrl(): String =
        getImageUrl(amplifyVet.imagePath)

    override val specialization: String = amplifyVet.specialization ?: ""

    // Null unless the clinic reference is already loaded
    override val clinic: AndroidClinic? =
        (amplifyVet.clinic as? LoadedModelReference<ClinicModel>)?.value?.let { clinic ->
            AndroidClinic(clinic)
        }

    /**
     * The items here are the ratings themselves rather than join records, so each one is wrapped
     * without filtering.
     */
    override val ratings: List<AndroidVetRating> =
        (amplifyVet.ratings as? LoadedModelList<VetRatingModel>)?.let { ratingsList ->
            ratingsList.items.map { rating ->
                AndroidVetRating(rating)
            }
        } ?: emptyList()
}
