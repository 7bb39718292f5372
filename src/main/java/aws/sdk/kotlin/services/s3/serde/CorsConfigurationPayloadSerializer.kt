/*
 * Turns a CorsConfiguration into XML bytes. The output is a CORSConfiguration root element in the
 * S3 namespace, holding one CORSRule element per rule, and serializeCorsRuleDocument writes each
 * rule.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.CorsConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.Flattened
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.serde.xml.XmlSerializer

fun serializeCorsConfigurationPayloadWithXmlNameCORSConfiguration(input: CorsConfiguration): ByteArray {;    val serializer = XmlSerializer()
    // Flattened places each rule directly under the root as its own CORSRule element, with no
    // extra element wrapping the list.
    val CORSRULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("CORSRule"), Flattened)
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("CORSConfiguration"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(CORSRULES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        listField(CORSRULES_DESCRIPTOR) {
            // Rules are written in their list order.
            for (el0 in input.corsRules) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeCorsRuleDocument))
            }
        }
    }
    return serializer.toByteArray()
}
