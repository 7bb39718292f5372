/*
 * Builds the request that sets a bucket's logging status. It is a PUT with the logging query key
 * and up to three optional headers taken from the input. When bucketLoggingStatus is present, its
 * XML serialization becomes the body, and only then is an XML Content-Type added if none is set.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketLoggingRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketLoggingOperationSerializer : HttpSerializer.NonStreaming<PutBucketLoggingRequest> {
    override fun serialize(context: ExecutionContext, input: PutBucketLoggingRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.trailingSlash = true
        builder.url.parameters.decodedParameters.add("logging", "")
        // The checksum algorithm header is sent whenever the value is non-null, with no emptiness
        // check, unlike the string headers that follow.
        input.checksumAlgorithm?.let { builder.headers.append("x-amz-sdk-checksum-algorithm", it.value) }
        val contentMd5 = input.contentMd5
        // Content-MD5 is copied as given, and an empty string is omitted the same way as null.
        if (contentMd5 != null && contentMd5.isNotEmpty()) builder.headers.append("Content-MD5", contentMd5)
        val expectedBucketOwner = input.expectedBucketOwner
        if (expectedBucketOwner != null && expectedBucketOwner.isNotEmpty()) builder.headers.append("x-amz-expected-bucket-owner", expectedBucketOwner)

        input.bucketLoggingStatus?.let { builder.body = HttpBody.fromBytes(
            serializeBucketLoggingStatusPayloadWithXmlNameBucketLoggingStatus(it)
        ) }

        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/xml")
        return builder
    }
}
