/*
 * Writes an ErrorDocument as a single XML struct with one Key field, under the ErrorDocument
 * element name and a namespace trait, opening and closing the struct around that field.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ErrorDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun serializeErrorDocumentDocument(serializer: Serializer, input: ErrorDocument) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Key"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ErrorDocument"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(KEY_DESCRIPTOR)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)

    // Key is written without the null check that the Encryption serializer applies to its optional
    // fields.
    struct.field(KEY_DESCRIPTOR, input.key)

    struct.endStruct()
}
