/*
 * Top-level suspend helpers for the profile screen, built on the Amplify Kotlin facade: one reads
 * the signed-in user's email, one lists every Pet record through the GraphQL API as AndroidPet
 * wrappers, and one signs out.
 */
package ui

import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.kotlin.core.Amplify
import data.database.AndroidPet
import data.database.Pet
import com.amplifyframework.datastore.generated.model.Pet as PetModel

suspend fun getEmail(): String {
    return try {
        // Only AuthException becomes an empty string; if no email attribute exists, the !! throws
        // NullPointerException to the caller.
        Amplify.Auth.fetchUserAttributes().firstOrNull { it.key == AuthUserAttributeKey.email() }!!.value
    } catch (e: AuthException) {
        ""
    }
}

suspend fun getPetsList() : List<Pet> {

    val response = Amplify.API.query(
        ModelQuery.list(PetModel::class.java)
    )

    // A null response payload or item list yields an empty list instead of failing.
    return response.data?.items?.toList()?.map { pet -> AndroidPet(pet) } ?: emptyList()
}

suspend fun logout() {
    Amplify.Auth.signOut()
}
