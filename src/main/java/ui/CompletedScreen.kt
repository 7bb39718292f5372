/*
 * Shows a thank-you message in the centre of the screen.
 */
package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shown after rating; nothing was saved, so there is nothing more to show.
 */
@Composable
fun CompletedScreen() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The text is written here in German instead of being read from Res.string, so it does not
        // follow the app's string resources.
        Text("Vielen Dank für deine Bewertung!")
    }
}
