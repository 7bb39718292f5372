/*
 * Reads an ExistingObjectReplication element into its model; Status is its only recognised child
 * and is parsed as an enum.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ExistingObjectReplication
import aws.sdk.kotlin.services.s3.model.ExistingObjectReplicationStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeExistingObjectReplicationDocument(reader: XmlTagReader): ExistingObjectReplication {
    val builder = ExistingObjectReplication.Builder()
    // <ExistingObjectReplication> properties
    with(builder) {
        while (true) {
            val tag = reader.nextTag() ?: break
            // Status text goes through ExistingObjectReplicationStatus.fromValue inside
            // mapCatching, so an exception thrown there, like a failure to read the tag data, ends
            // in a DeserializationException naming the enum shape; other tags are skipped.
            when (tag.tagName) {

                "Status" -> status = tag.tryData()
                    .mapCatching { ExistingObjectReplicationStatus.fromValue(it) }
                    .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#ExistingObjectReplicationStatus`)", it) }

                // no else -- ignore unexpected tags for forward compatibility
            }
            tag.drop()
        }
    }

    builder.correctErrors()
    return builder.build()
}
