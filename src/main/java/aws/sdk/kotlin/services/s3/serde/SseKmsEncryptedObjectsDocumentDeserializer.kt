/*
 * Reads the children of a SseKmsEncryptedObjects XML element into a builder, turning the Status
 * text into its enum, then builds the model.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.SseKmsEncryptedObjects
import aws.sdk.kotlin.services.s3.model.SseKmsEncryptedObjectsStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

public fun deserializeSseKmsEncryptedObjectsDocument(reader: XmlTagReader): SseKmsEncryptedObjects {
    val builder = SseKmsEncryptedObjects.Builder()
    while (true) {
        val curr0 = reader.nextTag() ?: break
        when (curr0.tagName) {
            "Status" -> builder.status = curr0
                .tryData()
                .mapCatching { SseKmsEncryptedObjectsStatus.fromValue(it) }
                .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#SseKmsEncryptedObjectsStatus`)", it) }
        }
        // Skips whatever is left of this child, including unknown tags, so the next nextTag call
        // lands on a sibling.
        curr0.drop()
    }
    builder.correctErrors()
    return builder.build()
}
