/*
 * Decodes the response to a bucket notification configuration put. deserialize returns an empty
 * PutBucketNotificationConfigurationResponse for success statuses. Otherwise it delegates to
 * throwPutBucketNotificationConfigurationError, which never returns. That function derives
 * S3ErrorDetails from the status and body, wraps any failure to get them in an S3Exception, and
 * otherwise builds an S3Exception from the details. In both cases the response metadata is
 * attached before the throw.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.PutBucketNotificationConfigurationResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketNotificationConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutBucketNotificationConfigurationResponse> {
    /**
     * Called to deserialize an operation response from a service.
     * @param context the [ExecutionContext] used to configure additional behaviors during deserialization.
     * @param call the [HttpCall] to deserialize from.
     * @param payload An optional [ByteArray] containing the response body.
     * @return [PutBucketNotificationConfigurationResponse]
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutBucketNotificationConfigurationResponse {
        if (!call.response.status.isSuccess()) {
            // Control never comes back from this call, so the result below is built only for
            // success statuses.
            throwPutBucketNotificationConfigurationError(context, call, payload)
        }
        return PutBucketNotificationConfigurationResponse.Builder().apply {
            // Apart from correctErrors, nothing is set on the builder, so no header or body
            // content reaches the result.
            correctErrors()
        }.build()
    }
}

internal fun throwPutBucketNotificationConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read into a ByteArray, and the response is rebuilt around it so
    // the metadata helper can use the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // Example: a 404 with a null payload gives details with code NotFound. A 400 with a null
        // payload fails the checkNotNull below.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails("NotFound")
        } else {
            checkNotNull(payload) { "unable to parse error from empty response" }
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // Whatever is thrown inside the try, whether from the null check or from
        // parseS3ErrorResponse, is the cause of this S3Exception, and its metadata is set with
        // null details.
        throw S3Exception("Failed to parse response as 'restXml' error", ex).also {
            setS3ErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // No code has its own branch, so the parsed message goes into a plain S3Exception.
    val ex = when (errorDetails.code) {
        else -> S3Exception(errorDetails.message)
    }
    // Metadata is attached only after the exception is built, so the thrown exception carries both
    // the response and the parsed details.
    setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
