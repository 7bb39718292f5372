/*
 * Maps the list-inventory-configurations HTTP response to either a
 * ListBucketInventoryConfigurationsResponse or a thrown S3Exception. The success check comes
 * first, and the error function's Nothing return type means parsing runs only on success. The body
 * parser then fills the builder tag by tag, and correctErrors is called before build.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.ListBucketInventoryConfigurationsResponse
import aws.sdk.kotlin.services.s3.model.S3Exception
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.collections.createOrAppend
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseBoolean
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

class ListBucketInventoryConfigurationsOperationDeserializer : HttpDeserializer.NonStreaming<ListBucketInventoryConfigurationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListBucketInventoryConfigurationsResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListBucketInventoryConfigurationsError(context, call, payload)
        val builder = ListBucketInventoryConfigurationsResponse.Builder()
        // With no payload the builder stays empty, and only correctErrors touches it.
        payload?.let { deserializeListBucketInventoryConfigurationsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns: every error code becomes a plain S3Exception carrying the response metadata.
 */
internal fun throwListBucketInventoryConfigurationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Metadata is read from this wrapped response, which holds the payload, rather than from the
    // original call's response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A bodiless 404 becomes the fixed code NotFound. Any other missing payload makes
        // checkNotNull throw, and the catch below handles that like a failed parse.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails("NotFound")
        } else {
            checkNotNull(payload) { "unable to parse error from empty response" }
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // The failure is wrapped as the cause, and metadata is attached with null error details
        // because none could be parsed.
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
 * Reads only the direct children of the root element. When a scalar tag repeats, the last value
 * wins, while InventoryConfiguration entries accumulate in document order.
 */
internal fun deserializeListBucketInventoryConfigurationsOperationBody(builder: ListBucketInventoryConfigurationsResponse.Builder, payload: ByteArray) {
    val rootNode = xmlTagReader(payload)
    do {
        // A null from nextTag means no children remain, so the loop stops.
        val curr0 = rootNode.nextTag() ?: break
        when (curr0.tagName) {
            "ContinuationToken" -> builder.continuationToken = curr0.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#Token`)", it) }
            "NextContinuationToken" -> builder.nextContinuationToken = curr0.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#NextToken`)", it) }
            "IsTruncated" -> builder.isTruncated = curr0.tryData().parseBoolean()
                .getOrElse { throw DeserializationException("expected (boolean: `com.amazonaws.s3#IsTruncated`)", it) }
            // InventoryConfiguration elements repeat without a wrapper, so each one is appended to the list.
            "InventoryConfiguration" -> builder.inventoryConfigurationList = createOrAppend(builder.inventoryConfigurationList, deserializeInventoryConfigurationDocument(curr0))
        }
        // The current element is dropped whether or not a branch matched it, so unknown tags and
        // unread content are skipped before the next sibling.
        curr0.drop()
    } while (true)
}
