/*
 * Reads the child tags of an S3 Error element into an Error model through its builder, then calls
 * correctErrors on that builder before building the result.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Error
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeErrorDocument(reader: XmlTagReader): Error {
    val builder = Error.Builder()
    // <Error> properties
    with(builder) {
        while (true) {
            // The loop ends when nextTag returns null; each recognised tag name sets the matching
            // builder property, and a tag whose data can't be read is turned into a
            // DeserializationException naming the expected shape.
            val tag = reader.nextTag() ?: break
            when (tag.tagName) {

                "Message" -> message = tag.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#Message`)", it) }

                "Key" -> key = tag.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ObjectKey`)", it) }

                "Code" -> code = tag.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#Code`)", it) }

                "VersionId" -> versionId = tag.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ObjectVersionId`)", it) }

                // no else -- ignore unexpected tags for forward compatibility
            }
            // drop runs on every tag, matched or ignored, before the next nextTag call.
            tag.drop()
        }
    }

    builder.correctErrors()
    return builder.build()
}
