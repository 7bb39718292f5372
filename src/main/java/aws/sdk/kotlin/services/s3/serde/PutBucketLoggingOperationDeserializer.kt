/*
 * Turns the HTTP response of the bucket logging put into either a result or an exception.
 * deserialize checks the status first. On success it returns a response that reads no fields from
 * the headers or the body. On failure it hands the call and the raw body to
 * throwPutBucketLoggingError, which parses the restXml error, attaches response metadata to an
 * S3Exception and throws it.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.PutBucketLoggingResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketLoggingOperationDeserializer : HttpDeserializer.NonStreaming<PutBucketLoggingResponse> {
    /**
     * Called to deserialize an operation response from a service.
     * @param context the [ExecutionContext] used to configure additional behaviors during deserialization.
     * @param call the [HttpCall] to deserialize from.
     * @param payload An optional [ByteArray] containing the response body.
     * @return [PutBucketLoggingResponse]
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutBucketLoggingResponse {
        if (!call.response.status.isSuccess()) {
            // This call has return type Nothing, so the builder below runs only for success
            // statuses.
            throwPutBucketLoggingError(context, call, payload)
        }
        return PutBucketLoggingResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}

internal fun throwPutBucketLoggingError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // Because copy replaces the response, wrappedCall.response is the same wrappedResponse that
    // the normal path passes below.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // A 404 with no body still yields the code NotFound. Any other status with no body fails
        // checkNotNull, and the catch below wraps that failure. For example, a 500 with a null
        // payload becomes the restXml parse-failure exception.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails("NotFound")
        } else {
            checkNotNull(payload) { "unable to parse error from empty response" }
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        throw S3Exception("Failed to parse response as 'restXml' error", ex).also {
            // The details are null here because parsing failed, so the metadata comes from the
            // response alone.
            setS3ErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Only the else branch exists, so every error code becomes a plain S3Exception carrying the
    // parsed message.
    val ex = when (errorDetails.code) {
        else -> S3Exception(errorDetails.message)
    }
    setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
