package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ListBucketInventoryConfigurationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListBucketInventoryConfigurationsOperationDeserializer : HttpDeserializer.NonStreaming<ListBucketInventoryConfigurationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListBucketInventoryConfigurationsResponse {
        val response = call.response
        // A non-success status throws here, before any builder is created.
        if (!response.status.isSuccess()) throwListBucketInventoryConfigurationsError(context, call, payload)
        val builder = ListBucketInventoryConfigurationsResponse.Builder()
        // With no payload the body step is skipped, but correctErrors still runs before build.
        payload?.let { deserializeListBucketInventoryConfigurationsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
