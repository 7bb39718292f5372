package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketInventoryConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketInventoryConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutBucketInventoryConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutBucketInventoryConfigurationResponse {
        // if we didn't get a success response then something went wrong; deserialize the error
        val response = call.response
        // A failure status always ends in an exception, so the code below runs only for success.
        if (!response.status.isSuccess()) throwPutBucketInventoryConfigurationError(context, call, payload)

        val builder = PutBucketInventoryConfigurationResponse.Builder()
        // Nothing is read from the call. The empty response is corrected and then built.
        builder.correctErrors()
        return builder.build()
    }
}
