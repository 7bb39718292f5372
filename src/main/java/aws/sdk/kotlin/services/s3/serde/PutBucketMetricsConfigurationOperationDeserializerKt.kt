@file:JvmName("PutBucketMetricsConfigurationOperationDeserializerKt")

package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwPutBucketMetricsConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Keeps the already-read payload attached so metadata extraction can still see it.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // A bodiless 404 is treated as NotFound rather than as a parse failure.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails("NotFound")
        } else {
            checkNotNull(payload) { "unable to parse error from empty response" }
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // A null body in any other case, or a body that fails to parse, throws S3Exception with
        // the cause and response metadata only.
        val message = "Failed to parse response as 'restXml' error"
        throw S3Exception(message, ex).also {
            setS3ErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // No error code has its own branch, so every code becomes a plain S3Exception.
    val ex = when (errorDetails.code) {
        else -> S3Exception(errorDetails.message)
    }
    setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
