/*
 * Looks up vets whose NAME contains the query text through an Amplify GraphQL list query, asking
 * for each vet's clinic and the pet behind each rating, and wraps the results as AndroidVet.
 */
package ui

import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.core.model.includes
import com.amplifyframework.datastore.generated.model.VetPath
import com.amplifyframework.kotlin.core.Amplify
import data.database.AndroidVet
import data.database.Vet
import com.amplifyframework.datastore.generated.model.Vet as VetModel

suspend fun getVetsList(query: String) : List<Vet> {
    val response = Amplify.API.query(
        ModelQuery.list(VetModel::class.java, VetModel.NAME.contains(query)) { vet: VetPath ->
            includes(vet.clinic, vet.ratings.pets.pet)
        }
    )

    // A missing payload or item list gives an empty result rather than an error.
    return (response.data?.items?.toList()?.map { vet -> AndroidVet(vet) } ?: emptyList())
}
