package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.core.Consumer
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend function type taking a CoroutineScope so it can serve as coroutine block.
 */
internal class FetchUserAttributesSuccess(
    private val onSuccess: Consumer<List<AuthUserAttribute>>,
    private val result: List<AuthUserAttribute>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = onSuccess.accept(result)
}
