package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.HeadBucketResponse
import aws.sdk.kotlin.services.s3.model.LocationType
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

@OptIn(aws.smithy.kotlin.runtime.InternalApi::class)
 class HeadBucketOperationDeserializer() : HttpDeserializer.NonStreaming<HeadBucketResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): HeadBucketResponse {
        val response = call.response
        // Any non-success status throws here and never returns a response.
        if (!response.status.isSuccess()) throwHeadBucketError(context, call, payload)
        val builder = HeadBucketResponse.Builder()
        // Kotlin toBoolean yields true only for "true" in any case, false for any other value, and
        // null when the header is absent.
        builder.accessPointAlias = response.headers["x-amz-access-point-alias"]?.toBoolean()
        builder.bucketLocationName = response.headers["x-amz-bucket-location-name"]
        builder.bucketLocationType = response.headers["x-amz-bucket-location-type"]?.let { LocationType.fromValue(it) }
        builder.bucketRegion = response.headers["x-amz-bucket-region"]
        builder.correctErrors()
        return builder.build()
    }
}
