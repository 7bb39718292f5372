/*
 * Pairs a caught exception with its error callback so a coroutine launch can deliver it later.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthException
import com.amplifyframework.core.Consumer
import kotlinx.coroutines.CoroutineScope

internal class FetchAuthSessionSecondaryError(
    private val onError: Consumer<AuthException>,
    private val plugin: AWSCognitoAuthPlugin,
    private val e: Exception
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The plugin maps the raw exception to an AuthException only here, at invocation.
        onError.accept(plugin.toAuthException(e))
    }
}
