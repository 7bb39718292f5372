/*
 * Builds the HTTP PUT request that sets a bucket's transfer acceleration. The URL gets a trailing
 * slash and an accelerate query key. Headers carry the optional checksum algorithm and expected
 * bucket owner. The body holds the XML-serialized accelerate configuration when one is given.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketAccelerateConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PutBucketAccelerateConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutBucketAccelerateConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutBucketAccelerateConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            path.trailingSlash = true
            // An empty value adds the accelerate key with no value.
            parameters.decodedParameters.add("accelerate", "")
        }
        builder.headers {
            input.checksumAlgorithm?.let { append("x-amz-sdk-checksum-algorithm", it.value) }
            // An empty owner string is treated like null, so no header is sent.
            if (!input.expectedBucketOwner.isNullOrEmpty()) append("x-amz-expected-bucket-owner", input.expectedBucketOwner)
        }
        input.accelerateConfiguration?.let {
            builder.body = HttpBody.fromBytes(serializeAccelerateConfigurationPayloadWithXmlNameAccelerateConfiguration(it))
        }
        // When no configuration was supplied the body is not assigned, and this check leaves
        // Content-Type off. setMissing keeps any Content-Type that was already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/xml")
        }
        return builder
    }
}
