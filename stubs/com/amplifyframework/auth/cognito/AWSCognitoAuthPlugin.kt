// Stand-in for Amplify's AWSCognitoAuthPlugin (com.amplifyframework:aws-auth-cognito): the sign-in service (Cognito)
// and the device keystore can't be had here, so this checks the seeded users of users.properties and keeps who is
// signed in; a user marked unconfirmed gets the confirm-sign-up step and is not signed in. Calls the app does not
// make fail with UnsupportedOperationException.
@file:OptIn(InternalAmplifyApi::class)

package com.amplifyframework.auth.cognito

import android.content.Context
import com.amplifyframework.annotations.InternalAmplifyApi
import com.amplifyframework.auth.AuthCategoryBehavior
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.exceptions.InvalidStateException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.exceptions.UnknownException
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.core.Consumer
import com.amplifyframework.core.configuration.AmplifyOutputsData
import java.lang.reflect.Proxy
import java.util.Properties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

class AWSCognitoAuthPlugin : AuthPlugin<Unit>(), AuthCategoryBehavior by unsupportedAuth() {
    /** Seeded users: email to password, " (unconfirmed)" after it for one that is not confirmed yet. */
    private val users: Properties by lazy {
        Properties().apply {
            AWSCognitoAuthPlugin::class.java.getResourceAsStream("users.properties")!!.use { load(it) }
        }
    }

    /**
     * The signed-in user is kept only in memory, unlike the real plugin, which persists the
     * session, so a new instance starts signed out.
     */
    @Volatile
    private var signedInEmail: String? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun getPluginKey() = "awsCognitoAuthPlugin"

    /**
     * Both configure calls ignore their input, so no auth section is read here. The real plugin
     * sets up its user pool from that section.
     */
    override fun configure(pluginConfiguration: JSONObject, context: Context) = Unit

    override fun configure(amplifyOutputs: AmplifyOutputsData, context: Context) = Unit

    override fun getEscapeHatch() = Unit

    override fun getVersion() = "stand-in"

    override fun signIn(
        username: String?,
        password: String?,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) = signIn(username, password, AuthSignInOptions.defaults(), onSuccess, onError)

    override fun signIn(
        username: String?,
        password: String?,
        options: AuthSignInOptions,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) = synchronized(this) {
        val entry = username?.let { users.getProperty(it.trim().lowercase()) }
        val expected = entry?.removeSuffix(" (unconfirmed)")
        when {
            signedInEmail != null -> onError.accept(InvalidStateException("There is already a user signed in."))
            expected == null || password != expected ->
                onError.accept(NotAuthorizedException("Incorrect username or password."))
            entry != expected -> onSuccess.accept(
                AuthSignInResult(false, AuthNextSignInStep(AuthSignInStep.CONFIRM_SIGN_UP, emptyMap(), null, null, null))
            )
            else -> {
                signedInEmail = username.trim().lowercase()
                onSuccess.accept(
                    AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap(), null, null, null))
                )
            }
        }
    }

    /** Delivers the signed-in user's email through the Cognito callback pieces. */
    override fun fetchUserAttributes(
        onSuccess: Consumer<List<AuthUserAttribute>>,
        onError: Consumer<AuthException>,
    ) {
        val email = signedInEmail
        if (email == null) {
            scope.launch(block = FetchUserAttributesError(onError, this, SignedOutException()))
        } else {
            // Only the email attribute is delivered. Cognito's answer lists all of the user's
            // readable attributes, such as sub.
            scope.launch(
                block = FetchUserAttributesSuccess(onSuccess, listOf(AuthUserAttribute(AuthUserAttributeKey.email(), email)))
            )
        }
    }

    override fun signOut(onComplete: Consumer<AuthSignOutResult>) =
        signOut(AuthSignOutOptions.builder().build(), onComplete)

    override fun signOut(options: AuthSignOutOptions, onComplete: Consumer<AuthSignOutResult>) {
        // Only the in-memory user is cleared, and the call completes at once with a plain
        // AuthSignOutResult. The real plugin answers with an AWSCognitoAuthSignOutResult such as
        // CompleteSignOut.
        signedInEmail = null
        onComplete.accept(AuthSignOutResult())
    }

    /** Any exception as an AuthException; an AuthException passes unchanged. */
    fun toAuthException(e: Exception): AuthException =
        e as? AuthException ?: UnknownException("Sign-in stand-in failed: ${e.message}", e)
}

private fun unsupportedAuth(): AuthCategoryBehavior =
    Proxy.newProxyInstance(AuthCategoryBehavior::class.java.classLoader, arrayOf(AuthCategoryBehavior::class.java)) { _, method, _ ->
        throw UnsupportedOperationException("The sign-in stand-in does not support ${method.name}")
    } as AuthCategoryBehavior
