/*
 * Shows one clinic with its image, name, average star rating and one card per vet. ClinicViewModel
 * holds a ClinicState that the screen collects from its uiState flow, and the screen asks it to
 * load the clinic for clinicId. Until the state holds a clinic only a spinner shows; the image URL
 * is a separate field of the same state, so the picture can fill in after the text.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import extensions.averageNotZero
import extensions.format
import mellalio.composeapp.generated.resources.Res
import mellalio.composeapp.generated.resources.clinic_placeholder
import mellalio.composeapp.generated.resources.vets
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ui.components.AverageStars

@Composable
fun ClinicScreen(clinicId: String) {
    // Scoped to this back stack entry, so each opened clinic gets its own view model.
    val viewModel = viewModel {
        ClinicViewModel()
    }
    // While the state's clinic is still null, as in ClinicState's defaults, the first frames are
    // the spinner.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on clinicId: a new id cancels the load still running and starts another, while
    // recompositions with the same id load nothing.
    LaunchedEffect(clinicId) {
        viewModel.loadClinic(clinicId)
    }

    val clinic = uiState.clinic
    // This early return also lets clinic be smart-cast to non-null for everything below.
    if (clinic == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    // Each rating's stars, zeros included, go to averageNotZero. The one result feeds both the
    // stars and the number beside them, so the two always match.
    val average = clinic.ratings.map { it.stars }.averageNotZero()

    // A scrolling Column rather than a lazy list, so every VetCard is composed at once and each
    // starts its own image URL request.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // An empty URL (before the image URL arrives) or a failed load shows the placeholder.
        AsyncImage(
            model = uiState.clinicImageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(Res.drawable.clinic_placeholder),
            error = painterResource(Res.drawable.clinic_placeholder)
        )
        Text(clinic.name, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Row(verticalAlignment = Alignment.CenterVertically) {
            AverageStars(rating = average)
            Text(average.format(), modifier = Modifier.padding(start = 4.dp))
        }
        Text(stringResource(Res.string.vets), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        // No key is given, so cards match vets by position; VetCard ties its image state to
        // vet.id, so a shifted list does not show another vet's picture.
        for (vet in clinic.vets) {
            VetCard(vet)
        }
    }
}
