package ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ui.theme.starNotSelectedColor
import ui.theme.starSelectedColor

@Composable
fun StarRow(
    modifier: Modifier,
    rating: Double = 0.0,
    stars: Int = 5,
    onRatingChange: (Double) -> Unit
) {

    // SpaceBetween spreads the stars across whatever width the caller's modifier gives.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // True only when rating has a fractional part, for example 3.5 % 1 is 0.5, while 3.0 gives
        // false.
        val starsFilled: Boolean = (rating % 1 != 0.0)
        // TODO: Implement support for showing rating as fraction
        // a rating of 3.5 should display as three and 1/2 filled star
        // will need to scrap the earlier loop in UI implementation.

        for (i in 1..stars) {
            // With rating 3.5, stars 1–3 show as selected. A tap sends only whole values from 1 to
            // stars, so this row never reports 0.
            Icon(
                imageVector = Icons.Rounded.Star,
                modifier = starIconModifier
                    .clickable { onRatingChange(i.toDouble()) }
                    .size(24.dp),

                contentDescription = "Star Placeholder Icon",
                tint =
                    if (rating >= i)
                        starSelectedColor
                    else starNotSelectedColor
            )
        }
    }
}
