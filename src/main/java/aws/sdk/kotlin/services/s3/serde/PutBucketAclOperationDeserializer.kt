/*
 * Maps PutBucketAcl HTTP results to a response or an S3Exception. A success returns an empty
 * response, as nothing from the call is copied into the builder. A failure status goes to
 * throwPutBucketAclError, which always throws. That function reattaches the payload to the
 * response for metadata and substitutes code NotFound for a 404 without a body. Any other body is
 * parsed as an S3 XML error, and parse failures are wrapped with their cause.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.PutBucketAclResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketAclOperationDeserializer : HttpDeserializer.NonStreaming<aws.sdk.kotlin.services.s3.model.PutBucketAclResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): aws.sdk.kotlin.services.s3.model.PutBucketAclResponse {
        val response = call.response
        // Nothing is returned here, because throwPutBucketAclError always throws.
        if (!response.status.isSuccess()) throwPutBucketAclError(context, call, payload)
        val builder = PutBucketAclResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutBucketAclError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A null payload with a status other than 404 skips this branch and hits the error() call
        // below.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails("NotFound")
        } else {
            if (payload == null) {
                error("unable to parse error from empty response")
            }
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // Because no error details could be parsed, metadata comes only from the wrapped response.
        val e = S3Exception("Failed to parse response as 'restXml' error", ex)
        setS3ErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // Since there are no per-code branches, codes such as NotFound still produce a plain
    // S3Exception rather than a more specific type.
    when (errorDetails.code) {
        else -> {
            val ex = S3Exception(errorDetails.message)
            setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
    }
}
