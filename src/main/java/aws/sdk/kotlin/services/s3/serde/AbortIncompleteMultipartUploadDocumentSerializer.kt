/*
 * Writes an AbortIncompleteMultipartUpload as an XML struct through a Serializer the caller
 * supplies, building its descriptors fresh on each call.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.AbortIncompleteMultipartUpload
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * The caller owns the serializer, so this only writes the struct and leaves turning it into bytes
 * to the caller.
 */
fun serializeAbortIncompleteMultipartUploadDocument(serializer: Serializer, input: AbortIncompleteMultipartUpload) {
    val daysAfterInitiationDesc = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("DaysAfterInitiation"))
    // The root descriptor names the element, puts it in the S3 document namespace and registers
    // the field descriptor that the body later writes with.
    val rootDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("AbortIncompleteMultipartUpload"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(daysAfterInitiationDesc)
    }
    // Fields must be written between beginStruct and endStruct. With a count of 7, the output is
    // one DaysAfterInitiation element holding 7 inside the root element.
    val objectStruct = serializer.beginStruct(rootDescriptor)
    // A null count writes no DaysAfterInitiation element at all, rather than an empty one.
    input.daysAfterInitiation?.let { objectStruct.field(daysAfterInitiationDesc, it) }
    objectStruct.endStruct()
}
