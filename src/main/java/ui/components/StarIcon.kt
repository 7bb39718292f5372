package ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared by the rating display and the star input, so both rows space their stars alike.
 */
val starIconModifier = Modifier.padding(2.dp)
