/*
 * Writes an AnalyticsFilter union as an XML AnalyticsFilter element in the S3 document namespace,
 * with one child element for the variant that is set. And and Tag values are handed to their own
 * document serializers, while Prefix is written as a plain string.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.AnalyticsFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun serializeAnalyticsFilterDocument(serializer: Serializer, input: AnalyticsFilter): Unit {
    val AND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("And"))
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Prefix"))
    val TAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Tag"))
    // The object descriptor supplies the root element name and namespace that beginStruct uses. It
    // also registers all three variant fields, although only one of them is written per call.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("AnalyticsFilter"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(AND_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
        field(TAG_DESCRIPTOR)
    }

    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // The when covers each sealed variant. SdkUnknown has no wire form here and throws
    // SerializationException instead of writing a field.
    when (input) {
        is AnalyticsFilter.And -> struct.field(AND_DESCRIPTOR, input.value, ::serializeAnalyticsAndOperatorDocument)
        is AnalyticsFilter.Prefix -> struct.field(PREFIX_DESCRIPTOR, input.value)
        is AnalyticsFilter.Tag -> struct.field(TAG_DESCRIPTOR, input.value, ::serializeTagDocument)
        is AnalyticsFilter.SdkUnknown -> throw SerializationException(
            "Cannot serialize SdkUnknown"
        )
    }
    struct.endStruct()
}
