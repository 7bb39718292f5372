/*
 * Builds the GET request that lists a bucket's intelligent-tiering configurations. The query holds
 * a valueless intelligent-tiering marker, an x-id naming the operation, and an optional
 * continuation token.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ListBucketIntelligentTieringConfigurationsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListBucketIntelligentTieringConfigurationsOperationSerializer : HttpSerializer.NonStreaming<ListBucketIntelligentTieringConfigurationsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListBucketIntelligentTieringConfigurationsRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Only the trailing-slash flag is set on the path; no segments are added here.
            path.trailingSlash = true
            // The marker and x-id are added directly, outside the SmithyLabel encoding block. No
            // header is set in this method.
            parameters.decodedParameters.add("intelligent-tiering", "")
            parameters.decodedParameters.add("x-id", "ListBucketIntelligentTieringConfigurations")
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Sent only when present; the token value goes through SmithyLabel
                // percent-encoding.
                input.continuationToken?.let { add("continuation-token", it) }
            }
        }
        return builder
    }
}
