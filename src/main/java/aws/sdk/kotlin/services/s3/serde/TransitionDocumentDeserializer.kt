/*
 * Reads one XML transition element into a Transition, parsing Date as an ISO 8601 timestamp, Days
 * as an integer and StorageClass as an enum value. Each child tag is read by nextTag, handled by
 * name and then dropped, until no children remain. A value that fails to parse stops
 * deserialization with a DeserializationException naming the expected shape, while unrecognized
 * tags are skipped.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Transition
import aws.sdk.kotlin.services.s3.model.TransitionStorageClass
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseInt
import aws.smithy.kotlin.runtime.serde.parseTimestamp
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeTransitionDocument(reader: XmlTagReader) : Transition {
    val builder = Transition.Builder()

    while (true) {
        // The loop runs until nextTag returns null, meaning the transition element has no further
        // children.
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "Date" -> builder.date = curr.tryData()
                    .parseTimestamp(TimestampFormat.ISO_8601)
                    .getOrElse { throw DeserializationException("expected (timestamp: `com.amazonaws.s3#Date`)", it) }
            "Days" -> builder.days = curr.tryData()
                    .parseInt()
                    .getOrElse { throw DeserializationException("expected (integer: `com.amazonaws.s3#Days`)", it) }
            "StorageClass" -> builder.storageClass = curr.tryData()
                    .mapCatching { TransitionStorageClass.fromValue(it) }
                    .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#TransitionStorageClass`)", it) }
        }
        // Dropping the child after handling keeps the reader aligned on the next sibling whether
        // or not its data was consumed.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
