/*
 * Builds a RoutingRule from an element's child tags, passing Condition and Redirect to their own
 * deserializers and ignoring any other tag.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.RoutingRule
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader

internal fun deserializeRoutingRuleDocument(reader: XmlTagReader): RoutingRule {
    val builder = RoutingRule.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "Condition" -> builder.condition = deserializeConditionDocument(curr)
            "Redirect" -> builder.redirect = deserializeRedirectDocument(curr)
        }
        // Every child is dropped, whether matched or not, before the next tag is read.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
