/*
 * Shows a profile screen whose content depends on the state that ProfileViewModel publishes: a
 * spinner while loading, and otherwise either the signed-in user's pets or a prompt to log in. The
 * view model's uiState flow is collected as Compose state, so each new state recomposes the
 * screen. Loading starts once on entry through load(). Logout is two-step: the button calls
 * startLogout(), and executeLogout() is called from an effect only while the state has both
 * loading and logout set. Pet image URLs are fetched per pet inside effects and fed to Coil.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import mellalio.composeapp.generated.resources.Res
import mellalio.composeapp.generated.resources.gecko
import mellalio.composeapp.generated.resources.illustration
import mellalio.composeapp.generated.resources.logged_in_as
import mellalio.composeapp.generated.resources.login_or_register
import mellalio.composeapp.generated.resources.pet_placeholder
import mellalio.composeapp.generated.resources.years_old
import unnamed.Screen

@Composable
fun ProfileScreen(navController: NavController) {
    // The factory lambda runs only when the current ViewModelStoreOwner has no ProfileViewModel
    // yet, so the instance and its state outlive recompositions.
    val viewModel = viewModel {
        ProfileViewModel()
    }
    val uiState by viewModel.uiState.collectAsState()


    // The constant key means load() is launched once when the screen enters composition and is not
    // relaunched on recomposition; the coroutine is cancelled if the screen leaves.
    LaunchedEffect(true) {
        viewModel.load()
    }

    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if(uiState.loading) {
            // executeLogout() runs only while both loading and logout are true; once loading turns
            // false this branch leaves composition and the effect's coroutine is cancelled.
            if(uiState.logout) {
                LaunchedEffect(true) {
                    viewModel.executeLogout()
                }
            }
            CircularProgressIndicator()
        } else {


        // An empty email selects the logged-out branch below, so the email doubles as the
        // signed-in flag.
        if(uiState.email.isNotEmpty()) {
            Text(stringResource(Res.string.logged_in_as) + ": " + uiState.email)

            Button(
                {
                    // This only starts the logout; the actual executeLogout() call happens in the
                    // loading branch above once the state reflects it.
                    viewModel.startLogout()
                },
            ) {
                Text("Logout")
            }

            // remember and LaunchedEffect inside this loop are tracked by their position in the
            // loop, so each URL belongs to a list slot rather than to a pet object.
            for(pet in uiState.pets) {
                var petImageUrl by remember {
                    mutableStateOf("")
                }

                // With a constant key, getImageUrl() is called once per slot while it stays in
                // composition; assigning the result recomposes the tile with the new URL.
                LaunchedEffect(true) {
                    petImageUrl = pet.getImageUrl()
                }

                // clip is applied before padding, so it rounds the outer 250dp box while the 5dp
                // padding shrinks the content to 240dp high; the image is clipped again below.
                Box(
                    modifier = Modifier
                        .height(250.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .padding(5.dp)
                        .fillMaxWidth()
                ) {
                    val context = LocalContext.current
                    // The request is rebuilt on every recomposition and picks up whatever
                    // petImageUrl currently holds.
                    val request = ImageRequest.Builder(context)
                        .data(petImageUrl)
                        .crossfade(true)
                        .build()

                    // Until the URL is set, and whenever loading fails, the same pet_placeholder
                    // drawable shows because placeholder and error share it.
                    AsyncImage(
                        model = request,
                        null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp)),
                        placeholder = painterResource(Res.drawable.pet_placeholder),
                        error = painterResource(Res.drawable.pet_placeholder)
                    )
                    // Layered over the image inside the Box; Bottom arrangement with Start
                    // alignment pins the two labels to the lower-left corner.
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // For a pet named Rex aged 3 this reads "Rex (3 " plus the localized
                        // years_old text plus ")".
                        Text(
                            text = pet.name + " (" + pet.age + " ${stringResource(Res.string.years_old)})",
                            modifier = Modifier
                                .padding(horizontal = 16.dp),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.LightGray
                        )
                        Text(
                            text = pet.species,
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp, bottom = 6.dp),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = Color.LightGray
                        )
                    }
                }
            }

            // This tile uses a bundled drawable and literal texts instead of uiState, so it is
            // always shown after the pet list while signed in.
            Box(
                modifier = Modifier
                    .height(250.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .padding(5.dp)
                    .fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(Res.drawable.gecko),
                    null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp))
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Thomas (19 Jahre alt)",
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color.LightGray
                    )
                    Text(
                        text = "Stirnlappenbasilisk",
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 6.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = Color.LightGray
                    )
                }
            }
        } else {
            Text(
                stringResource(Res.string.login_or_register),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // Fixed 320dp square, independent of screen width.
            Image(
                painter = painterResource(Res.drawable.illustration),
                contentDescription = "Beschreibung",
                modifier = Modifier
                    .size(320.dp)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Button(
                    {
                        // The route is the enum constant's name, so it must match the name under
                        // which the login destination is registered in the NavHost.
                        navController.navigate(Screen.Login.name)
                    },
                    modifier = Modifier.padding(horizontal = 5.dp)
                ) {
                    Text("Login")
                }
                Button(
                    {

                    },
                    modifier = Modifier.padding(horizontal = 5.dp)
                ) {
                    Text("Registrieren")
                }
            }
        }
        }
    }
}
