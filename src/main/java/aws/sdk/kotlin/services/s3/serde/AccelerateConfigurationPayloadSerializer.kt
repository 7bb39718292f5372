/*
 * Turns an AccelerateConfiguration into a complete XML request body: an AccelerateConfiguration
 * root element holding at most one Status child.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.AccelerateConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.xml.XmlSerializer

/**
 * This owns its XmlSerializer and returns the finished bytes, so the result is a complete payload.
 */
fun serializeAccelerateConfigurationPayloadWithXmlNameAccelerateConfiguration(input: AccelerateConfiguration): ByteArray {
    // A new serializer on each call means no state is shared between payloads.
    val serializer = XmlSerializer()
    val statusDesc = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Status"))
    // Only the status field is registered, so it is the sole child the struct can write.
    val rootDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("AccelerateConfiguration"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(statusDesc)
    }
    val objectStruct = serializer.beginStruct(rootDescriptor)
    // The enum is written as its value string; a null status leaves the root element with no
    // Status child.
    input.status?.let { objectStruct.field(statusDesc, it.value) }
    objectStruct.endStruct()
    // The bytes are read only after endStruct, once the root element is closed.
    return serializer.toByteArray()
}
