/*
 * Builds the GET request for a bucket's versioning state: the path gets a trailing slash and a
 * "versioning" query parameter with an empty value. The request has no body, and the
 * expected-owner header is the only part that depends on the input.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.GetBucketVersioningRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetBucketVersioningOperationSerializer : HttpSerializer.NonStreaming<GetBucketVersioningRequest> {
    override fun serialize(context: ExecutionContext, input: GetBucketVersioningRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.trailingSlash = true
        builder.url.parameters.decodedParameters.add("versioning", "")
        // only send a non-empty owner header
        if (input.expectedBucketOwner?.isNotEmpty() == true) {
            builder.headers.append("x-amz-expected-bucket-owner", input.expectedBucketOwner)
        }
        return builder
    }
}
