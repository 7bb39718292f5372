package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketMetricsConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketMetricsConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutBucketMetricsConfigurationResponse> {
    /**
     * Called to deserialize an operation response from a service.
     * @param context the [ExecutionContext] used to configure additional behaviors during deserialization.
     * @param call the [HttpCall] to deserialize from.
     * @param payload An optional [ByteArray] containing the response body.
     * @return [PutBucketMetricsConfigurationResponse]
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutBucketMetricsConfigurationResponse {
        // A non-success status throws here; the error function never returns.
        if (!call.response.status.isSuccess()) {
            throwPutBucketMetricsConfigurationError(context, call, payload)
        }
        // On success the body is ignored and no response fields are filled from it.
        return PutBucketMetricsConfigurationResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}
