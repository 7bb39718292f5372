/*
 * Builds the whole UI: a Material theme around a Scaffold whose bottom bar offers the four
 * sections and whose NavHost maps each Screen name to its screen. The highlighted bar item comes
 * from AppViewModel's uiState, not from the current route. A tap therefore writes the section to
 * the view model and also navigates, and both steps must stay together or highlight and screen
 * drift apart. Screens that receive the nav controller move on by themselves, to a Clinic, Login
 * or Completed route, which leaves the highlighted section unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import mellalio.composeapp.generated.resources.Res
import mellalio.composeapp.generated.resources.map
import mellalio.composeapp.generated.resources.profile
import mellalio.composeapp.generated.resources.rate
import mellalio.composeapp.generated.resources.search
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ui.AppViewModel
import ui.ClinicScreen
import ui.CompletedScreen
import ui.LoginScreen
import ui.MapScreen
import ui.ProfileScreen
import ui.RateScreen
import ui.SearchScreen

/**
 * The sections of the bottom bar, in its order.
 */
private val sections: List<Triple<Screen, StringResource, ImageVector>> = listOf(
    Triple(Screen.Search, Res.string.search, Icons.Filled.Search),
    Triple(Screen.Rate, Res.string.rate, Icons.Filled.Star),
    Triple(Screen.Map, Res.string.map, Icons.Filled.Place),
    Triple(Screen.Profile, Res.string.profile, Icons.Filled.Person),
)

@Composable
fun App() {
    MaterialTheme {
        val navController = rememberNavController()
        // Created in the activity's ViewModelStore, so the selected section outlives the screens.
        val appViewModel = viewModel { AppViewModel() }
        // Collected as Compose state, so every new state from setSection recomposes the bar and
        // moves its highlight.
        val appState by appViewModel.uiState.collectAsState()

        Scaffold(
            bottomBar = {
                NavigationBar {
                    // Each Triple is split into section, label and icon; the list's order is the
                    // order of the items on the bar.
                    for ((section, label, icon) in sections) {
                        NavigationBarItem(
                            selected = appState.section == section,
                            onClick = {
                                appViewModel.setSection(section)
                                // Clears the whole back stack first, so Back never leads into
                                // another section than the selected one.
                                navController.navigate(section.name) {
                                    // Popping up to the graph itself, inclusively, also removes
                                    // the start destination, so after a tap the back stack holds
                                    // the chosen section's screen alone.
                                    popUpTo(navController.graph.id) { inclusive = true }
                                }
                            },
                            icon = { Icon(icon, contentDescription = null) },
                            label = { Text(stringResource(label)) }
                        )
                    }
                }
            }
        ) { innerPadding ->
            // The routes are the Screen names; the Clinic route carries the clinic's id.
            NavHost(
                navController = navController,
                startDestination = Screen.Search.name,
                modifier = Modifier.padding(innerPadding)
            ) {
                // Screens that get navController can go on to other routes; Map and Completed get
                // none.
                composable(Screen.Search.name) { SearchScreen(navController) }
                composable(Screen.Rate.name) { RateScreen(navController) }
                composable(Screen.Map.name) { MapScreen() }
                composable(Screen.Profile.name) { ProfileScreen(navController) }
                // Reached by a route of the form Clinic/<id>; should the argument be absent,
                // ClinicScreen receives an empty id instead of null.
                composable(Screen.Clinic.name + "/{clinicId}") { backStackEntry ->
                    ClinicScreen(backStackEntry.arguments?.getString("clinicId") ?: "")
                }
                // Login and Completed have no bar item, so only navigation from other screens
                // reaches them.
                composable(Screen.Login.name) { LoginScreen(navController) }
                composable(Screen.Completed.name) { CompletedScreen() }
            }
        }
    }
}
