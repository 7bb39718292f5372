package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.GetBucketVersioningResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetBucketVersioningOperationDeserializer : HttpDeserializer.NonStreaming<GetBucketVersioningResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetBucketVersioningResponse {
        val response = call.response

        // Non-success statuses go to the error path, which always throws, so the builder is only
        // populated for successful responses.
        if (!response.status.isSuccess()) {
            throwGetBucketVersioningError(context, call, payload)
        }

        val builder = GetBucketVersioningResponse.Builder()

        // A missing body is not an error here; the response is built with every field unset.
        if (payload != null) {
            deserializeGetBucketVersioningOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
