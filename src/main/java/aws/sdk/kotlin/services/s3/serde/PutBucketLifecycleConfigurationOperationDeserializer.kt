/*
 * Maps the response of the put-lifecycle-configuration call to an empty result or a thrown
 * S3Exception. deserialize checks the status before anything else. Non-success statuses go to the
 * error function, which returns Nothing, so the builder runs only on success and reads no response
 * field. The error function reattaches the consumed payload, then chooses or parses the error
 * details. It builds one exception and sets its metadata in a single place before throwing.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.PutBucketLifecycleConfigurationResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketLifecycleConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutBucketLifecycleConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutBucketLifecycleConfigurationResponse {
        // if we didn't get a success response then something went wrong; deserialize the error
        val response = call.response
        // Only a 2xx status lets execution continue, because the callee never returns.
        if (!response.status.isSuccess()) throwPutBucketLifecycleConfigurationError(context, call, payload)

        val builder = PutBucketLifecycleConfigurationResponse.Builder()
        // The response builder is built with no fields taken from the call.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns: every error code becomes a plain S3Exception carrying the response metadata.
 */
internal fun throwPutBucketLifecycleConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was already read, so it is wrapped back into the response for the metadata
    // calls.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A 404 with no body has nothing to parse, so it gets code "NotFound" with a null message.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails("NotFound")
        } else {
            // On any other status a null payload throws IllegalStateException, which the catch
            // turns into the parse-failure exception.
            checkNotNull(payload) { "unable to parse error from empty response" }
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        throw S3Exception("Failed to parse response as 'restXml' error", ex).also {
            // Null details mean this metadata comes from the response alone.
            setS3ErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The when only chooses the exception. The metadata and the throw happen once, after it, for
    // whichever branch ran.
    val ex = when (errorDetails.code) {
        else -> S3Exception(errorDetails.message)
    }
    setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
