package data.database

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StoragePath
import kotlinx.datetime.LocalDate

/**
 * Base of the wrappers of Amplify models: stored images and Amplify's dates.
 */
open class AmplifyWrapper {
    /**
     * The URL at which the stored object at [path] is served. A path that names no object still gives a URL;
     * a path that can't be one (empty) fails with a StorageException.
     */
    suspend fun getImageUrl(path: String): String =
        Amplify.Storage.getUrl(StoragePath.fromString(path)).url.toString()

    /**
     * The calendar date alone; an offset that the AWSDate may carry is dropped.
     */
    fun temporalToDate(date: Temporal.Date): LocalDate =
        LocalDate.parse(date.format().substring(0, 10))
}
