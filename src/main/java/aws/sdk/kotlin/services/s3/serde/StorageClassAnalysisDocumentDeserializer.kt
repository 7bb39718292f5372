/*
 * Reads a StorageClassAnalysis element from XML by walking its child tags, passing each DataExport
 * child to the data-export reader and skipping all others.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.StorageClassAnalysis
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

fun deserializeStorageClassAnalysisDocument(reader: XmlTagReader): StorageClassAnalysis {
val builder = StorageClassAnalysis.Builder()
    loop@do {
            // A null tag means the children are used up, which is the only way the loop ends.
            val curr = reader.nextTag() ?: break@loop
            when (curr.tagName){
                "DataExport" -> builder.dataExport = deserializeStorageClassAnalysisDataExportDocument(curr)
                else -> { } // ignore unknown tags for resiliency
            }
            curr.drop() // skip any/all unknown nested tags
        } while (true)
    // correctErrors runs before build on the normal exit path.
    builder.correctErrors()
    return builder.build()
}
