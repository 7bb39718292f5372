/*
 * Shows a star picker and a button that moves on to Completed. The picked value goes down to
 * StarRow as rating and comes back up through onRatingChange.
 */
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import mellalio.composeapp.generated.resources.Res
import mellalio.composeapp.generated.resources.rate
import org.jetbrains.compose.resources.stringResource
import unnamed.Screen

/**
 * StarRow keeps no rating of its own, so the chosen one is held here. The rating is not saved
 * anywhere; the button only moves on to Completed.
 */
@Composable
fun FeedbackComponent(navController: NavController) {
    // rememberSaveable keeps the value across configuration changes and process recreation. It
    // starts at 0.0, and because it is a Double, fractional values from StarRow are kept as given.
    var rating by rememberSaveable { mutableDoubleStateOf(0.0) }

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StarRow(
            modifier = Modifier,
            rating = rating,
            onRatingChange = { rating = it }
        )
        Button(
            {
                // The rating does not gate this: at 0.0 the button still navigates. navigate
                // pushes Completed on top, so this screen stays on the back stack beneath it.
                navController.navigate(Screen.Completed.name)
            }
        ) {
            Text(stringResource(Res.string.rate))
        }
    }
}
