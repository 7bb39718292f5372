package unnamed

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import appsync.DataApiStandIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import testsupport.AppRunner

/** The app from MainActivity, through the real functions, AWSApiPlugin and the data API stand-in. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTest {
    // Before the rule: the activity's Search screen fetches as soon as it shows.
    private val dataApi = DataApiStandIn.start()

    @get:Rule(order = 0)
    val host = AppHost()

    @get:Rule(order = 1)
    val rule = appRule()

    @Test
    fun searchListsTheVetsMatchingTheTypedTextAndNoneForTextMatchingNothing() {
        rule.onNode(hasSetTextAction()).performTextInput("Müller")
        // While the query loads, no list shows; then just the matching vets.
        rule.waitForText("Dr. Anna Müller")
        rule.onNodeWithText("Dr. Jonas Müller-Schmidt").assertExists()
        // Dr. Lena Schmidt exists in the data, as the clinic test shows, but does not match.
        rule.onAllNodesWithText("Dr. Lena Schmidt").assertCountEquals(0)

        // Replaces the whole text; the wait then ends once no indeterminate progress indicator is
        // left, so the empty result is checked only after loading.
        rule.onNode(hasSetTextAction()).performTextReplacement("Xaver")
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
        }
        // The substring Dr. matches every vet name, so no result may show.
        rule.onAllNodesWithText("Dr. ", substring = true).assertCountEquals(0)
    }

    @Test
    fun aResultShowsItsVetsStoredImageInPlaceOfThePlaceholder() {
        rule.waitForText("Dr. Anna Müller")
        // resultImageCentre finds the window pixel at the centre of that result's image.
        val (x, y) = rule.resultImageCentre("Dr. Anna Müller")
        // Her image, stubs/appsync/storage/vets/anna-mueller.png, is red; the placeholder is blue.
        rule.waitUntil(10_000) { runCatching { assertColour(0xC85A5A, rule.drawWindow(), x, y) }.isSuccess }
    }

    @Test
    fun tappingAResultOpensItsClinicWithItsVets() {
        rule.onNode(hasSetTextAction()).performTextInput("Lena")
        rule.waitForText("Dr. Lena Schmidt")
        rule.onNodeWithText("Dr. Lena Schmidt").performClick()
        // Paul Becker did not match "Lena": he shows as a vet of her clinic.
        rule.waitForText("Dr. Paul Becker")
        rule.onNodeWithText("Tierklinik Sonnenhof").assertExists()
        rule.onNodeWithText("Ärzte").assertExists()
        rule.onNodeWithText("Dr. Lena Schmidt").assertExists()
        // The clinic's one rating, 5 stars.
        rule.onNodeWithText("5,0").assertExists()
    }

    @Test
    fun bottomBarReachesMapAndProfile() {
        // Karte is the Map item's label.
        rule.onNodeWithText("Karte").performClick()
        // The map placeholder: light blue with a blue diamond in its centre.
        val window = rule.drawWindow()
        // A point near the left edge, away from the centre marker.
        assertColour(0xE3F2FD, window, 10, 100)
        assertColour(0x1E88E5, window, window.width / 2, window.height / 2)

        // Without a login, Profile shows the sign-in prompt.
        rule.onNodeWithText("Profil").performClick()
        rule.waitForText("Bitte melde dich an oder registriere dich")
    }
}
