/*
 * Writes a ReplicaModifications model as a ReplicaModifications XML element in the S3 namespace,
 * holding a single Status element typed as an enum.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ReplicaModifications
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun serializeReplicaModificationsDocument(serializer: Serializer, input: ReplicaModifications) {
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("Status"))
    val objDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("ReplicaModifications"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))

        field(STATUS_DESCRIPTOR)
    }

    // beginStruct opens the element described by objDescriptor and endStruct closes it, so the
    // field write has to happen between the two calls.
    val struct = serializer.beginStruct(objDescriptor)
    // Written unconditionally, so every ReplicaModifications document contains a Status element.
    struct.field(STATUS_DESCRIPTOR, input.status.value)
    struct.endStruct()
}
