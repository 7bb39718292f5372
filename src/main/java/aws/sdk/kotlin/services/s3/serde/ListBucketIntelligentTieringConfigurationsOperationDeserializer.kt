/*
 * Turns the HTTP response of the list-intelligent-tiering-configurations call into a response
 * object or an S3Exception. deserialize checks the status first. The error function returns
 * Nothing, so only successful responses reach the XML body parser. That parser walks the top-level
 * tags into the shared builder, then correctErrors runs and build produces the result.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.internal.S3ErrorDetails
import aws.sdk.kotlin.services.s3.internal.parseS3ErrorResponse
import aws.sdk.kotlin.services.s3.internal.setS3ErrorMetadata
import aws.sdk.kotlin.services.s3.model.ListBucketIntelligentTieringConfigurationsResponse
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

class ListBucketIntelligentTieringConfigurationsOperationDeserializer :
    HttpDeserializer.NonStreaming<ListBucketIntelligentTieringConfigurationsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): ListBucketIntelligentTieringConfigurationsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwListBucketIntelligentTieringConfigurationsError(context, call, payload)
        }
        val builder = ListBucketIntelligentTieringConfigurationsResponse.Builder()
        // A null payload skips parsing, so every field stays unset before correctErrors runs.
        payload?.let { deserializeListBucketIntelligentTieringConfigurationsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns: every error code becomes a plain S3Exception carrying the response metadata.
 */
internal fun throwListBucketIntelligentTieringConfigurationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The error metadata is taken from this wrapped response, which carries the already-read
    // payload, not from the original one.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // A 404 with no body has nothing to parse, so it gets the fixed code NotFound. Any other
        // null payload fails checkNotNull, and that exception is caught below like a parse
        // failure.
        if (payload == null && call.response.status == HttpStatusCode.NotFound) {
            S3ErrorDetails("NotFound")
        } else {
            checkNotNull(payload) { "unable to parse error from empty response" }
            parseS3ErrorResponse(payload)
        }
    } catch (ex: Exception) {
        // Parse failures are rethrown with the cause attached and with metadata set from the
        // response but no error details.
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

internal fun deserializeListBucketIntelligentTieringConfigurationsOperationBody(builder: ListBucketIntelligentTieringConfigurationsResponse.Builder, payload: ByteArray) {
    val rootNode = xmlTagReader(payload)
    do {
        // nextTag returns null once the root's children run out, which ends the loop.
        val curr0 = rootNode.nextTag() ?: break
        // Tag names with no branch are ignored and skipped by the drop below.
        when (curr0.tagName) {
            "ContinuationToken" -> builder.continuationToken = curr0.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#Token`)", it) }
            "NextContinuationToken" -> builder.nextContinuationToken = curr0.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#NextToken`)", it) }
            "IsTruncated" -> builder.isTruncated = curr0.tryData().parseBoolean()
                .getOrElse { throw DeserializationException("expected (boolean: `com.amazonaws.s3#IsTruncated`)", it) }
            // IntelligentTieringConfiguration elements repeat without a wrapper, so each one is appended to the list.
            "IntelligentTieringConfiguration" -> builder.intelligentTieringConfigurationList = createOrAppend(builder.intelligentTieringConfigurationList, deserializeIntelligentTieringConfigurationDocument(curr0))
        }
        // drop consumes the rest of the current element, including anything a branch did not read,
        // so the next nextTag starts at the following sibling.
        curr0.drop()
    } while (true)
}
