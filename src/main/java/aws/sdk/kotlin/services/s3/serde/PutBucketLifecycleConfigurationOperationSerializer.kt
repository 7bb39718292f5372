/*
 * Builds the HTTP request that stores a bucket lifecycle configuration. serialize fills a new
 * HttpRequestBuilder with the PUT method, the lifecycle query key and optional headers from the
 * input, then adds an XML body when a configuration is given, and returns the builder.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketLifecycleConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketLifecycleConfigurationOperationSerializer : HttpSerializer.NonStreaming<PutBucketLifecycleConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: PutBucketLifecycleConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.trailingSlash = true
        // The lifecycle key is added with an empty value because it names the subresource being
        // written and carries no data.
        builder.url.parameters.decodedParameters.add("lifecycle", "")
        input.checksumAlgorithm?.let { builder.headers.append("x-amz-sdk-checksum-algorithm", it.value) }
        val expectedBucketOwner = input.expectedBucketOwner
        // A null owner and an empty owner string are treated alike, and neither adds the header.
        if (expectedBucketOwner != null && expectedBucketOwner.isNotEmpty()) builder.headers.append("x-amz-expected-bucket-owner", expectedBucketOwner)

        input.lifecycleConfiguration?.let { builder.body = HttpBody.fromBytes(
            serializeBucketLifecycleConfigurationPayloadWithXmlNameLifecycleConfiguration(it)
        ) }

        // Content-Type is added only when a body was assigned, and setMissing is used so that a
        // value already on the builder is kept.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/xml")
        return builder
    }
}
