/*
 * Sets Amplify's private state back by reflection: the configuration lock is released, and every
 * category returns to the first constant of its State enum with no initialization result.
 */
package testsupport

import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Amplify's Java core may be configured once per process, and Robolectric keeps its statics from test to test:
 * after each test this forgets the plugins the app added and the configured state, so that the next test's
 * AmplifyApp can add and configure them again.
 */
fun resetAmplify() {
    field(Amplify::class.java, "CONFIGURATION_LOCK").let { (it.get(null) as AtomicBoolean).set(false) }
    val notConfigured = Class.forName("com.amplifyframework.core.category.Category\$State").enumConstants.first()
    for (category in Amplify.getCategoriesMap().values) {
        // Only API, Auth and Storage lose their plugins; the other categories keep theirs and have
        // only their state reset.
        if (category in listOf(Amplify.API, Amplify.Auth, Amplify.Storage)) {
            (field(Category::class.java, "plugins").get(category) as MutableMap<*, *>).clear()
        }
        @Suppress("UNCHECKED_CAST")
        (field(Category::class.java, "state").get(category) as AtomicReference<Any>).set(notConfigured)
        (field(Category::class.java, "categoryInitializationResult").get(category) as AtomicReference<*>).set(null)
    }
}

/**
 * getDeclaredField sees only fields declared on that class itself, so each lookup names the class
 * that declares the field.
 */
private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
