/*
 * Writes an ExistingObjectReplication as an XML struct holding one Status field, which its
 * descriptor marks as an enum.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ExistingObjectReplication
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun serializeExistingObjectReplicationDocument(serializer: Serializer, input: ExistingObjectReplication) {
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ExistingObjectReplication"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(STATUS_DESCRIPTOR)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)

    // The status is written as its value string, the text form that the matching deserializer
    // passes to fromValue, and it is written without any null check.
    struct.field(STATUS_DESCRIPTOR, input.status.value)

    struct.endStruct()
}
