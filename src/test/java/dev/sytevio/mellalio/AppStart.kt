package dev.sytevio.mellalio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import appsync.DataApiStandIn
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import testsupport.AppRunner
import unnamed.AppHost
import unnamed.appRule
import unnamed.assertColour
import unnamed.drawWindow
import unnamed.resultImageCentre

/**
 * The app's start on its host (no test of its own; README: `mvn -B test -Dtest=AppStart`): the data API stand-in
 * starts, then Robolectric starts the app as Android does, AmplifyApp from the manifest and then MainActivity. Once
 * the first screen shows more than the four section labels (its search results) and the first result's stored
 * image, its texts are printed and its picture is saved as target/app-start.png.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val backEnd = DataApiStandIn.start()

    @get:Rule(order = 0)
    val host = AppHost()

    @get:Rule(order = 1)
    val compose = appRule()

    /**
     * Each step swaps the current level for all of its children and stops at an empty level;
     * flatten then yields the nodes level by level.
     */
    private fun texts() = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
    }.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text) ?: emptyList() }.map { it.text }.toList()

    @Test
    fun start() {
        compose.waitUntil(10_000) { texts().size > 4 }
        // Then until the first result shows its stored image, not the placeholder's centre.
        val placeholder = javaClass.getResourceAsStream(PLACEHOLDER).use { BitmapFactory.decodeStream(it) }
            .let { it.getPixel(it.width / 2, it.height / 2).toLong() }
        val (x, y) = compose.resultImageCentre(texts().first())
        // assertColour throws on a mismatch, so a failing check means the stored image has
        // replaced the placeholder at that pixel; this wait ends on failure, not on success.
        compose.waitUntil(10_000) { runCatching { assertColour(placeholder, compose.drawWindow(), x, y) }.isFailure }
        println("Data API stand-in at $backEnd; the first screen shows:")
        texts().forEach { println("  $it") }
        val picture = File("target/app-start.png")
        // For PNG the quality argument has no effect, as the format is lossless.
        picture.outputStream().use { compose.drawWindow().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: " + picture.absolutePath)
    }

    private companion object {
        const val PLACEHOLDER = "/composeResources/mellalio.composeapp.generated.resources/drawable/vet-placeholder.jpeg"
    }
}
