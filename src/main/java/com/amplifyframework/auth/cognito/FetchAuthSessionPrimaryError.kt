/*
 * Holds a caught exception until this runs as a coroutine block, then hands the converted error to
 * the callback.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthException
import com.amplifyframework.core.Consumer
import kotlinx.coroutines.CoroutineScope

internal class FetchAuthSessionPrimaryError(
    private val onError: Consumer<AuthException>,
    private val plugin: AWSCognitoAuthPlugin,
    private val e: Exception
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The conversion to AuthException runs inside the coroutine, not at construction.
        onError.accept(plugin.toAuthException(e))
    }
}
