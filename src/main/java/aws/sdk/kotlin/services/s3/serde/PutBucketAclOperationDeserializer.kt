package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PutBucketAclResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutBucketAclOperationDeserializer : HttpDeserializer.NonStreaming<aws.sdk.kotlin.services.s3.model.PutBucketAclResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): aws.sdk.kotlin.services.s3.model.PutBucketAclResponse {
        val response = call.response
        // Errors throw here, and throwPutBucketAclError never returns.
        if (!response.status.isSuccess()) throwPutBucketAclError(context, call, payload)
        // A success body is ignored. The response is built with no payload fields.
        val builder = PutBucketAclResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
