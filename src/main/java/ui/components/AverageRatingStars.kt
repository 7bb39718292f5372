/*
 * Draws a fixed row of read-only star icons for an average rating: each star from 1 to stars is
 * tinted selected only when rating reaches that whole number, so fractions never light a star.
 */
package ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ui.theme.starNotSelectedColor
import ui.theme.starSelectedColor

// TODO: Add separate file for displays and inputs?
@Composable
fun AverageStars(stars: Int = 5, rating: Double = 0.0) {
    // With rating 3.5 and five stars, stars 1–3 are selected and stars 4–5 are not; stars of 0 or
    // less gives an empty range and draws nothing.
    for (star in 1..stars) {
        Icon(
            imageVector = Icons.Rounded.Star,
            modifier = starIconModifier.size(24.dp),
            contentDescription = "Star Placeholder Icon",
            tint = if (rating >= star) starSelectedColor else starNotSelectedColor
        )
    }
}
