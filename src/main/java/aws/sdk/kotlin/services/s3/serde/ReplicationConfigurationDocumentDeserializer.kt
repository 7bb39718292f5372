/*
 * Reads a ReplicationConfiguration XML element. Role text goes straight into the builder, and each
 * Rule child is passed to deserializeReplicationRuleDocument, with the results collected in
 * document order.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ReplicationConfiguration
import aws.smithy.kotlin.runtime.collections.createOrAppend
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeReplicationConfigurationDocument(reader: XmlTagReader): ReplicationConfiguration {
    val builder = ReplicationConfiguration.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "Role" -> {
                builder.role = curr.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#Role`)", it) }
            }
            "Rule" -> {
                val el = deserializeReplicationRuleDocument(curr)
                // createOrAppend starts the list at the first Rule and appends after that, so
                // three Rule elements give a list of three. With no Rule elements, the builder's
                // rules stays null until correctErrors runs.
                builder.rules = createOrAppend(builder.rules, el)
            }
            else -> {}
        }
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
