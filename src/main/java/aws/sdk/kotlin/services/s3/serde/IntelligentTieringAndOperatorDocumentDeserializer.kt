/*
 * Reads an IntelligentTieringAndOperator element from XML, taking an optional Prefix and any
 * number of Tag children into a builder.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.IntelligentTieringAndOperator
import aws.smithy.kotlin.runtime.collections.createOrAppend
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeIntelligentTieringAndOperatorDocument(reader: XmlTagReader): IntelligentTieringAndOperator {
    val builder = IntelligentTieringAndOperator.Builder()
    while (true) {
        // A null result means the element has no more child tags, which ends the loop.
        val curr = reader.nextTag()
            ?: break
        when (curr.tagName) {
            "Prefix" -> builder.prefix = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#Prefix`)", it) }
            "Tag" -> {
                // Each Tag is read from its own subtree by deserializeTagDocument, so three Tag
                // siblings give a list of three in document order.
                val el = deserializeTagDocument(curr)
                // Tag elements repeat without a wrapper, so each one is appended to the list.
                builder.tags = createOrAppend(builder.tags, el)
            }
        }
        // Consumes the rest of the child, including unknown tags, so the next read starts at its
        // sibling.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
