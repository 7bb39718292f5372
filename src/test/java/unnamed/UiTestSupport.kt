package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import dev.sytevio.mellalio.MainActivity
import java.nio.ByteBuffer
import org.junit.Assert.assertTrue
import kotlinx.coroutines.test.StandardTestDispatcher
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
fun appRule() = createAndroidComposeRule(MainActivity::class.java, StandardTestDispatcher())

/** The stand-ins answer on their own threads, which the test clock does not wait for. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

/**
 * The window drawn into a bitmap (needs @GraphicsMode(NATIVE)); captureToImage waits for a redraw
 * that Robolectric does not report.
 */
fun AndroidComposeTestRule<out TestRule, MainActivity>.drawWindow(): Bitmap {
    waitForIdle()
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    runOnUiThread { view.draw(Canvas(bitmap)) }
    return bitmap
}

fun assertColour(expected: Long, bitmap: Bitmap, x: Int, y: Int) {
    val actual = bitmap.getPixel(x, y)
    val close = (0..16 step 8).all { shift ->
        Math.abs((actual shr shift and 0xff) - (expected.toInt() shr shift and 0xff)) <= 12
    }
    assertTrue("pixel ($x, $y) is ${Integer.toHexString(actual)}, not ${expected.toString(16)}", close)
}
