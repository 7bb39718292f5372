package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketIntelligentTieringConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketIntelligentTieringConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutBucketIntelligentTieringConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutBucketIntelligentTieringConfigurationResponse {
        // if we didn't get a success response then something went wrong; deserialize the error
        val response = call.response
        // Any non-success status throws here, because the error function returns Nothing. The
        // builder below therefore runs only on success, and it reads nothing from the response or
        // payload.
        if (!response.status.isSuccess()) throwPutBucketIntelligentTieringConfigurationError(context, call, payload)

        val builder = PutBucketIntelligentTieringConfigurationResponse.Builder()
        // The response carries no fields, so the builder is only corrected and built.
        builder.correctErrors()
        return builder.build()
    }
}
