package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketNotificationConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketNotificationConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutBucketNotificationConfigurationResponse> {
    /**
     * Called to deserialize an operation response from a service.
     * @param context the [ExecutionContext] used to configure additional behaviors during deserialization.
     * @param call the [HttpCall] to deserialize from.
     * @param payload An optional [ByteArray] containing the response body.
     * @return [PutBucketNotificationConfigurationResponse]
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutBucketNotificationConfigurationResponse {
        // A non-success status throws here; the error function returns Nothing.
        if (!call.response.status.isSuccess()) {
            throwPutBucketNotificationConfigurationError(context, call, payload)
        }
        // A successful response body is not read, so the result holds no fields from it.
        return PutBucketNotificationConfigurationResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
