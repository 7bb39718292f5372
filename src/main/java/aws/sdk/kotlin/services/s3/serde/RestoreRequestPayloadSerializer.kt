/*
 * Turns a RestoreRequest model into the XML bytes of a RestoreRequest element. Field descriptors
 * pair each property's serial kind with its element name, and the object descriptor bundles them
 * with the root name and namespace. serializeStruct then writes each non-null property, passing
 * nested structures to their own document serializers and enums as their value strings, and the
 * serializer's buffer is returned as a ByteArray.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.RestoreRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.xml.XmlSerializer

public fun serializeRestoreRequestPayloadWithXmlNameRestoreRequest(input: RestoreRequest): ByteArray {
    
    // A new serializer is made on each call, so no output state is shared between calls.
    val serializer = XmlSerializer()
    // Descriptors are rebuilt on each call, and the element name given here is the tag written for
    // that property.
    val DAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Days"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Description"))
    val GLACIERJOBPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("GlacierJobParameters"))
    val OUTPUTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("OutputLocation"))
    val SELECTPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("SelectParameters"))
    val TIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Tier"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("RestoreRequest"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(DAYS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(GLACIERJOBPARAMETERS_DESCRIPTOR)
        field(OUTPUTLOCATION_DESCRIPTOR)
        field(SELECTPARAMETERS_DESCRIPTOR)
        field(TIER_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each property is written only when it is non-null, so an unset property produces no
        // element, and fields appear in the order of these calls.
        input.days?.let { field(DAYS_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.glacierJobParameters?.let { field(GLACIERJOBPARAMETERS_DESCRIPTOR, it, ::serializeGlacierJobParametersDocument) }
        input.outputLocation?.let { field(OUTPUTLOCATION_DESCRIPTOR, it, ::serializeOutputLocationDocument) }
        input.selectParameters?.let { field(SELECTPARAMETERS_DESCRIPTOR, it, ::serializeSelectParametersDocument) }
        // Enums are written as their value string.
        input.tier?.let { field(TIER_DESCRIPTOR, it.value) }
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
