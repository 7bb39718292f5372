/*
 * Collects each Tag child of a tag-set element into a list in document order using the Tag reader,
 * skipping other children, so an element with no Tag children yields an empty list.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Tag
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

fun deserializeTagSetShape(reader: XmlTagReader): List<Tag> {
    val result = mutableListOf<Tag>()
    do {
            val curr = reader.nextTag() ?: break
            when (curr.tagName) {
                "Tag" -> {
                    val el = deserializeTagDocument(curr)
                    result.add(el)
                }
                else -> { }
            }
            curr.drop() // skip any/all unknown nested tags
        } while (true)
    return result
}
