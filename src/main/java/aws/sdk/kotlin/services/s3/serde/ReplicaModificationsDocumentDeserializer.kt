/*
 * Reads a ReplicaModifications XML element, mapping the text of its Status child to
 * ReplicaModificationsStatus and ignoring any other child elements.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ReplicaModifications
import aws.sdk.kotlin.services.s3.model.ReplicaModificationsStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeReplicaModificationsDocument(reader: XmlTagReader): ReplicaModifications {
    val builder = ReplicaModifications.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "Status" -> {
                // Text that cannot be read, or that fromValue rejects inside mapCatching, raises
                // DeserializationException. A repeated Status keeps the last value.
                builder.status = curr.tryData()
                    .mapCatching { ReplicaModificationsStatus.fromValue(it) }
                    .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#ReplicaModificationsStatus`)", it) }
            }
            else -> {}
        }
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
