package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketLoggingResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketLoggingOperationDeserializer : HttpDeserializer.NonStreaming<PutBucketLoggingResponse> {
    /**
     * Called to deserialize an operation response from a service.
     * @param context the [ExecutionContext] used to configure additional behaviors during deserialization.
     * @param call the [HttpCall] to deserialize from.
     * @param payload An optional [ByteArray] containing the response body.
     * @return [PutBucketLoggingResponse]
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutBucketLoggingResponse {
        // Any non-success status throws here, because the error function returns Nothing; the code
        // below runs only on success.
        if (!call.response.status.isSuccess()) {
            throwPutBucketLoggingError(context, call, payload)
        }
        // The success body is never read, so the response carries no fields from it.
        return PutBucketLoggingResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
