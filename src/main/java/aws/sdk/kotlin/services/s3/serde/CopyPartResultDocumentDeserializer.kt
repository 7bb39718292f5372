/*
 * Reads a CopyPartResult from an XML element by walking its child tags one at a time and copying
 * the text of each known tag into a builder, then builds the result when no children remain.
 * Unknown tags are skipped, and a repeated tag overwrites the earlier value. Text that cannot be
 * read or parsed stops the read with a DeserializationException.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.CopyPartResult
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseTimestamp
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeCopyPartResultDocument(reader: XmlTagReader): CopyPartResult {
    val builder = CopyPartResult.Builder()
    // nextTag returns null once the element has no more children, and that is the only way out of
    // the loop.
    while (true) {;        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "ChecksumCRC32C" -> {                builder.checksumCrc32C = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ChecksumCRC32C`)", it) }            }
            "ChecksumSHA256" -> {                builder.checksumSha256 = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ChecksumSHA256`)", it) }            }
            "ETag" -> {                builder.eTag = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ETag`)", it) }            }
            "ChecksumSHA1" -> {                builder.checksumSha1 = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ChecksumSHA1`)", it) }            }
            "ChecksumCRC32" -> {                builder.checksumCrc32 = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ChecksumCRC32`)", it) }            }
            "LastModified" -> {
                // LastModified text must be an ISO 8601 timestamp; any other form fails the parse
                // and throws, so the field is never left silently unset.
                builder.lastModified = curr.tryData().parseTimestamp(TimestampFormat.ISO_8601).getOrElse { throw DeserializationException("expected (timestamp: `com.amazonaws.s3#LastModified`)", it) }
            }
        }
        // Drop runs for every child, matched or not, before the next nextTag call.
        curr.drop()
    }
    return builder.correctErrors().build()
}
