package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketAccelerateConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketAccelerateConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<aws.sdk.kotlin.services.s3.model.PutBucketAccelerateConfigurationResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): aws.sdk.kotlin.services.s3.model.PutBucketAccelerateConfigurationResponse {
        val response = call.response
        // The throw function returns Nothing, so the code below runs only for success statuses.
        if (!response.status.isSuccess()) throwPutBucketAccelerateConfigurationError(context, call, payload)
        // The response body is never read. This response has no fields taken from the payload.
        val builder = PutBucketAccelerateConfigurationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
