/*
 * Builds the HTTP PUT request that sets a bucket's encryption. It adds an empty "encryption" query
 * key and a trailing slash on the path. It then copies the optional checksum algorithm,
 * Content-MD5 and expected-owner values into headers, and writes the encryption configuration into
 * an XML byte body. Content-Type is added last, and only when a body was set.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketEncryptionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketEncryptionOperationSerializer : HttpSerializer.NonStreaming<PutBucketEncryptionRequest> {
    override fun serialize(context: ExecutionContext, input: PutBucketEncryptionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.trailingSlash = true
        // The key is added with an empty value, so only its presence carries meaning.
        builder.url.parameters.decodedParameters.add("encryption", "")
        builder.headers {
            // The enum's wire `value` is sent, not its Kotlin name.
            input.checksumAlgorithm?.let { append("x-amz-sdk-checksum-algorithm", it.value) }
            // Empty values are skipped, so an empty Content-MD5 or expected owner sends no header
            // at all. The checksum algorithm has no such check.
            input.contentMd5?.let { if (it.isNotEmpty()) append("Content-MD5", it) }
                input.expectedBucketOwner?.let { if (it.isNotEmpty()) append("x-amz-expected-bucket-owner", it) }
            }
            input.serverSideEncryptionConfiguration?.let {
                // With no configuration the body stays at the builder's default, and so the
                // Content-Type step below adds nothing.
                builder.body = HttpBody.fromBytes(serializeServerSideEncryptionConfigurationPayloadWithXmlNameServerSideEncryptionConfiguration(it))
            }
            if (builder.body !is HttpBody.Empty) {
                // setMissing leaves any Content-Type already present untouched.
                builder.headers.setMissing("Content-Type", "application/xml")
            }
            return builder
    }
}
