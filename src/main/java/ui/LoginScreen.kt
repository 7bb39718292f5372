/*
 * Collects an email and a password and signs in through login(). On success Login is removed from
 * the back stack so the screen beneath it shows again; on failure an error line appears under the
 * fields. The typed values and the failure flag are local Compose state of this screen, not held
 * in a view model.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import mellalio.composeapp.generated.resources.Res
import mellalio.composeapp.generated.resources.email
import mellalio.composeapp.generated.resources.login
import mellalio.composeapp.generated.resources.login_error
import mellalio.composeapp.generated.resources.password
import org.jetbrains.compose.resources.stringResource
import unnamed.Screen

@Composable
fun LoginScreen(navController: NavController) {
    // Made with remember rather than rememberSaveable, so the typed email, the password and the
    // error flag are lost when the activity is recreated.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var failed by remember { mutableStateOf(false) }
    // Tied to this composition: leaving the screen cancels a login that is still running, and its
    // result is then dropped.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Email keyboard type only changes which keyboard appears; the text is not checked, so
        // an empty or malformed email reaches login() exactly as typed.
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            label = { Text(stringResource(Res.string.email)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
        )
        // The mask only affects what is drawn; password holds the plain text that is passed to
        // login().
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text(stringResource(Res.string.password)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
        )
        // Nothing here sets failed back to false, so after one failure the message stays up
        // through later attempts until the screen is left.
        if (failed) {
            Text(stringResource(Res.string.login_error), color = MaterialTheme.colorScheme.error)
        }
        // Each tap launches its own coroutine, and taps are not blocked while an earlier login is
        // still running.
        Button(
            {
                scope.launch {
                    // Popping Login itself returns to Profile, which loads the signed-in user;
                    // a second tap that also succeeds finds no Login entry left to pop.
                    if (login(email, password)) {
                        navController.popBackStack(Screen.Login.name, inclusive = true)
                    } else {
                        failed = true
                    }
                }
            }
        ) {
            Text(stringResource(Res.string.login))
        }
    }
}
