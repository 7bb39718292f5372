/*
 * Switches on provider installation for every test by calling setInstallContentProviders(true) on
 * the sandbox's test environment through reflection.
 */
package testsupport

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric's runner, but the manifest's content providers are installed before the Application's onCreate,
 * as Android does (Robolectric leaves them out by default). Compose resources get the app's context from theirs,
 * and AmplifyApp reads its settings through them.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // The flag is set first, so it is already in place when Robolectric's own preparation for
        // the test runs.
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
