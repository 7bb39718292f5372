/*
 * Builds the GET request that lists a bucket's analytics configurations. The query carries a
 * valueless analytics marker, an x-id naming the operation, and a continuation token when the
 * request has one. The expected-owner header is sent only for a non-empty value. The context
 * argument is not read.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ListBucketAnalyticsConfigurationsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListBucketAnalyticsConfigurationsOperationSerializer : HttpSerializer.NonStreaming<ListBucketAnalyticsConfigurationsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListBucketAnalyticsConfigurationsRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Only the trailing-slash flag is set on the path; this method adds no segments.
            path.trailingSlash = true
            parameters.decodedParameters.add("analytics", "")
            parameters.decodedParameters.add("x-id", "ListBucketAnalyticsConfigurations")
            // Unlike the two fixed entries, the token goes through SmithyLabel percent-encoding
            // and is skipped when null.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.continuationToken?.let { add("continuation-token", it) }
            }
        }
        // An empty owner sends no header.
        if (!input.expectedBucketOwner.isNullOrEmpty()) builder.headers.append("x-amz-expected-bucket-owner", input.expectedBucketOwner)
        return builder
    }
}
