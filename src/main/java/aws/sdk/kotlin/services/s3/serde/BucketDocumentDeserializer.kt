/*
 * Builds a Bucket from XML by looping over child tags. Name is read as a string and CreationDate
 * as an ISO 8601 timestamp, and any other tag is passed over.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Bucket
import aws.smithy.kotlin.runtime.serde.getOrDeserializeErr
import aws.smithy.kotlin.runtime.serde.parseTimestamp
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun deserializeBucketDocument(reader: XmlTagReader): Bucket {
    val builder = Bucket.Builder()
    while (true) {
        val curr0 = reader.nextTag() ?: break
        when(curr0.tagName) {
            "Name" -> {
                builder.name = curr0.tryData()
                    .getOrDeserializeErr { "expected (string: `com.amazonaws.s3#BucketName`)" }
            }
            "CreationDate" -> {
                // CreationDate text that does not parse as ISO 8601 fails with a deserialization
                // error naming the timestamp shape.
                builder.creationDate = curr0.tryData()
                    .parseTimestamp(TimestampFormat.ISO_8601)
                    .getOrDeserializeErr { "expected (timestamp: `com.amazonaws.s3#CreationDate`)" }
            }
        }
        // Every child is dropped after handling, so the next nextTag starts past it.
        curr0.drop()
    }
    builder.correctErrors()
    return builder.build()
}
