// Stand-in for Amplify's AWSS3StoragePlugin (com.amplifyframework:aws-storage-s3, not served): getUrl gives, for a
// stored object's path, the URL on this machine at which the data API stand-in (appsync.DataApiStandIn) serves it,
// built from the data url of the bundled amplify_outputs.json. Other calls fail with UnsupportedOperationException.
@file:OptIn(InternalAmplifyApi::class)

package com.amplifyframework.storage.s3

import android.content.Context
import com.amplifyframework.annotations.InternalAmplifyApi
import com.amplifyframework.core.Consumer
import com.amplifyframework.core.configuration.AmplifyOutputsData
import com.amplifyframework.storage.StorageCategoryBehavior
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.StoragePlugin
import com.amplifyframework.storage.StringStoragePath
import com.amplifyframework.storage.operation.StorageGetUrlOperation
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.amplifyframework.storage.result.StorageGetUrlResult
import java.lang.reflect.Proxy
import java.net.URI
import java.net.URL
import org.json.JSONObject

class AWSS3StoragePlugin : StoragePlugin<Unit>(), StorageCategoryBehavior by unsupportedStorage() {
    /** Where stored objects are served: the data API's base URL with /storage/. */
    private var storageBase: URI? = null

    override fun getPluginKey() = "awsS3StoragePlugin"

    override fun configure(pluginConfiguration: JSONObject, context: Context) =
        throw StorageException("The storage stand-in reads only Gen2 outputs", "Configure Amplify with amplify_outputs.json")

    override fun configure(amplifyOutputs: AmplifyOutputsData, context: Context) {
        if (amplifyOutputs.storage == null) {
            throw StorageException("No storage section in amplify_outputs.json", "Add the storage section")
        }
        val dataUrl = amplifyOutputs.data?.url
            ?: throw StorageException("No data url in amplify_outputs.json", "Add the data section")
        storageBase = URI(dataUrl).resolve("/storage/")
    }

    override fun getEscapeHatch() = Unit

    override fun getVersion() = "stand-in"

    override fun getUrl(
        path: StoragePath,
        onSuccess: Consumer<StorageGetUrlResult>,
        onError: Consumer<StorageException>,
    ) = getUrl(path, StorageGetUrlOptions.defaultInstance(), onSuccess, onError)

    /**
     * The options are ignored, so the URL carries no signature or expiry. A key with no stored
     * object still gets a URL, which answers 404 only when fetched; the real plugin presigns the
     * URL and can check that the object exists.
     */
    override fun getUrl(
        path: StoragePath,
        options: StorageGetUrlOptions,
        onSuccess: Consumer<StorageGetUrlResult>,
        onError: Consumer<StorageException>,
    ): StorageGetUrlOperation<*> = GetUrlOperation(path) {
        val base = storageBase
        // Only a StringStoragePath gives a key here. A path built from the identity id reports an
        // error, while the real plugin resolves it with the signed-in user's identity id.
        val key = (path as? StringStoragePath)?.resolvePath()?.trimStart('/')
        when {
            base == null -> onError.accept(StorageException("Storage is not configured", "Call Amplify.configure first"))
            key.isNullOrEmpty() -> onError.accept(StorageException("Unsupported storage path: $path", "Use StoragePath.fromString"))
            else -> onSuccess.accept(StorageGetUrlResult.fromUrl(toUrl(base, key)))
        }
    }.apply { start() }

    /** Each segment of the key is percent-encoded, the slashes between them kept. */
    private fun toUrl(base: URI, key: String): URL =
        URL(base.toString() + key.split('/').joinToString("/") { URI(null, null, it, null).rawPath })
}

/** Makes the URL when started; nothing to cancel. */
private class GetUrlOperation(path: StoragePath, private val work: () -> Unit) : StorageGetUrlOperation<StoragePath>(path) {
    override fun start() = work()
}

private fun unsupportedStorage(): StorageCategoryBehavior =
    Proxy.newProxyInstance(StorageCategoryBehavior::class.java.classLoader, arrayOf(StorageCategoryBehavior::class.java)) { _, method, _ ->
        throw UnsupportedOperationException("The storage stand-in does not support ${method.name}")
    } as StorageCategoryBehavior
