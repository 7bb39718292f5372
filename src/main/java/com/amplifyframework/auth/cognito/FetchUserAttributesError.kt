/*
 * Lets an error report be launched as a coroutine: invoke converts the held exception with the
 * plugin before calling the error consumer.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthException
import com.amplifyframework.core.Consumer
import kotlinx.coroutines.CoroutineScope

internal class FetchUserAttributesError(
    private val onError: Consumer<AuthException>,
    private val plugin: AWSCognitoAuthPlugin,
    private val e: Exception
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = onError.accept(plugin.toAuthException(e))
}
