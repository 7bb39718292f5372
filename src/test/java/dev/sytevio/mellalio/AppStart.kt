package dev.sytevio.mellalio

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import appsync.DataApiStandIn
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import testsupport.AppRunner

/**
 * The app's start on its host (no test of its own; README: `mvn -B test -Dtest=AppStart`): the data API stand-in
 * starts, then Robolectric starts the app as Android does, AmplifyApp from the manifest and then MainActivity. The
 * texts of the first screen are printed and its picture is saved as target/app-start.png.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val backEnd = DataApiStandIn.start()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        compose.waitForIdle()
        println("Data API stand-in at $backEnd; the first screen shows:")
        compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
        }.forEach { node ->
            (node.config.getOrNull(SemanticsProperties.Text) ?: emptyList()).forEach { println("  " + it.text) }
        }
        val picture = File("target/app-start.png")
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: " + picture.absolutePath)
    }
}
