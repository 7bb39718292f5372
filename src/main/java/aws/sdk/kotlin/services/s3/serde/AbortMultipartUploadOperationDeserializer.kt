package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.AbortMultipartUploadResponse
import aws.sdk.kotlin.services.s3.model.RequestCharged
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class AbortMultipartUploadOperationDeserializer : HttpDeserializer.NonStreaming<AbortMultipartUploadResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AbortMultipartUploadResponse {
        val response = call.response
        // throwAbortMultipartUploadError returns Nothing, so a non-success status never reaches
        // the builder below.
        if (!response.status.isSuccess()) {
            throwAbortMultipartUploadError(context, call, payload)
        }

        val builder = AbortMultipartUploadResponse.Builder()
        // A missing header leaves requestCharged unset.
        response.headers["x-amz-request-charged"]?.let { builder.requestCharged = RequestCharged.fromValue(it) }
        return builder.correctErrors()
            .build()
    }
}
