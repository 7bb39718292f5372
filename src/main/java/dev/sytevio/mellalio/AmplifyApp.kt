/*
 * Sets up the Amplify backend when the app process starts. It registers the Cognito auth, API and
 * S3 storage plugins, then reads the bundled amplify_outputs.json and configures Amplify with it.
 */
package dev.sytevio.mellalio

import android.app.Application
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.configuration.AmplifyOutputs
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import kotlinx.coroutines.runBlocking
import mellalio.composeapp.generated.resources.Res

class AmplifyApp: Application() {
    override fun onCreate() {
        super.onCreate()
        Amplify.addPlugin(AWSCognitoAuthPlugin())
        Amplify.addPlugin(AWSApiPlugin())
        Amplify.addPlugin(AWSS3StoragePlugin())
        // Res.readBytes suspends and onCreate cannot, so runBlocking holds the main thread until
        // the file is read.
        val amplifyOutputs = AmplifyOutputs(
            runBlocking { Res.readBytes("files/amplify_outputs.json") }.decodeToString()
        )
        Amplify.configure(amplifyOutputs, applicationContext)
    }
}
