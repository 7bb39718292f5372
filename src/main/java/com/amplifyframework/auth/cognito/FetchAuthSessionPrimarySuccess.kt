package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.core.Consumer
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps the success callback as a suspend block with a CoroutineScope parameter.
 */
internal class FetchAuthSessionPrimarySuccess(
    private val onSuccess: Consumer<AuthSession>,
    private val result: AuthSession
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = onSuccess.accept(result)
}
