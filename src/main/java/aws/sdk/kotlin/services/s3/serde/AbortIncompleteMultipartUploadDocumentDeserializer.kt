/*
 * Reads an AbortIncompleteMultipartUpload element from XML by walking its child tags and copying
 * the one it knows into a builder.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.AbortIncompleteMultipartUpload
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseInt
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeAbortIncompleteMultipartUploadDocument(reader: XmlTagReader): AbortIncompleteMultipartUpload {
    val builder = AbortIncompleteMultipartUpload.Builder()
    while (true) {
        // nextTag returns null once no child tags remain.
        val curr = reader.nextTag() ?: break
        // Tag names are matched exactly. A repeated DaysAfterInitiation overwrites the earlier
        // value, so the last one wins, and an absent one leaves the field unassigned.
        when (curr.tagName) {
            "DaysAfterInitiation" -> {
                // A non-integer value fails the whole document with the parse error as its cause,
                // rather than leaving the field unset.
                builder.daysAfterInitiation = curr.tryData()
                    .parseInt()
                    .getOrElse { throw DeserializationException("expected (integer: `com.amazonaws.s3#DaysAfterInitiation`)", it) }
            }
            else -> {}
        }
        // Every child is dropped, including unknown tags, so the reader moves on to the next
        // sibling.
        curr.drop()
    }

    // For example, a DaysAfterInitiation child holding 7 yields daysAfterInitiation = 7 once
    // correctErrors and build have run on the builder.
    return builder.correctErrors()
        .build()
}
