@file:JvmName("HeadBucketOperationDeserializerKt")

package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * HeadBucket error
 * @param context a shared execution context between the pipeline and the deserializer
 * @param call the [HttpCall] corresponding to the error
 * @param payload the raw contents of the HTTP body that will be parsed, can be null/empty
 */
@Suppress("NAME_SHADOWING")
@OptIn(InternalApi::class)
internal fun throwHeadBucketError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is wrapped back into the response so error metadata and the NotFound
    // deserializer can still read the body.
    val wrappedResponse = call.response.withPayload(payload)
    val call = call.copy(response = wrappedResponse)
    val err: S3ErrorDetails = try {
        // HEAD responses carry no body, so a 404 without a payload maps straight to the NotFound
        // code.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails("NotFound")
        } else if (payload != null) {
            parseS3ErrorResponse(payload)
        } else {
            error("unable to parse error from empty response")
        }
    } catch (ex: Exception) {
        // Metadata is still attached from the raw response, without parsed error details.
        throw S3Exception("Failed to parse response as 'restXml' error", ex)
            .also { setS3ErrorMetadata(it, response = call.response, errorDetails = null) }
    }
    // Only NotFound gets a modeled exception; other codes become a plain S3Exception carrying the
    // parsed message.
    val ex: S3Exception = when (err.code) {
        "NotFound" -> NotFoundDeserializer().deserialize(context, call, payload) as S3Exception
        else -> S3Exception(err.message)
    }
    setS3ErrorMetadata(ex, response = wrappedResponse, errorDetails = err)
    throw ex
}
