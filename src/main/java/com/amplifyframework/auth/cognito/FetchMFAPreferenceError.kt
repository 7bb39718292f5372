/*
 * An error report in suspend block form: on invocation the stored exception becomes an
 * AuthException via the plugin and reaches onError.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthException
import com.amplifyframework.core.Consumer
import kotlinx.coroutines.CoroutineScope

internal class FetchMFAPreferenceError(
    private val onError: Consumer<AuthException>,
    private val plugin: AWSCognitoAuthPlugin,
    private val e: Exception
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = onError.accept(plugin.toAuthException(e))
}
