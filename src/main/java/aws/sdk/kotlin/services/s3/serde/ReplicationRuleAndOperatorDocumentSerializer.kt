/*
 * Writes a ReplicationRuleAndOperator into a serializer that the caller supplies, so it can nest
 * inside a larger document such as a rule filter. An optional Prefix and a flattened list of Tag
 * elements are emitted, and each tag is delegated to serializeTagDocument.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ReplicationRuleAndOperator
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.Flattened
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun serializeReplicationRuleAndOperatorDocument(serializer: Serializer, input: ReplicationRuleAndOperator) {
        val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Prefix"))
        // Flattened means each tag becomes a sibling Tag element inside this struct rather than
        // being wrapped in a list element.
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Tag"), Flattened)
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(XmlSerialName("ReplicationRuleAndOperator"))
            trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
            field(PREFIX_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
                // A null prefix is left out entirely rather than written as an empty element.
                input.prefix?.let{field(PREFIX_DESCRIPTOR, it)}
        // A null tags list skips listField completely. An empty list still enters listField, but
        // with no elements to write.
        input.tags?.let{list ->
        listField(TAGS_DESCRIPTOR) {
                for (el0 in list) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
        }
    }
