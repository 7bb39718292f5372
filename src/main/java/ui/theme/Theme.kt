/*
 * Keeps the app's shared colours and the search bar's modifier as top-level values, so every
 * screen draws with the same ones; nothing here holds state.
 */
package ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val greenTextColor = Color(0xFF1B5E20)

val textFieldColor = Color(0xFF424242)

/**
 * The Rate test reads the drawn star pixels and expects this colour on filled stars and
 * starNotSelectedColor on the rest.
 */
val starSelectedColor = Color(0xFFFFB300)

val starNotSelectedColor = Color(0xFFBDBDBD)

/**
 * A full-width green bar with rounded ends; the Searchbar draws no border of its own.
 */
val searchbarModifier = Modifier
    .fillMaxWidth()
    .padding(horizontal = 16.dp, vertical = 8.dp)
    .clip(RoundedCornerShape(28.dp))
    .background(Color(0xFF81C784))
