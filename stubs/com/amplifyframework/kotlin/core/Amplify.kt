// Stand-in for Amplify's core-kotlin facade (com.amplifyframework:core-kotlin), which is not served here:
// only the members the app calls, each handed on to the served Java core and its plugins.
package com.amplifyframework.kotlin.core

import android.content.Context
import com.amplifyframework.api.ApiException
import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.core.configuration.AmplifyOutputs
import com.amplifyframework.core.plugin.Plugin
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.amplifyframework.storage.result.StorageGetUrlResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.amplifyframework.core.Amplify as CoreAmplify

object Amplify {
    /** Adds a plugin to its category in the Java core; must come before [configure]. */
    fun addPlugin(plugin: Plugin<*>) = CoreAmplify.addPlugin(plugin)

    /** Configures every category that has a plugin from Gen2 outputs, once per process. */
    fun configure(outputs: AmplifyOutputs, context: Context) = CoreAmplify.configure(outputs, context)

    object API {
        /**
         * Runs a GraphQL query through the configured API plugin.
         * @throws ApiException when the request fails
         */
        suspend fun <R> query(request: GraphQLRequest<R>): GraphQLResponse<R> =
            suspendCancellableCoroutine { continuation ->
                val operation = CoreAmplify.API.query(
                    request,
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) },
                )
                continuation.invokeOnCancellation { operation?.cancel() }
            }
    }

    object Auth {
        /** @throws AuthException when the user is unknown or the password is wrong */
        suspend fun signIn(
            username: String? = null,
            password: String? = null,
            options: AuthSignInOptions = AuthSignInOptions.defaults(),
        ): AuthSignInResult = suspendCancellableCoroutine { continuation ->
            CoreAmplify.Auth.signIn(
                username, password, options,
                { continuation.resume(it) },
                { continuation.resumeWithException(it) },
            )
        }

        /** @throws AuthException when nobody is signed in */
        suspend fun fetchUserAttributes(): List<AuthUserAttribute> = suspendCancellableCoroutine { continuation ->
            CoreAmplify.Auth.fetchUserAttributes(
                { continuation.resume(it) },
                { continuation.resumeWithException(it) },
            )
        }

        suspend fun signOut(options: AuthSignOutOptions = AuthSignOutOptions.builder().build()): AuthSignOutResult =
            suspendCancellableCoroutine { continuation ->
                CoreAmplify.Auth.signOut(options) { continuation.resume(it) }
            }
    }

    object Storage {
        /** @throws StorageException when no URL can be made for the path */
        suspend fun getUrl(
            path: StoragePath,
            options: StorageGetUrlOptions = StorageGetUrlOptions.defaultInstance(),
        ): StorageGetUrlResult = suspendCancellableCoroutine { continuation ->
            CoreAmplify.Storage.getUrl(
                path, options,
                { continuation.resume(it) },
                { continuation.resumeWithException(it) },
            )
        }
    }
}
