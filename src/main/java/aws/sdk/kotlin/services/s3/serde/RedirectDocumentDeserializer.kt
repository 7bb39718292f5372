/*
 * Reads the children of an S3 Redirect XML element into a Redirect model, one tag at a time. It
 * throws DeserializationException when the text of a recognised element cannot be read, or, for
 * Protocol, cannot be mapped to an enum value.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Protocol
import aws.sdk.kotlin.services.s3.model.Redirect
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeRedirectDocument(reader: XmlTagReader): Redirect {
    val builder = Redirect.Builder()
    while (true) {
        // nextTag returns null once this element has no more children, which ends the loop.
        // Unknown tag names fall into the empty else branch and are skipped.
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "HostName" -> {
                // If a tag repeats, the later value overwrites the earlier one.
                builder.hostName = curr.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#HostName`)", it) }
            }
            "HttpRedirectCode" -> {
                builder.httpRedirectCode = curr.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#HttpRedirectCode`)", it) }
            }
            "Protocol" -> {
                // fromValue runs inside mapCatching, so a failure to read the text or to convert
                // it raises the same DeserializationException.
                builder.protocol = curr.tryData()
                    .mapCatching { Protocol.fromValue(it) }
                    .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#Protocol`)", it) }
            }
            "ReplaceKeyPrefixWith" -> {
                builder.replaceKeyPrefixWith = curr.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ReplaceKeyPrefixWith`)", it) }
            }
            "ReplaceKeyWith" -> {
                builder.replaceKeyWith = curr.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ReplaceKeyWith`)", it) }
            }
            else -> {}
        }
        // drop is called for every child, matched or not, so the reader has moved past it before
        // the next nextTag call.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
