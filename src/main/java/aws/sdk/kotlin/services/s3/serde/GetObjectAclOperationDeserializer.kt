package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.GetObjectAclResponse
import aws.sdk.kotlin.services.s3.model.RequestCharged
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetObjectAclOperationDeserializer : HttpDeserializer.NonStreaming<GetObjectAclResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetObjectAclResponse {
        val response = call.response

        // Non-success statuses go to the error path, which always throws before any header or body
        // is read.
        if (!response.status.isSuccess()) {
            throwGetObjectAclError(context, call, payload)
        }

        val builder = GetObjectAclResponse.Builder()

        // The header is optional; when it is absent, requestCharged stays null.
        builder.requestCharged = response.headers["x-amz-request-charged"]?.let { RequestCharged.fromValue(it) }

        // A missing body leaves grants and owner unset instead of failing.
        if (payload != null) {
            deserializeGetObjectAclOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
