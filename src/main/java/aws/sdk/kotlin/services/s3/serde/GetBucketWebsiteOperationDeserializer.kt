package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.GetBucketWebsiteResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetBucketWebsiteOperationDeserializer : HttpDeserializer.NonStreaming<GetBucketWebsiteResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetBucketWebsiteResponse {
        val response = call.response

        // Non-success statuses go to the error path, which always throws, so the builder is only
        // populated for successful responses.
        if (!response.status.isSuccess()) {
            throwGetBucketWebsiteError(context, call, payload)
        }

        val builder = GetBucketWebsiteResponse.Builder()

        // A missing body is not an error here; the response is built with every field unset.
        if (payload != null) {
            deserializeGetBucketWebsiteOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
