/*
 * Writes a Tag as an XML Tag element in the S3 namespace with Key and Value string children. It
 * rebuilds its descriptors on each call, then opens, fills and closes the struct.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Tag
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

fun serializeTagDocument(serializer: Serializer, input: Tag) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Key"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Tag"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        // The object descriptor lists the fields as Key then Value, the same order in which they
        // are written below.
        field(KEY_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    // Both fields are written unconditionally, with no null check here.
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    struct.field(KEY_DESCRIPTOR, input.key)
    struct.field(VALUE_DESCRIPTOR, input.value)
    struct.endStruct()
}
