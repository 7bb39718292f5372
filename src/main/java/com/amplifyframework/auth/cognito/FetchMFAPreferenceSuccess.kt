/*
 * Holds a UserMFAPreference and its callback, handing that preference to the callback whenever the
 * block runs in a coroutine.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.core.Consumer
import kotlinx.coroutines.CoroutineScope

internal class FetchMFAPreferenceSuccess(
    private val onSuccess: Consumer<UserMFAPreference>,
    private val result: UserMFAPreference
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = onSuccess.accept(result)
}
