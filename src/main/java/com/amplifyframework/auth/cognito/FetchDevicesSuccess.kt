/*
 * Binds a list of AuthDevice values to its callback so a coroutine can deliver it; every
 * invocation passes the same list.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthDevice
import com.amplifyframework.core.Consumer
import kotlinx.coroutines.CoroutineScope

internal class FetchDevicesSuccess(
    private val onSuccess: Consumer<List<AuthDevice>>,
    private val result: List<AuthDevice>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = onSuccess.accept(result)
}
