/*
 * Turns the HTTP response of an object ACL query into a GetObjectAclResponse, or throws an
 * S3Exception. deserialize reads the request-charged header before the body, so that field is set
 * even when there is no payload. The body parser fills the grants and the owner from the root
 * element's children. Error responses go to throwGetObjectAclError, which special-cases the
 * "NoSuchKey" code.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.GetObjectAclResponse
import aws.sdk.kotlin.services.s3.model.RequestCharged
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class GetObjectAclOperationDeserializer : HttpDeserializer.NonStreaming<GetObjectAclResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetObjectAclResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwGetObjectAclError(context, call, payload)
        }

        val builder = GetObjectAclResponse.Builder()

        // A missing header leaves requestCharged null, and a present value is converted through
        // RequestCharged.fromValue.
        builder.requestCharged = response.headers["x-amz-request-charged"]?.let { RequestCharged.fromValue(it) }

        if (payload != null) {
            deserializeGetObjectAclOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetObjectAclError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The error path works on a copy of the call whose response carries the payload again, so
    // later readers can see the body.
    val response = call.response.withPayload(payload)
    val correctedCall = call.copy(response = response)

    // parse the service specific error details
    val errorDetails = try {
        // A 404 without a body is treated as a "NotFound" code. Any other null payload trips
        // checkNotNull, and the catch turns that into an S3Exception.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails(code = "NotFound")
        } else {
            checkNotNull(payload) { "unable to parse error from empty response" }
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // A failed parse is reported with response metadata only, because no error details exist.
        val err = S3Exception("Failed to parse response as 'restXml' error", ex)
        setS3ErrorMetadata(err, correctedCall.response, errorDetails = null)
        throw err
    }

    // "NoSuchKey" is rebuilt by its own deserializer from the call with the payload attached.
    val err = when (errorDetails.code) {
        "NoSuchKey" -> NoSuchKeyDeserializer().deserialize(context, correctedCall, payload)
        else -> S3Exception(errorDetails.message)
    }

    // parse the details common to all services
    setS3ErrorMetadata(err, response, errorDetails)
    throw err
}

internal fun deserializeGetObjectAclOperationBody(builder: GetObjectAclResponse.Builder, payload: ByteArray) {
    val rootNode = xmlTagReader(payload)
    do {
        // A null from nextTag means the root has no more children, so the loop ends.
        val curr0 = rootNode.nextTag() ?: break
        when (curr0.tagName) {
            "AccessControlList" -> builder.grants = deserializeGrantsShape(curr0)
            "Owner" -> builder.owner = deserializeOwnerDocument(curr0)
            else -> { }
        }
        // drop skips the rest of the current element, so unknown tags and their children are
        // passed over.
        curr0.drop()
    } while(true)
}
