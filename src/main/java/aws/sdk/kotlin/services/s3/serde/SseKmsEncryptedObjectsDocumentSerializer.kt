/*
 * Writes a SseKmsEncryptedObjects value as an XML element named SseKmsEncryptedObjects in the S3
 * document namespace, holding one Status child.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.SseKmsEncryptedObjects
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun serializeSseKmsEncryptedObjectsDocument(serializer: Serializer, input: SseKmsEncryptedObjects) {
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("SseKmsEncryptedObjects"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(STATUS_DESCRIPTOR)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // Writes the status enum's string value as the text of the Status element.
    struct.field(STATUS_DESCRIPTOR, input.status.value)
    // Closes the element; fields must be written between beginStruct and endStruct.
    struct.endStruct()
}
