/*
 * Builds the HTTP request for HeadBucket. It uses the HEAD method with a trailing slash on the URL
 * path and adds the expected bucket owner header when that value is set. The bucket name is not
 * placed in the request by this code.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.HeadBucketRequest
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class HeadBucketOperationSerializer() : HttpSerializer.NonStreaming<HeadBucketRequest> {
    override fun serialize(context: ExecutionContext, input: HeadBucketRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = aws.smithy.kotlin.runtime.http.HttpMethod.HEAD
        with(builder) {
            url.path.trailingSlash = true
            // A null or empty owner value sends no header.
            input.expectedBucketOwner?.takeIf { it.isNotEmpty() }?.let { headers.append("x-amz-expected-bucket-owner", it) }
        }
        return builder
    }
}
