/*
 * Reads the child elements of one XML tiering element into a Tiering builder and builds it,
 * parsing Days as an integer and AccessTier as an enum value; an unparsable value raises
 * DeserializationException naming the expected shape.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.IntelligentTieringAccessTier
import aws.sdk.kotlin.services.s3.model.Tiering
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseInt
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeTieringDocument(reader: XmlTagReader) : Tiering {
    val builder = Tiering.Builder()

    while (true) {
        // A null tag means the enclosing element has no more children, which ends the loop.
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "Days" -> builder.days = curr.tryData()
                    .parseInt()
                    .getOrElse { throw DeserializationException("expected (integer: `com.amazonaws.s3#IntelligentTieringDays`)", it) }
            "AccessTier" -> builder.accessTier = curr.tryData()
                    .mapCatching { IntelligentTieringAccessTier.fromValue(it) }
                    .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#IntelligentTieringAccessTier`)", it) }
        }
        // Dropping each child, including tags matched by no branch, moves the reader past that
        // child's content before the next nextTag call.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
