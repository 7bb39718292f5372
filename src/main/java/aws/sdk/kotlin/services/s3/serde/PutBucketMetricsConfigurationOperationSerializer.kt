/*
 * Builds the PUT request that stores a bucket metrics configuration. It adds the metrics query
 * key, the configuration id as a query parameter, an optional expected-owner header and, when a
 * configuration is supplied, its XML serialization as the body with a default XML Content-Type.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketMetricsConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutBucketMetricsConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutBucketMetricsConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutBucketMetricsConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.trailingSlash = true
        builder.url.parameters.decodedParameters.add("metrics", "")
        // The id is added inside a block that uses the SmithyLabel percent encoding. A null id is
        // left out, so only the metrics key remains.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.id?.let { add("id", it) }
        }

        val expectedBucketOwner = input.expectedBucketOwner
        // Null and empty owner strings both skip the header.
        if (expectedBucketOwner != null && expectedBucketOwner.isNotEmpty()) builder.headers.append("x-amz-expected-bucket-owner", expectedBucketOwner)

        input.metricsConfiguration?.let { builder.body = HttpBody.fromBytes(
            serializeMetricsConfigurationPayloadWithXmlNameMetricsConfiguration(it)
        ) }

        // Without metricsConfiguration no body is assigned above, and Content-Type is set only
        // when the body is not HttpBody.Empty.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/xml")
        return builder
    }
}
