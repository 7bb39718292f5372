/*
 * Writes an AnalyticsS3BucketDestination as an XML element in the S3 document namespace. Bucket
 * and Format are always emitted, while BucketAccountId and Prefix appear only when they are
 * non-null. Each value goes out as text under its own child element.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.AnalyticsS3BucketDestination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun serializeAnalyticsS3BucketDestinationDocument(serializer: Serializer, input: AnalyticsS3BucketDestination): Unit {
    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Bucket"))
    val BUCKETACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("BucketAccountId"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Format"))
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Prefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("AnalyticsS3BucketDestination"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(BUCKET_DESCRIPTOR)
        field(BUCKETACCOUNTID_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
    }

    // Fields are written in the same order in which the object descriptor lists them: Bucket,
    // BucketAccountId, Format, Prefix.
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // bucket is written without a null check, so the input must carry it. A destination with an
    // account id of null and a prefix of null still yields Bucket and Format elements.
    struct.field(BUCKET_DESCRIPTOR, input.bucket)
    input.bucketAccountId?.let { struct.field(BUCKETACCOUNTID_DESCRIPTOR, it) }
    // The enum is written through its value string, the same text that fromValue maps back when
    // deserializing.
    struct.field(FORMAT_DESCRIPTOR, input.format.value)
    input.prefix?.let { struct.field(PREFIX_DESCRIPTOR, it) }
    struct.endStruct()
}
