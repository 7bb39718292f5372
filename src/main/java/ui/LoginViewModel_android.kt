package ui

import com.amplifyframework.auth.AuthException
import com.amplifyframework.kotlin.core.Amplify

suspend fun login(email: String, password: String): Boolean {
    return try {
        Amplify.Auth.signIn(email, password).isSignedIn
    } catch (e: AuthException) {

        // An AuthException, or a sign-in that needs a further step, becomes false; any other
        // exception still propagates.
        false
    }
}
