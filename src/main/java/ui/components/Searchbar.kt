/*
 * Draws a one-row search field whose text is always uiState.query, sending every edit to
 * viewModel.updateQuery. The field holds no text of its own, so typed characters appear only after
 * the view model changes the state and the caller recomposes this with the new SearchState.
 */
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import data.SearchState

import ui.SearchViewModel
import ui.theme.greenTextColor
import ui.theme.searchbarModifier
import ui.theme.textFieldColor

@Composable
fun Searchbar(viewModel: SearchViewModel, uiState: SearchState) {
    Row(
        modifier = searchbarModifier.padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the field take all row width left over. Both border colors are
        // transparent, so focus changes only the label color.
        OutlinedTextField(
            value = uiState.query,
            onValueChange = { newQuery -> viewModel.updateQuery(newQuery) },
            modifier = Modifier.weight(1f),
            label = { },
            trailingIcon = {
                CompositionLocalProvider(LocalContentColor provides Color.White) {
                    // The provider sets LocalContentColor to white, and Icon takes its default
                    // tint from it, so the search icon draws white whatever the surrounding theme.
                    Icon(
                        imageVector = Icons.Outlined.Search,
                        contentDescription = "Search"
                    )
                }
            },
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedLabelColor = textFieldColor,
                focusedLabelColor = greenTextColor,
                unfocusedBorderColor = Color.Transparent,
                focusedBorderColor = Color.Transparent,
            ),
        )
    }
}
