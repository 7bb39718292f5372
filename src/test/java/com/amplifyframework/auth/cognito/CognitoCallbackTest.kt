/*
 * Calls three callback pieces of the Cognito plugin directly, each built with a consumer and
 * invoked with the test's coroutine scope, and checks what reaches the consumer: the success value
 * unchanged, an unexpected exception wrapped in UnknownException with it as cause, and an
 * AuthException passed on as the very same instance.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthDevice
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.exceptions.UnknownException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CognitoCallbackTest {
    @Test
    fun piecesDeliverTheResultOrTheConvertedError() = runBlocking {
        val plugin = AWSCognitoAuthPlugin()
        var devices: List<AuthDevice>? = null
        FetchDevicesSuccess({ devices = it }, listOf(AuthDevice.fromId("d1")))(this)
        assertEquals("d1", devices!!.single().id)

        val errors = mutableListOf<AuthException>()
        val cause = IllegalStateException("kaputt")
        FetchMFAPreferenceError({ errors += it }, plugin, cause)(this)
        val signedOut = SignedOutException()
        FetchUserAttributesError({ errors += it }, plugin, signedOut)(this)
        assertTrue(errors[0] is UnknownException)
        assertSame(cause, errors[0].cause)
        assertSame(signedOut, errors[1])
    }
}
