/*
 * Turns the HTTP response of the put-intelligent-tiering-configuration call into either an empty
 * result or a thrown S3Exception. deserialize checks the status first. Any non-success status goes
 * to throwPutBucketIntelligentTieringConfigurationError, which returns Nothing, so the builder is
 * reached only on success. On that path nothing is read from the body or headers. The error
 * function reattaches the already-read payload to the response, picks or parses the error details,
 * and throws with response metadata attached.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.PutBucketIntelligentTieringConfigurationResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketIntelligentTieringConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutBucketIntelligentTieringConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutBucketIntelligentTieringConfigurationResponse {
        // if we didn't get a success response then something went wrong; deserialize the error
        val response = call.response
        // Because the callee returns Nothing, execution continues past this line only for a 2xx
        // status.
        if (!response.status.isSuccess()) throwPutBucketIntelligentTieringConfigurationError(context, call, payload)

        val builder = PutBucketIntelligentTieringConfigurationResponse.Builder()
        // The builder gets no fields set before correctErrors and build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutBucketIntelligentTieringConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was already consumed, so it is attached back onto a wrapped response that later
    // metadata calls can read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        when {
            // A 404 with no body cannot be parsed, so it gets the code "NotFound" and no message.
            payload == null && call.response.status == HttpStatusCode.NotFound -> S3ErrorDetails("NotFound")
            else -> {
                // Any other status with a null payload throws IllegalStateException here, and the
                // catch below turns it into the parse-failure S3Exception.
                checkNotNull(payload) { "unable to parse error from empty response" }
                parseS3ErrorResponse(payload)
            }
        }
    } catch (ex: Exception) {
        // The metadata is set with null details, so it comes from the response alone.
        throw S3Exception("Failed to parse response as 'restXml' error", ex).also { setS3ErrorMetadata(it, wrappedCall.response, null) }
    }
    // The only branch is else, so every code, known or unknown, ends in the same exception type.
    when (errorDetails.code) {
            else -> {
                // For the body-less 404 case the message may be null, since no message was parsed.
                val ex = S3Exception(errorDetails.message)
            setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
            }
        }
    }
