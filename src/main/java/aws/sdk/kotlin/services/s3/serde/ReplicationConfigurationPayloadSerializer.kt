/*
 * Turns a ReplicationConfiguration into the XML request body bytes. Descriptors describe a
 * ReplicationConfiguration root in the S3 namespace with a Role string and a Rule list. That
 * struct is then written through a single XmlSerializer, and each rule is handed to
 * serializeReplicationRuleDocument.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ReplicationConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.Flattened
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.xml.XmlSerializer

internal fun serializeReplicationConfigurationPayloadWithXmlNameReplicationConfiguration(input: ReplicationConfiguration): ByteArray {
        val serializer = XmlSerializer()
        val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Role"))
        // Flattened writes each rule as its own Rule element directly under the root, with no
        // wrapping list element, so two rules produce two sibling Rule tags.
        val RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Rule"), Flattened)
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(XmlSerialName("ReplicationConfiguration"))
            trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
            field(ROLE_DESCRIPTOR)
            field(RULES_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            field(ROLE_DESCRIPTOR, input.role)
            listField(RULES_DESCRIPTOR) {
                for (el0 in input.rules) {
                    // asSdkSerializable pairs the rule with serializeReplicationRuleDocument so
                    // that the rule writes into this same serializer, nested inside the current
                    // Rule element.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeReplicationRuleDocument))
                }
            }
        }
        // The bytes are taken only after serializeStruct has returned, so the root element has
        // already been closed.
        return serializer.toByteArray()
    }
