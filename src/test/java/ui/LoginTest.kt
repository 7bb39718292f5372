/*
 * Calls login directly and expects true only for the seeded email with its own password; AppRunner
 * has already started AmplifyApp as the Application, which the first check confirms.
 */
package ui

import androidx.test.core.app.ApplicationProvider
import dev.sytevio.mellalio.AmplifyApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppRunner
import testsupport.resetAmplify

@RunWith(AppRunner::class)
class LoginTest {
    @After
    fun forgetAmplify() = resetAmplify()

    @Test
    fun loginAnswersTrueOnlyForASeededUserWithItsPassword() = runBlocking {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is AmplifyApp)
        assertFalse(login("anna.mueller@example.com", "falsch"))
        assertFalse(login("niemand@example.com", "Tierarzt2024!"))
        assertFalse(login("lukas.weber@example.com", "Hamster2024!"))
        // An email differing in case and with a trailing space is still accepted.
        assertTrue(login("Anna.Mueller@example.com ", "Tierarzt2024!"))
    }
}
