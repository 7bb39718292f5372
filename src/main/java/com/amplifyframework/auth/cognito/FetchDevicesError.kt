/*
 * Captures an exception and its callback; when launched as a coroutine block, the plugin converts
 * the exception and sends it to the callback.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthException
import com.amplifyframework.core.Consumer
import kotlinx.coroutines.CoroutineScope

internal class FetchDevicesError(
    private val onError: Consumer<AuthException>,
    private val plugin: AWSCognitoAuthPlugin,
    private val e: Exception
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = onError.accept(plugin.toAuthException(e))
}
