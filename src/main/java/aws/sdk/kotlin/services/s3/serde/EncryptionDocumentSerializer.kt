/*
 * Writes an Encryption value as one XML struct: it builds field descriptors, registers them on an
 * object descriptor carrying the Encryption element name and a namespace trait, then opens the
 * struct, writes the fields and closes it.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Encryption
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun serializeEncryptionDocument(serializer: Serializer, input: Encryption) {
    val ENCRYPTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("EncryptionType"))
    val KMSCONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("KMSContext"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("KMSKeyId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Encryption"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(ENCRYPTIONTYPE_DESCRIPTOR)
        field(KMSCONTEXT_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)

    // The encryption type is always written as its enum value string, while the KMS context and
    // key id are written only when non-null, so an Encryption with both null produces just the
    // EncryptionType field.
    struct.field(ENCRYPTIONTYPE_DESCRIPTOR, input.encryptionType.value)
    input.kmsContext?.let { struct.field(KMSCONTEXT_DESCRIPTOR, it) }
    input.kmsKeyId?.let { struct.field(KMSKEYID_DESCRIPTOR, it) }

    struct.endStruct()
}
