package dev.sytevio.mellalio

import android.graphics.Bitmap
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
import unnamed.drawWindow

/**
 * The app's start on its host (no test of its own; README: `mvn -B test -Dtest=AppStart`): the data API stand-in
 * starts, then Robolectric starts the app as Android does, AmplifyApp from the manifest and then MainActivity. Once
 * the first screen shows more than the four section labels (its search results), its texts are printed and its
 * picture is saved as target/app-start.png.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val backEnd = DataApiStandIn.start()

    @get:Rule(order = 0)
    val host = AppHost()

    @get:Rule(order = 1)
    val compose = appRule()

    private fun texts() = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
    }.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text) ?: emptyList() }.map { it.text }.toList()

    @Test
    fun start() {
        compose.waitUntil(10_000) { texts().size > 4 }
        println("Data API stand-in at $backEnd; the first screen shows:")
        texts().forEach { println("  $it") }
        val picture = File("target/app-start.png")
        picture.outputStream().use { compose.drawWindow().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: " + picture.absolutePath)
    }
}
