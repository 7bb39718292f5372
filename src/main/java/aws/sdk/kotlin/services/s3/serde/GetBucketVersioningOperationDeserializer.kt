/*
 * Turns the HTTP response of a bucket versioning query into a GetBucketVersioningResponse, or
 * throws an S3Exception. deserialize checks the status first, and because
 * throwGetBucketVersioningError returns Nothing, the body parser only ever runs for a success
 * status. The body parser reads the children of the root element into the builder, and then
 * correctErrors runs before build produces the result.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.BucketVersioningStatus
import aws.sdk.kotlin.services.s3.model.GetBucketVersioningResponse
import aws.sdk.kotlin.services.s3.model.MfaDeleteStatus
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class GetBucketVersioningOperationDeserializer : HttpDeserializer.NonStreaming<GetBucketVersioningResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetBucketVersioningResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwGetBucketVersioningError(context, call, payload)
        }

        val builder = GetBucketVersioningResponse.Builder()

        // With no payload, status and mfaDelete stay unset, but correctErrors and build still run.
        if (payload != null) {
            deserializeGetBucketVersioningOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns: every error code becomes a plain S3Exception carrying the response metadata.
 */
internal fun throwGetBucketVersioningError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt with the already-read payload attached, and the call is copied to
    // carry it, so the metadata step can still see the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A 404 with no body is given the code "NotFound" instead of being parsed. Any other null
        // payload makes checkNotNull throw, and the catch below turns that into an S3Exception.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails("NotFound")
        } else {
            checkNotNull(payload) { "unable to parse error from empty response" }
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // Any parse failure becomes an S3Exception that wraps the cause, with metadata taken only
        // from the response because there are no error details.
        throw S3Exception("Failed to parse response as 'restXml' error", ex).also {
            setS3ErrorMetadata(it, wrappedCall.response, null)
        }
    }
    val ex = when (errorDetails.code) {
        else -> S3Exception(errorDetails.message)
    }
    setS3ErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads Status and MfaDelete from the root element; unrecognized tags are skipped.
 */
internal fun deserializeGetBucketVersioningOperationBody(builder: GetBucketVersioningResponse.Builder, payload: ByteArray) {
    val rootNode = xmlTagReader(payload)
    do {
        // nextTag returns null once the root element has no more children, which ends the loop.
        val curr0 = rootNode.nextTag() ?: break
        when (curr0.tagName) {
            "Status" -> builder.status = curr0.tryData()
                .mapCatching { BucketVersioningStatus.fromValue(it) }
                .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#BucketVersioningStatus`)", it) }
            "MfaDelete" -> builder.mfaDelete = curr0.tryData()
                .mapCatching { MfaDeleteStatus.fromValue(it) }
                .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#MfaDeleteStatus`)", it) }
        }
        // drop consumes the rest of the current tag, matched or not, so the next nextTag reaches
        // its sibling instead of a nested tag.
        curr0.drop()
    } while (true)
}
