/*
 * Reads a FilterRule element into its model by setting Name and Value from the matching child tags
 * until the reader has none left.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.FilterRule
import aws.sdk.kotlin.services.s3.model.FilterRuleName
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeFilterRuleDocument(reader: XmlTagReader): FilterRule {
    val builder = FilterRule.Builder()
    // <FilterRule> properties
    with(builder) {
        while (true) {
            val tag = reader.nextTag() ?: break
            // Name is turned into a FilterRuleName through fromValue inside mapCatching, so a
            // failure there or while reading the tag data becomes a DeserializationException for
            // the enum shape; Value is kept as plain text, and unknown tags are dropped.
            when (tag.tagName) {

                "Name" -> name = tag.tryData()
                    .mapCatching { FilterRuleName.fromValue(it) }
                    .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#FilterRuleName`)", it) }

                "Value" -> value = tag.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#FilterRuleValue`)", it) }

                // no else -- ignore unexpected tags for forward compatibility
            }
            tag.drop()
        }
    }

    builder.correctErrors()
    return builder.build()
}
