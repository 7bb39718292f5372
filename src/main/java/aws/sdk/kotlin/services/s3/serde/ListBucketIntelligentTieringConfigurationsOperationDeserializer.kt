package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ListBucketIntelligentTieringConfigurationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListBucketIntelligentTieringConfigurationsOperationDeserializer :
    HttpDeserializer.NonStreaming<ListBucketIntelligentTieringConfigurationsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): ListBucketIntelligentTieringConfigurationsResponse {
        val response = call.response
        // Any non-success status throws an operation error before the body is parsed, so no
        // partial response is returned.
        if (!response.status.isSuccess()) {
            throwListBucketIntelligentTieringConfigurationsError(context, call, payload)
        }
        val builder = ListBucketIntelligentTieringConfigurationsResponse.Builder()
        // A null payload skips parsing and leaves every field unset, yet correctErrors and build
        // still run.
        payload?.let { deserializeListBucketIntelligentTieringConfigurationsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
