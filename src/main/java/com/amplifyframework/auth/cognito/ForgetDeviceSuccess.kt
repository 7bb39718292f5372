/*
 * Runs a no-argument success Action as a coroutine block; no result value is carried.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.core.Action
import kotlinx.coroutines.CoroutineScope

internal class ForgetDeviceSuccess(
    private val onSuccess: Action
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = onSuccess.call()
}
