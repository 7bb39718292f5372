/*
 * Maps the response to a bucket metrics configuration put onto a result or a thrown error. On a
 * success status, deserialize builds an empty PutBucketMetricsConfigurationResponse without
 * reading headers or payload. Any other status goes to throwPutBucketMetricsConfigurationError,
 * which always throws. That function first settles on S3ErrorDetails, either a synthetic NotFound
 * or a parse of the XML body, then raises an S3Exception whose metadata comes from the wrapped
 * response.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.PutBucketMetricsConfigurationResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketMetricsConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutBucketMetricsConfigurationResponse> {
    /**
     * Called to deserialize an operation response from a service.
     * @param context the [ExecutionContext] used to configure additional behaviors during deserialization.
     * @param call the [HttpCall] to deserialize from.
     * @param payload An optional [ByteArray] containing the response body.
     * @return [PutBucketMetricsConfigurationResponse]
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutBucketMetricsConfigurationResponse {
        // isSuccess decides the path alone, so a success response is never inspected for an error
        // document.
        if (!call.response.status.isSuccess()) {
            throwPutBucketMetricsConfigurationError(context, call, payload)
        }
        return PutBucketMetricsConfigurationResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}

internal fun throwPutBucketMetricsConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // A null payload is accepted only together with a 404. For example, a 404 with no body
        // gives the code NotFound and no parse is attempted.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails("NotFound")
        } else {
            // checkNotNull throws IllegalStateException when the body is absent, and the catch
            // block turns it into an S3Exception like any parse error.
            checkNotNull(payload) { "unable to parse error from empty response" }
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // The original exception is kept as the cause, and metadata is attached without error
        // details, since none could be read.
        throw S3Exception("Failed to parse response as 'restXml' error", ex).also {
            setS3ErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // With no specific cases, each code ends in S3Exception(errorDetails.message).
    val ex = when (errorDetails.code) {
        else -> S3Exception(errorDetails.message)
    }
    setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
