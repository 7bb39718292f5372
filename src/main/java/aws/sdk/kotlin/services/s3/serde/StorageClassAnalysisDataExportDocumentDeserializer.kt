/*
 * Reads a StorageClassAnalysisDataExport XML element, converting the OutputSchemaVersion text to
 * its enum and handing the Destination child to deserializeAnalyticsExportDestinationDocument,
 * then builds the model.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.StorageClassAnalysisDataExport
import aws.sdk.kotlin.services.s3.model.StorageClassAnalysisSchemaVersion
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

/**
 *  Container for data related to the storage class analysis for an Amazon S3 bucket for export.
 */
public fun deserializeStorageClassAnalysisDataExportDocument(reader: XmlTagReader): StorageClassAnalysisDataExport {
    val builder = StorageClassAnalysisDataExport.Builder()
    while (true) {
        val curr0 = reader.nextTag() ?: break
        // Destination passes the child tag reader itself, so the nested deserializer reads only
        // that element's children; if fromValue throws, mapCatching captures the error and
        // getOrElse rethrows it as DeserializationException.
        when (curr0.tagName) {
            "OutputSchemaVersion" -> builder.outputSchemaVersion = curr0
                .tryData()
                .mapCatching { StorageClassAnalysisSchemaVersion.fromValue(it) }
                .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#StorageClassAnalysisSchemaVersion`)", it) }
            "Destination" -> builder.destination = deserializeAnalyticsExportDestinationDocument(curr0)
        }
        curr0.drop()
    }
    builder.correctErrors()
    return builder.build()
}
