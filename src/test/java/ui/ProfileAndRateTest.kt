package ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import appsync.DataApiStandIn
import java.time.LocalDate
import java.time.Period
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import testsupport.AppRunner
import unnamed.AppHost
import unnamed.appRule
import unnamed.assertColour
import unnamed.drawWindow
import unnamed.waitForText

/** Login, Profile, Logout and Rate from MainActivity, through the sign-in and data API stand-ins. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileAndRateTest {
    private val dataApi = DataApiStandIn.start()

    @get:Rule(order = 0)
    val host = AppHost()

    @get:Rule(order = 1)
    val rule = appRule()

    /**
     * Login is clicked twice: first the Profile screen's button that opens the form, then the
     * form's own submit. The fields are found by their label text together with a set-text action.
     */
    private fun logIn(password: String) {
        rule.onNodeWithText("Profil").performClick()
        rule.waitForText("Bitte melde dich an oder registriere dich")
        rule.onNodeWithText("Login").performClick()
        rule.onNode(hasSetTextAction() and hasText("E-Mail")).performTextInput("anna.mueller@example.com")
        rule.onNode(hasSetTextAction() and hasText("Passwort")).performTextInput(password)
        rule.onNodeWithText("Login").performClick()
    }

    @Test
    fun wrongPasswordShowsLoginErrorAndStays() {
        logIn("falsch")
        rule.waitForText("E-Mail oder Passwort ist falsch")
        rule.onNode(hasSetTextAction() and hasText("E-Mail")).assertExists()
    }

    @Test
    fun seededUserSeesEmailAndPetsWithTheirAgeThenLogsOut() {
        logIn("Tierarzt2024!")
        rule.waitForText("Angemeldet als: anna.mueller@example.com")
        rule.waitForText("Bello (", substring = true)
        for ((name, born) in listOf("Bello" to "2019-04-12", "Minka" to "2021-09-30", "Hoppel" to "2023-02-01")) {
            // Ages are whole years up to today, so the expected texts follow the current date.
            val age = Period.between(LocalDate.parse(born), LocalDate.now()).years
            rule.onNodeWithText("$name ($age Jahre alt)").assertExists()
        }

        rule.onNodeWithText("Logout").performClick()
        rule.waitForText("Bitte melde dich an oder registriere dich")
    }

    @Test
    fun tappingAStarFillsTheStarsUpToItAndRateReachesCompleted() {
        rule.onNodeWithText("Bewerten").performClick()
        val stars = rule.onAllNodesWithContentDescription("Star Placeholder Icon")
        // The third star; stars up to and including index 2 must then show the selected colour,
        // and the last two the unselected one.
        stars[2].performClick()
        // One capture after the tap serves all five colour checks.
        val window = rule.drawWindow()
        for (i in 0 until 5) {
            val centre = stars[i].fetchSemanticsNode().boundsInWindow.center
            assertColour(if (i <= 2) 0xFFB300 else 0xBDBDBD, window, centre.x.toInt(), centre.y.toInt())
        }

        // The bottom bar's item carries the same label; the component's button has the Button role.
        rule.onNode(hasText("Bewerten") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            .performClick()
        rule.waitForText("Vielen Dank für deine Bewertung!")
    }
}
