/*
 * Turns the HTTP result of PutBucketAccelerateConfiguration into a response or an exception. A
 * success status yields a response built from an empty builder, since nothing is read from headers
 * or body. Any other status goes to throwPutBucketAccelerateConfigurationError. That function
 * works out an error code, then always throws an S3Exception with metadata attached. A 404 with no
 * body becomes code NotFound, and any other body is parsed as an S3 XML error.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.PutBucketAccelerateConfigurationResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketAccelerateConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<aws.sdk.kotlin.services.s3.model.PutBucketAccelerateConfigurationResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): aws.sdk.kotlin.services.s3.model.PutBucketAccelerateConfigurationResponse {
        val response = call.response
        // The throw function returns Nothing, so a failure status never reaches the builder.
        if (!response.status.isSuccess()) throwPutBucketAccelerateConfigurationError(context, call, payload)
        val builder = PutBucketAccelerateConfigurationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutBucketAccelerateConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // withPayload pairs the response with the payload bytes that were already read. The copied
    // call lets the catch branch attach metadata from that combined response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A bodiless 404 has nothing to parse, so it gets a fixed NotFound code instead of
        // failing.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails("NotFound")
        } else {
            if (payload == null) {
                // error() throws IllegalStateException, which the catch below turns into an
                // S3Exception.
                error("unable to parse error from empty response")
            }
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // Every parse failure, including the empty-body case above, ends here. The original
        // exception is kept as the cause, and metadata is set with null details because none were
        // parsed.
        val e = S3Exception("Failed to parse response as 'restXml' error", ex)
        setS3ErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // This when has only an else branch, so every code ends in a generic S3Exception carrying the
    // parsed message.
    when (errorDetails.code) {
        else -> {
            val ex = S3Exception(errorDetails.message)
            setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
    }
}
