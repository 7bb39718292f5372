/*
 * Turns a HeadBucket HTTP response into either a HeadBucketResponse or a thrown S3Exception. On a
 * success status, the result is built only from four response headers and the body is not read.
 * Any other status goes to throwHeadBucketError, which parses the error details, attaches response
 * metadata to the exception it builds and throws it, so deserialize never returns for a failed
 * call.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.HeadBucketResponse
import aws.sdk.kotlin.services.s3.model.LocationType
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

@OptIn(aws.smithy.kotlin.runtime.InternalApi::class)
 class HeadBucketOperationDeserializer() : HttpDeserializer.NonStreaming<HeadBucketResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): HeadBucketResponse {
        val response = call.response
        // throwHeadBucketError returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwHeadBucketError(context, call, payload)
        val builder = HeadBucketResponse.Builder()
        // toBoolean yields true only for the text "true", ignoring case, and false for any other
        // value. A missing header leaves the field null.
        builder.accessPointAlias = response.headers["x-amz-access-point-alias"]?.toBoolean()
        builder.bucketLocationName = response.headers["x-amz-bucket-location-name"]
        builder.bucketLocationType = response.headers["x-amz-bucket-location-type"]?.let { LocationType.fromValue(it) }
        builder.bucketRegion = response.headers["x-amz-bucket-region"]
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * HeadBucket error
 * @param context a shared execution context between the pipeline and the deserializer
 * @param call the [HttpCall] corresponding to the error
 * @param payload the raw contents of the HTTP body that will be parsed, can be null/empty
 */
@Suppress("NAME_SHADOWING")
@OptIn(InternalApi::class)
internal fun throwHeadBucketError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // This shadows call so that the code below, including the NotFound deserializer, sees the
    // response that carries the buffered payload.
    val call = call.copy(response = wrappedResponse)
    val errorDetails: S3ErrorDetails = try {
        // A HEAD response carries no body, so a 404 with a null payload maps straight to the
        // NotFound code instead of failing to parse. A non-null but empty payload still goes to
        // parseS3ErrorResponse.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails("NotFound")
        } else if (payload != null) {
            parseS3ErrorResponse(payload)
        } else {
            // For example, a 403 with a null payload ends up here. error throws
            // IllegalStateException, which the catch below wraps in an S3Exception.
            error("unable to parse error from empty response")
        }
    } catch (ex: Exception) {
        // Metadata is still attached from the response with the payload, without parsed error details.
        throw S3Exception("Failed to parse response as 'restXml' error", ex)
            .also { setS3ErrorMetadata(it, response = call.response, errorDetails = null) }
    }
    // Only the NotFound code gets its own deserializer. Any other code becomes a plain S3Exception
    // carrying the parsed message.
    val ex: S3Exception = when (errorDetails.code) {
        "NotFound" -> NotFoundDeserializer().deserialize(context, call, payload)
        else -> S3Exception(errorDetails.message)
    }
    setS3ErrorMetadata(ex, response = wrappedResponse, errorDetails = errorDetails)
    throw ex
}
