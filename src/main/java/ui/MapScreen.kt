/*
 * Shows the map drawable as a decorative image filling all the space its parent allows.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import org.jetbrains.compose.resources.painterResource
import mellalio.composeapp.generated.resources.Res
import mellalio.composeapp.generated.resources.map

@Composable
fun MapScreen() {

    // The outer Box has no modifier, so it sizes to its content; the inner Box's fillMaxSize sets
    // the actual area.
    Box() {
        Box(modifier = Modifier.fillMaxSize()) {
            // Crop scales the image evenly until it covers the whole box, cutting off any overflow
            // instead of leaving empty bands.
            Image(
                painter = painterResource(Res.drawable.map),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

    }

}
