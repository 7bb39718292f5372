/*
 * Produces the XML request body for a PublicAccessBlockConfiguration. On every call it creates
 * descriptors for four boolean elements, plus an object descriptor that names the root element and
 * its namespace. It then writes only the fields that are non-null through serializeStruct and
 * returns the bytes. The element names are the same four the document deserializer matches.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PublicAccessBlockConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.xml.XmlSerializer

internal fun serializePublicAccessBlockConfigurationPayloadWithXmlNamePublicAccessBlockConfiguration(input: aws.sdk.kotlin.services.s3.model.PublicAccessBlockConfiguration): ByteArray {
    val serializer = XmlSerializer()
    val BLOCKPUBLICACLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("BlockPublicAcls"))
    val BLOCKPUBLICPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("BlockPublicPolicy"))
    val IGNOREPUBLICACLS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("IgnorePublicAcls"))
    val RESTRICTPUBLICBUCKETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("RestrictPublicBuckets"))
    // The object descriptor carries the root element name and namespace as traits. It also
    // registers all four field descriptors, so serializeStruct knows every element it may write.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("PublicAccessBlockConfiguration"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(BLOCKPUBLICACLS_DESCRIPTOR)
        field(BLOCKPUBLICPOLICY_DESCRIPTOR)
        field(IGNOREPUBLICACLS_DESCRIPTOR)
        field(RESTRICTPUBLICBUCKETS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is skipped entirely rather than written as false. For example, setting only
        // blockPublicAcls = true gives a root element with a single BlockPublicAcls child.
        // Elements appear in the order of these four calls.
        input.blockPublicAcls?.let { field(BLOCKPUBLICACLS_DESCRIPTOR, it) }
        input.blockPublicPolicy?.let { field(BLOCKPUBLICPOLICY_DESCRIPTOR, it) }
        input.ignorePublicAcls?.let { field(IGNOREPUBLICACLS_DESCRIPTOR, it) }
        input.restrictPublicBuckets?.let { field(RESTRICTPUBLICBUCKETS_DESCRIPTOR, it) }
    }
    // The bytes are read only after serializeStruct has returned, so the root element is already
    // closed.
    return serializer.toByteArray()
}
