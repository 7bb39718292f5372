/*
 * Maps the response of the put-inventory-configuration call to an empty result or a thrown
 * S3Exception. deserialize tests the status first, and any non-success status goes to
 * throwPutBucketInventoryConfigurationError. Because that function returns Nothing, only
 * successful calls reach the builder, and no response field is read on that path. On error, the
 * consumed payload is rewrapped into the response and the S3 XML error is parsed, with a body-less
 * 404 as a special case. An exception carrying the response metadata is then thrown.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.PutBucketInventoryConfigurationResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketInventoryConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutBucketInventoryConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutBucketInventoryConfigurationResponse {
        // if we didn't get a success response then something went wrong; deserialize the error
        val response = call.response
        // Execution passes this line only for a 2xx status, because the callee never returns.
        if (!response.status.isSuccess()) throwPutBucketInventoryConfigurationError(context, call, payload)

        val builder = PutBucketInventoryConfigurationResponse.Builder()
        // No fields are copied from the response before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutBucketInventoryConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response carries the already-read payload, so the metadata set below can use the
    // body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        when {
            // A 404 with a null body becomes code "NotFound" with no message, because there is
            // nothing to parse.
            payload == null && call.response.status == HttpStatusCode.NotFound -> S3ErrorDetails("NotFound")
            else -> {
                // A null payload on any other status throws IllegalStateException. The catch below
                // rethrows it as the parse-failure S3Exception.
                checkNotNull(payload) { "unable to parse error from empty response" }
                parseS3ErrorResponse(payload)
            }
        }
    } catch (ex: Exception) {
        // The details are null here, so the metadata is drawn from the response only.
        throw S3Exception("Failed to parse response as 'restXml' error", ex).also { setS3ErrorMetadata(it, wrappedCall.response, null) }
    }
    // This has a single else branch, so every error code yields the same plain S3Exception.
    when (errorDetails.code) {
            else -> {
                // The message is null for the body-less 404 case.
                val ex = S3Exception(errorDetails.message)
            setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
            }
        }
    }
