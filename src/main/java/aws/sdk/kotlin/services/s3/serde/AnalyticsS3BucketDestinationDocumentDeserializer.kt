/*
 * Builds an AnalyticsS3BucketDestination from XML by walking the child tags of the current element
 * and setting one builder property for each recognised tag name. Format text is mapped through
 * AnalyticsS3ExportFileFormat.fromValue. Missing data or a format text that cannot be converted
 * raises a deserialization error naming the expected shape.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.AnalyticsS3BucketDestination
import aws.sdk.kotlin.services.s3.model.AnalyticsS3ExportFileFormat
import aws.smithy.kotlin.runtime.serde.getOrDeserializeErr
import aws.smithy.kotlin.runtime.serde.parse
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

public fun deserializeAnalyticsS3BucketDestinationDocument(reader: XmlTagReader): AnalyticsS3BucketDestination {
    val builder = AnalyticsS3BucketDestination.Builder()
    while (true) {
        // nextTag returns null once this element has no more children, which ends the loop. Tag
        // names that match no branch are passed over without touching the builder.
        val curr0 = reader.nextTag() ?: break
        when(curr0.tagName) {
            "Bucket" -> {
                builder.bucket = curr0.tryData()
                    .getOrDeserializeErr { "expected (string: `com.amazonaws.s3#BucketName`)" }
            }
            "BucketAccountId" -> {
                builder.bucketAccountId = curr0.tryData()
                    .getOrDeserializeErr { "expected (string: `com.amazonaws.s3#AccountId`)" }
            }
            "Format" -> {
                builder.format = curr0.tryData()
                    .parse { AnalyticsS3ExportFileFormat.fromValue(it) }
                    .getOrDeserializeErr { "expected (enum: `com.amazonaws.s3#AnalyticsS3ExportFileFormat`)" }
            }
            "Prefix" -> {
                builder.prefix = curr0.tryData()
                    .getOrDeserializeErr { "expected (string: `com.amazonaws.s3#Prefix`)" }
            }
        }
        // drop is called for every child, whether or not it was matched, so the reader moves past
        // that tag before the next nextTag call.
        curr0.drop()
    }
    builder.correctErrors()
    return builder.build()
}
