/*
 * Screen composable that lays out a full-width column aligned to the top and centred horizontally,
 * holding only the feedback component, which receives the same NavController so it can drive
 * navigation itself.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import ui.components.FeedbackComponent

@Composable
fun RateScreen(navController: NavController) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FeedbackComponent(navController)
    }
}
