/*
 * Turns the HTTP reply to an abort-multipart-upload call into a response object or a thrown
 * S3Exception. deserialize checks the status first and, on failure, hands off to
 * throwAbortMultipartUploadError, which never returns. On success only the request-charged header
 * is copied into the builder. The error path parses the XML error body, maps "NoSuchUpload" to its
 * own deserializer and attaches metadata to whatever it throws.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.AbortMultipartUploadResponse
import aws.sdk.kotlin.services.s3.model.RequestCharged
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class AbortMultipartUploadOperationDeserializer : HttpDeserializer.NonStreaming<AbortMultipartUploadResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AbortMultipartUploadResponse {
        val response = call.response
        // Checked before any building, so a failed call never yields an empty response object.
        if (!response.status.isSuccess()) {
            throwAbortMultipartUploadError(context, call, payload)
        }

        val builder = AbortMultipartUploadResponse.Builder()
        response.headers["x-amz-request-charged"]?.let { builder.requestCharged = RequestCharged.fromValue(it) }
        return builder.correctErrors()
            .build()
    }
}

internal fun throwAbortMultipartUploadError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The copy attaches the payload to the response, so the error deserializer and metadata both
    // receive the body bytes.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails = try {
        // A 404 without a body carries no error document to parse
        payload
            ?.let(::parseS3ErrorResponse)
            ?: if (call.response.status == HttpStatusCode.NotFound) S3ErrorDetails("NotFound") else error("unable to parse error from empty response")
    } catch (ex: Exception) {
        // Any parse failure is wrapped with no error details, including the error raised for a
        // null payload on a status other than 404.
        throw S3Exception("Failed to parse response as 'restXml' error", ex)
            .apply { setS3ErrorMetadata(this, wrappedCall.response, null) }
    }
    // Any code other than "NoSuchUpload", such as "AccessDenied", becomes a plain S3Exception
    // carrying the parsed message.
    val ex = when (errorDetails.code) {
        "NoSuchUpload" -> NoSuchUploadDeserializer()
            .deserialize(context, wrappedCall, payload)
        else -> S3Exception(errorDetails.message)
    }
    setS3ErrorMetadata(ex, wrappedCall.response, errorDetails)
    throw ex
}
