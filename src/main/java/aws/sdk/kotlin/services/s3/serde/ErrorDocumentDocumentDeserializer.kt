/*
 * Reads an ErrorDocument element into an ErrorDocument model; Key is its only recognised child.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ErrorDocument
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeErrorDocumentDocument(reader: XmlTagReader): ErrorDocument {
    val builder = ErrorDocument.Builder()
    // <ErrorDocument> properties
    with(builder) {
        while (true) {
            // Child tags are read until nextTag returns null; a Key whose data fails to read
            // raises a DeserializationException, and any other tag is only dropped.
            val tag = reader.nextTag() ?: break
            when (tag.tagName) {

                "Key" -> key = tag.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ObjectKey`)", it) }

                // no else -- ignore unexpected tags for forward compatibility
            }
            tag.drop()
        }
    }

    builder.correctErrors()
    return builder.build()
}
