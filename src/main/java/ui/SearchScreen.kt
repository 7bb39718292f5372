/*
 * Lists the vets that match the search query and opens the clinic of a tapped vet. SearchViewModel
 * owns a SearchState, and Searchbar is given both the view model and the current state. The query
 * in that state keys the fetch, and isLoading switches between a spinner and the list of results.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import data.database.Vet
import extensions.averageNotZero
import extensions.format
import mellalio.composeapp.generated.resources.Res
import mellalio.composeapp.generated.resources.vet_placeholder
import org.jetbrains.compose.resources.painterResource
import ui.components.AverageStars
import ui.components.Searchbar
import unnamed.Screen

@Composable
fun SearchScreen(navController: NavController) {
    // Kept by the ViewModelStoreOwner rather than by this composition, so the query and the
    // results survive a trip to the clinic screen and back.
    val viewModel = viewModel {
        SearchViewModel()
    }
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the query: each change cancels a fetch still running for the old text and starts
    // one for the new text. The first composition fetches for the empty query.
    LaunchedEffect(uiState.query) {
        // This also runs again when the screen returns from the clinic screen, because the effect
        // starts over on each entry into composition, even when the query is unchanged.
        viewModel.fetchResults()
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Searchbar(viewModel, uiState)

        // The spinner replaces the list outright, so the list's scroll position is thrown away and
        // starts at the top when results come back.
        if (uiState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Vet ids are the item keys. Two vets with the same id in one result make
                // LazyColumn throw, so results must be unique by id.
                items(uiState.vetsList, key = { it.id }) { vet ->
                    // A vet without a loaded clinic has nowhere to go, so it is not clickable.
                    val clinic = vet.clinic
                    VetCard(
                        vet,
                        modifier = if (clinic == null) Modifier else Modifier.clickable {
                            // With a clinic id of abc this goes to Screen.Clinic.name followed by
                            // /abc; the lambda uses the local clinic checked above, not a fresh
                            // read of vet.clinic.
                            navController.navigate(Screen.Clinic.name + "/" + clinic.id)
                        }
                    )
                }
            }
        }
    }
}

/**
 * One vet with what it offers: image, name, specialization, clinic name and the average of its
 * given ratings. Also lists the vets on the clinic screen.
 */
@Composable
fun VetCard(vet: Vet, modifier: Modifier = Modifier) {
    // Keyed on the vet, so a reused slot does not keep another vet's URL; until getImageUrl()
    // returns, the placeholder shows.
    var imageUrl by remember(vet.id) {
        mutableStateOf("")
    }
    LaunchedEffect(vet.id) {
        // Runs once per vet id: a card that leaves composition cancels the request, and a
        // different vet in the same slot starts a new one.
        imageUrl = vet.getImageUrl()
    }
    // Recomputed on every recomposition from the vet's ratings; the one value drives both the star
    // row and the number.
    val average = vet.ratings.map { it.stars }.averageNotZero()

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = painterResource(Res.drawable.vet_placeholder),
                error = painterResource(Res.drawable.vet_placeholder)
            )
            Column(
                modifier = Modifier.padding(start = 12.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Text(vet.name, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text(vet.specialization)
                // A vet without a clinic gets no clinic line, so its card is one line shorter.
                vet.clinic?.let { Text(it.name) }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AverageStars(rating = average)
                    Text(average.format(), modifier = Modifier.padding(start = 4.dp))
                }
            }
        }
    }
}
