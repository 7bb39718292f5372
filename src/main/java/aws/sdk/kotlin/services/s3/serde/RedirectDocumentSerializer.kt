/*
 * Writes a Redirect model as a Redirect XML element in the S3 namespace through the generic
 * Serializer. Field descriptors give each child's element name and kind. The object descriptor
 * groups them under the element name and namespace, and beginStruct and endStruct bracket the
 * writes.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Redirect
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun serializeRedirectDocument(serializer: Serializer, input: Redirect) {
    // The descriptors are rebuilt on every call. Each one pairs a serial kind with the XML element
    // name that gets written.
    val HOSTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HostName"))
    val HTTPREDIRECTCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HttpRedirectCode"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Protocol"))
    val REPLACEKEYPREFIXWITH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ReplaceKeyPrefixWith"))
    val REPLACEKEYWITH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ReplaceKeyWith"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("Redirect"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))

        field(HOSTNAME_DESCRIPTOR)
        field(HTTPREDIRECTCODE_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(REPLACEKEYPREFIXWITH_DESCRIPTOR)
        field(REPLACEKEYWITH_DESCRIPTOR)
    }

    val struct = serializer.beginStruct(objDescriptor)
    // Null properties are skipped, so a Redirect with every property null produces an element with
    // no children. Fields are written in this order.
    input.hostName?.let { struct.field(HOSTNAME_DESCRIPTOR, it) }
    input.httpRedirectCode?.let { struct.field(HTTPREDIRECTCODE_DESCRIPTOR, it) }
    // Protocol is written as its value string, which matches the Enum kind of its descriptor.
    input.protocol?.let { struct.field(PROTOCOL_DESCRIPTOR, it.value) }
    input.replaceKeyPrefixWith?.let { struct.field(REPLACEKEYPREFIXWITH_DESCRIPTOR, it) }
    input.replaceKeyWith?.let { struct.field(REPLACEKEYWITH_DESCRIPTOR, it) }
    struct.endStruct()
}
