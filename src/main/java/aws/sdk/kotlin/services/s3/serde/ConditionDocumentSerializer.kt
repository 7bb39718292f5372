/*
 * Writes a Condition as an XML Condition element in the S3 namespace, with one string child per
 * non-null property. The field descriptors are built on each call and shared between the object
 * descriptor and the field writes, so element names stay in step.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Condition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun serializeConditionDocument(serializer: Serializer, input: Condition) {
    val HTTPERRORCODERETURNEDEQUALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("HttpErrorCodeReturnedEquals"))
    val KEYPREFIXEQUALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("KeyPrefixEquals"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Condition"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(HTTPERRORCODERETURNEDEQUALS_DESCRIPTOR)
        field(KEYPREFIXEQUALS_DESCRIPTOR)
    }
    // Fields must be written between beginStruct and endStruct, which open and close the Condition
    // element.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Null properties are left out rather than written empty, so a Condition with both fields
        // null gives an empty Condition element.
        input.httpErrorCodeReturnedEquals?.let { field(HTTPERRORCODERETURNEDEQUALS_DESCRIPTOR, it) }
        input.keyPrefixEquals?.let { field(KEYPREFIXEQUALS_DESCRIPTOR, it) }
    }.endStruct()
}
