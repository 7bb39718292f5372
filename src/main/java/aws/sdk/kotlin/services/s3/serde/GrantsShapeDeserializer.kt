/*
 * Collects every Grant child of the reader into a list in document order, parsing each one with
 * deserializeGrantDocument. Other children are skipped, and an element with no Grant children
 * yields an empty list.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Grant
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

@OptIn(aws.smithy.kotlin.runtime.InternalApi::class)
 fun deserializeGrantsShape(reader: XmlTagReader): List<Grant> {
    val result0 = mutableListOf<Grant>()
    loop@while (true) {
        val curr = reader.nextTag() ?: break@loop
        if (curr.tagName == "Grant") {
            val el = deserializeGrantDocument(curr)
            result0.add(el)
        }
        curr.drop()
    }
    return result0
}
