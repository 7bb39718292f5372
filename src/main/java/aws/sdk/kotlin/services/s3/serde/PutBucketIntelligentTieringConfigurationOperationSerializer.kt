/*
 * Builds the HTTP PUT request that stores an intelligent-tiering configuration on a bucket. The
 * request carries a fixed, empty "intelligent-tiering" query key and an optional id query
 * parameter. The configuration is serialized into an XML byte body. No headers are set apart from
 * Content-Type, which is added only when a body exists.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketIntelligentTieringConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutBucketIntelligentTieringConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutBucketIntelligentTieringConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutBucketIntelligentTieringConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.trailingSlash = true
        builder.url.parameters.decodedParameters.add("intelligent-tiering", "")
        // Parameters added in this block are percent-encoded with the SmithyLabel rules. A null id
        // adds no id parameter at all.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.id?.let { add("id", it) }
            }
            input.intelligentTieringConfiguration?.let {
                // The configuration is serialized eagerly into a byte array. Without it the body
                // keeps its default, and Content-Type is skipped.
                builder.body = HttpBody.fromBytes(serializeIntelligentTieringConfigurationPayloadWithXmlNameIntelligentTieringConfiguration(it))
            }
            if (builder.body !is HttpBody.Empty) {
                // setMissing keeps any Content-Type that is already set.
                builder.headers.setMissing("Content-Type", "application/xml")
            }
            return builder
    }
}
