package ui

import com.amplifyframework.auth.AuthException
import com.amplifyframework.kotlin.core.Amplify

suspend fun login(email: String, password: String): Boolean {
    return try {
        Amplify.Auth.signIn(email, password)
        true
    } catch (e: AuthException) {

        // Only AuthException becomes false; any other exception still propagates.
        false
    }
}
