/*
 * Carries a finished AuthSession and its callback; invoking it as a suspend block passes that
 * stored session on.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.core.Consumer
import kotlinx.coroutines.CoroutineScope

internal class FetchAuthSessionSecondarySuccess(
    private val onSuccess: Consumer<AuthSession>,
    private val result: AuthSession
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = onSuccess.accept(result)
}
