/*
 * Reads a Tag element from XML, taking the text of its Key and Value children and ignoring any
 * others, then builds the Tag.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Tag
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeTagDocument(reader: XmlTagReader): Tag {
    val builder = Tag.Builder()
    loop@do {
            val curr = reader.nextTag() ?: break@loop
            when (curr.tagName){
                "Key" -> builder.key = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ObjectKey`)", it) }
                "Value" -> builder.value = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#Value`)", it) }
                else -> { } // ignore unknown tags for resiliency
            }
            curr.drop() // skip any/all unknown nested tags
        } while (true)
    builder.correctErrors()
    return builder.build()
}
