/*
 * Builds the HTTP PUT request that stores an inventory configuration on a bucket. The request
 * carries a fixed, empty "inventory" query key and an optional label-encoded id parameter. An
 * expected-owner header is sent only when that value is non-empty. The configuration is serialized
 * as an XML byte body, and Content-Type is added only when that body was set.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketInventoryConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutBucketInventoryConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutBucketInventoryConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutBucketInventoryConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.trailingSlash = true
        builder.url.parameters.decodedParameters.add("inventory", "")
        // Values added in this block use SmithyLabel percent-encoding. A null id adds no
        // parameter.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.id?.let { add("id", it) }
            }
            builder.headers {
                // Both null and empty strings skip the header, so an empty owner sends nothing.
                input.expectedBucketOwner?.let { if (it.isNotEmpty()) append("x-amz-expected-bucket-owner", it) }
            }
            input.inventoryConfiguration?.let {
                // With no configuration the body stays at its default, and no Content-Type is
                // added.
                builder.body = HttpBody.fromBytes(serializeInventoryConfigurationPayloadWithXmlNameInventoryConfiguration(it))
            }
            if (builder.body !is HttpBody.Empty) {
                // An existing Content-Type is kept as is.
                builder.headers.setMissing("Content-Type", "application/xml")
            }
            return builder
    }
}
