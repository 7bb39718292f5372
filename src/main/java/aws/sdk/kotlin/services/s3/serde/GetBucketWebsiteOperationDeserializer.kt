/*
 * Turns the HTTP response of a bucket website query into a GetBucketWebsiteResponse, or throws an
 * S3Exception. A non-success status goes to throwGetBucketWebsiteError, which never returns. On
 * success, the root element's children are handed to the nested shape deserializers, and the
 * builder is corrected and built.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.GetBucketWebsiteResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class GetBucketWebsiteOperationDeserializer : HttpDeserializer.NonStreaming<GetBucketWebsiteResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetBucketWebsiteResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwGetBucketWebsiteError(context, call, payload)
        }

        val builder = GetBucketWebsiteResponse.Builder()

        if (payload != null) {
            // A null payload leaves every website field unset, and the builder is still corrected
            // and built.
            deserializeGetBucketWebsiteOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetBucketWebsiteError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response, so the error metadata can read the body
    // that has already been consumed.
    val response = call.response.withPayload(payload)
    val correctedCall = call.copy(response = response)

    // parse the service specific error details
    val errorDetails = try {
        // A body-less 404 is mapped to "NotFound" without parsing. Any other missing body fails
        // checkNotNull and is rewrapped by the catch.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails(code = "NotFound")
        } else {
            checkNotNull(payload) { "unable to parse error from empty response" }
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        val err = S3Exception("Failed to parse response as 'restXml' error", ex)
        setS3ErrorMetadata(err, correctedCall.response, errorDetails = null)
        throw err
    }

    // No error code gets its own exception type here, so the message from the parsed details
    // becomes a plain S3Exception.
    val err = when (errorDetails.code) {
        else -> S3Exception(errorDetails.message)
    }

    // parse the details common to all services
    setS3ErrorMetadata(err, response, errorDetails)
    throw err
}

internal fun deserializeGetBucketWebsiteOperationBody(builder: GetBucketWebsiteResponse.Builder, payload: ByteArray) {
    val rootNode = xmlTagReader(payload)
    do {
        // Reading stops when the root has no further child tags.
        val curr0 = rootNode.nextTag() ?: break
        when (curr0.tagName) {
            "IndexDocument" -> builder.indexDocument = deserializeIndexDocumentDocument(curr0)
            "RoutingRules" -> builder.routingRules = deserializeRoutingRulesShape(curr0)
            "ErrorDocument" -> builder.errorDocument = deserializeErrorDocumentDocument(curr0)
            "RedirectAllRequestsTo" -> builder.redirectAllRequestsTo = deserializeRedirectAllRequestsToDocument(curr0)
            else -> { }
        }
        // Dropping the current tag skips whatever the nested reader left, including tags that
        // matched no case.
        curr0.drop()
    } while(true)
}
