/*
 * Builds the GET request for a bucket's website configuration: the path gets a trailing slash and
 * a "website" query parameter with an empty value. There is no body, and the only header that
 * depends on the input is the expected bucket owner.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.GetBucketWebsiteRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetBucketWebsiteOperationSerializer : HttpSerializer.NonStreaming<GetBucketWebsiteRequest> {
    override fun serialize(context: ExecutionContext, input: GetBucketWebsiteRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url.path.trailingSlash = true
        builder.url.parameters.decodedParameters.add("website", "")
        // only send a non-empty owner header
        if (input.expectedBucketOwner?.isNotEmpty() == true) {
            builder.headers.append("x-amz-expected-bucket-owner", input.expectedBucketOwner)
        }
        return builder
    }
}
