package ui

import com.amplifyframework.api.ApiException
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.core.model.includes
import com.amplifyframework.datastore.generated.model.ClinicPath
import com.amplifyframework.kotlin.core.Amplify
import data.database.AndroidClinic
import data.database.Clinic
import com.amplifyframework.datastore.generated.model.Clinic as ClinicModel

/**
 * This is the Android implementation of getClinic. The includes clause adds the vets with their ratings'
 * pets, and the clinic's own ratings' pets, to the same query, so the returned model carries those
 * relations. GraphQL errors or a missing clinic throw ApiException.
 */
suspend fun getClinic(clinicId: String): Clinic {
    val response =
        Amplify.API.query(
            ModelQuery.get<ClinicModel, ClinicPath>(
                ClinicModel::class.java,
                clinicId,
            ) { includes(it.vets, it.vets.ratings.pets.pet, it.ratings.pets.pet) },
        )
    if (response.hasErrors() || response.data == null) {
        throw ApiException("Clinic $clinicId could not be loaded: ${response.errors}", "Check the clinic id.")
    }
    return AndroidClinic(response.data)
}
