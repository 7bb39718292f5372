/*
 * Reads a Condition from the child tags of an XML element, copying the two recognized string tags
 * into a builder and building the result once no child tags remain.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Condition
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeConditionDocument(reader: XmlTagReader): Condition {
    val builder = Condition.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        // A repeated tag overwrites the earlier value, and tags with any other name are ignored;
        // unreadable text becomes a DeserializationException.
        when (curr.tagName) {
            "HttpErrorCodeReturnedEquals" -> builder.httpErrorCodeReturnedEquals = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#HttpErrorCodeReturnedEquals`)", it) }
            "KeyPrefixEquals" -> builder.keyPrefixEquals = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#KeyPrefixEquals`)", it) }
        }
        // Every tag is dropped, matched or not, so its leftover content is skipped before the next
        // tag is read.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
