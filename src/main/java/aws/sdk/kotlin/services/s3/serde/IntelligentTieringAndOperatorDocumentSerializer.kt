/*
 * Writes an IntelligentTieringAndOperator struct through a Serializer the caller supplies: the
 * Prefix text first, then one Tag element per list entry. The descriptors sit in a private object
 * built once on first use and reused by every call.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.IntelligentTieringAndOperator
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.Flattened
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

fun serializeIntelligentTieringAndOperatorDocument(serializer: Serializer, input: IntelligentTieringAndOperator) {
    serializer.serializeStruct(IntelligentTieringAndOperatorSerialDescriptor.OBJ_DESCRIPTOR) {
        // A null prefix writes no Prefix element.
        input.prefix?.let { field(IntelligentTieringAndOperatorSerialDescriptor.PREFIX_DESCRIPTOR, it) }
        // A null list is left out and writes no Tag elements.
        input.tags?.let { list ->
            listField(IntelligentTieringAndOperatorSerialDescriptor.TAGS_DESCRIPTOR) {
                for (el0 in list) {
                    // asSdkSerializable pairs each tag with serializeTagDocument, so that function
                    // writes the tag's contents. Tags [a, b] produce two sibling Tag elements in
                    // list order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
    }
}

private object IntelligentTieringAndOperatorSerialDescriptor {
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Prefix"))
    /**
     * Flattened writes each tag as a sibling Tag element with no wrapping list element. The
     * deserializer reads this shape back by appending repeated Tag elements.
     */
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Tag"), Flattened)
    /**
     * Both field descriptors are registered on the root, Prefix first and then Tag.
     */
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("IntelligentTieringAndOperator"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(PREFIX_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
}
