/*
 * Reads a Stats XML element into a builder, parsing the BytesReturned, BytesScanned and
 * BytesProcessed texts as Long values before building the model.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Stats
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseLong
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

/**
 * Container for the stats details.
 */
public fun deserializeStatsDocument(reader: XmlTagReader): Stats {
    val builder = Stats.Builder()
    while (true) {
        val curr0 = reader.nextTag() ?: break
        // For example, <BytesScanned>1024</BytesScanned> sets bytesScanned to 1024L; text that is
        // not a valid Long, or a failed read, raises DeserializationException with the failure as
        // its cause.
        when (curr0.tagName) {
            "BytesReturned" -> builder.bytesReturned = curr0.tryData().parseLong()
                .getOrElse { throw DeserializationException("expected (long: `com.amazonaws.s3#BytesReturned`)", it) }
            "BytesScanned" -> builder.bytesScanned = curr0.tryData().parseLong()
                .getOrElse { throw DeserializationException("expected (long: `com.amazonaws.s3#BytesScanned`)", it) }
            "BytesProcessed" -> builder.bytesProcessed = curr0.tryData().parseLong()
                .getOrElse { throw DeserializationException("expected (long: `com.amazonaws.s3#BytesProcessed`)", it) }
        }
        // Skips the rest of the child so that unknown tags don't stall the loop.
        curr0.drop()
    }
    builder.correctErrors()
    return builder.build()
}
