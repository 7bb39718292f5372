package dev.sytevio.mellalio

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import unnamed.App

/**
 * Renders the shared App in the IDE preview pane.
 */
@Preview
@Composable
fun AppAndroidPreview() {
    App()
}
