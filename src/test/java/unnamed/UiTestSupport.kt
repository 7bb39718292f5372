/*
 * Helpers for Robolectric UI tests of MainActivity. AppHost wraps the compose rule built by
 * appRule: before the activity it touches java.nio buffers on the test thread, and afterwards it
 * resets Amplify and drains the main looper. The rule's effects run on a StandardTestDispatcher,
 * wrapped so that the rule cannot add a second interceptor. Tests then wait for text that arrives
 * from other threads, draw the window into a bitmap, find a search result's image and compare one
 * pixel's colour within a tolerance.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import dev.sytevio.mellalio.MainActivity
import java.nio.ByteBuffer
import org.junit.Assert.assertTrue
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestDispatcher
import org.junit.rules.ExternalResource
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf
import testsupport.resetAmplify

/**
 * Outside the compose rule, so that it acts before the activity starts and after it has closed,
 * even when that rule fails.
 */
class AppHost : ExternalResource() {
    /**
     * The native runtime's first use of java.nio buffers must be on this thread: when it comes on
     * one of coil's decoding threads, JNI finds no java/nio classes there and the JVM aborts.
     */
    override fun before() {
        // A 1x1 ARGB_8888 bitmap needs exactly 4 bytes of buffer, and copyPixelsToBuffer throws if
        // the buffer is smaller.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
    }

    /**
     * Forgets Amplify's configuration, and runs what the closing left on the main looper: left
     * there, Robolectric drops it at the test's end, and with it Compose's pending hand-over of
     * snapshot changes, so the next test's compose rule would never see the app idle.
     */
    override fun after() {
        resetAmplify()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * MainActivity under a compose rule whose effects are queued for the test's main thread, as they
 * are on Android's; the rule's default (unconfined) resumes them on the thread that answers, such as
 * the data API's OkHttp thread, which then may not touch the views.
 */
@OptIn(ExperimentalTestApi::class)
fun appRule() = createAndroidComposeRule(MainActivity::class.java, EffectDispatcher(StandardTestDispatcher()))

/**
 * The rule adds an interceptor of its own to this dispatcher. In ui-test 1.7.6 that one's key keeps
 * it from replacing the dispatcher, so both would stay; with two interceptors in a context,
 * withContext(Dispatchers.IO) replaces only one, and coil fetched images on the main thread. So the
 * dispatcher stays alone, the interceptor that runs the effects, as it was beside the other one.
 */
private class EffectDispatcher(private val dispatcher: TestDispatcher) : CoroutineContext by dispatcher {
    // Any interceptor in the added context is removed before it is joined to this dispatcher, so
    // the test dispatcher stays the only ContinuationInterceptor. For example, adding
    // Dispatchers.IO here keeps the test dispatcher and not IO. The sum is a plain context, so
    // only this first addition is filtered.
    override fun plus(context: CoroutineContext) = dispatcher + context.minusKey(ContinuationInterceptor)
}

/** The stand-ins answer on their own threads, which the test clock does not wait for. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

/**
 * The window drawn into a bitmap (needs @GraphicsMode(NATIVE)); captureToImage waits for a redraw
 * that Robolectric does not report.
 */
fun AndroidComposeTestRule<out TestRule, MainActivity>.drawWindow(): Bitmap {
    // Layout and pending recompositions finish first, so the decor view has its size and the
    // current content.
    waitForIdle()
    val view = activity.window.decorView
    // If the view has not been laid out, its width or height is 0, and createBitmap throws on
    // that.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    runOnUiThread { view.draw(Canvas(bitmap)) }
    return bitmap
}

/**
 * The centre of the image on the search result that shows [name]: the result's tap area reaches
 * 16 dp outside its card, whose 72 dp image starts 8 dp inside it.
 */
fun AndroidComposeTestRule<out TestRule, MainActivity>.resultImageCentre(name: String): Pair<Int, Int> {
    val bounds = onNodeWithText(name).fetchSemanticsNode().boundsInWindow
    // 60 dp is 16 dp of tap area outside the card, plus the card's 8 dp inset, plus half of the 72
    // dp image. The y value is the centre of the found node's bounds.
    return (bounds.left + with(density) { 60.dp.toPx() }).toInt() to bounds.center.y.toInt()
}

/**
 * Only red, green and blue are compared (shifts 16, 8 and 0), each within 12 of the expected
 * value, and alpha is never checked. For example, expected 0xFF336699 against actual 0xFF3A6A90
 * differs by 7, 4 and 9, so it passes.
 */
fun assertColour(expected: Long, bitmap: Bitmap, x: Int, y: Int) {
    val actual = bitmap.getPixel(x, y)
    val close = (0..16 step 8).all { shift ->
        Math.abs((actual shr shift and 0xff) - (expected.toInt() shr shift and 0xff)) <= 12
    }
    assertTrue("pixel ($x, $y) is ${Integer.toHexString(actual)}, not ${expected.toString(16)}", close)
}
