/*
 * Reads three strings through the generated Res accessors and the real resource loader; AppRunner
 * installs the manifest's content providers so the loader has the app's context, while a plain
 * Application is configured as the test's Application.
 */
package mellalio.composeapp.generated.resources

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testsupport.AppRunner

@RunWith(AppRunner::class)
@Config(application = Application::class)
class ResTest {
    @Test
    fun stringsAreReadFromTheCvrFile() = runBlocking {
        assertEquals("Jahre alt", getString(Res.string.years_old))
        assertEquals("Registrieren", getString(Res.string.register))
        // The entry that follows login_or_register in the file, not in the accessors.
        assertEquals("Login", getString(Res.string.login))
    }
}
