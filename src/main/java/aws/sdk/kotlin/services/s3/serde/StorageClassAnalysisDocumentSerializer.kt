/*
 * Writes a StorageClassAnalysis as an XML struct in the S3 namespace. The descriptors for the
 * element and its single DataExport field are rebuilt on each call. The struct is then opened, the
 * field is written if present, and the struct is closed.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.StorageClassAnalysis
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

fun serializeStorageClassAnalysisDocument(serializer: Serializer, input: StorageClassAnalysis) {
    val DATAEXPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("DataExport"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("StorageClassAnalysis"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(DATAEXPORT_DESCRIPTOR)
    }

    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // A null dataExport emits no DataExport element at all, while a present one has its contents
    // written by the nested serializer.
    input.dataExport?.let { struct.field(DATAEXPORT_DESCRIPTOR, it, ::serializeStorageClassAnalysisDataExportDocument) }
    struct.endStruct()
}
