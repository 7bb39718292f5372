package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketLifecycleConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketLifecycleConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutBucketLifecycleConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutBucketLifecycleConfigurationResponse {
        // if we didn't get a success response then something went wrong; deserialize the error
        val response = call.response
        // A non-success status throws through the error function, which returns Nothing. Only
        // success reaches the builder.
        if (!response.status.isSuccess()) throwPutBucketLifecycleConfigurationError(context, call, payload)

        val builder = PutBucketLifecycleConfigurationResponse.Builder()
        // The response has no fields to fill. It is corrected and built without reading the
        // payload.
        builder.correctErrors()
        return builder.build()
    }
}
