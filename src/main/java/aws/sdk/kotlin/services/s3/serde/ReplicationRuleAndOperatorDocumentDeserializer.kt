/*
 * Reads one ReplicationRuleAndOperator element by pulling child tags with nextTag until it returns
 * null. Each recognised child fills a builder, and the built value is returned at the end.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ReplicationRuleAndOperator
import aws.smithy.kotlin.runtime.collections.createOrAppend
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeReplicationRuleAndOperatorDocument(reader: XmlTagReader): ReplicationRuleAndOperator {
    val builder = ReplicationRuleAndOperator.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
    when (curr.tagName) {
    "Prefix" -> builder.prefix = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#Prefix`)", it) }
    "Tag" -> {
        val el = deserializeTagDocument(curr)
    // Tag may repeat. Each occurrence is combined with the current builder.tags by createOrAppend
    // and stored back, so one Tag does not replace another.
    builder.tags = createOrAppend(builder.tags, el)
    }
    else -> Unit // ignore unknown member
    }
    // drop runs for every child, whether handled or ignored, before the next nextTag call.
    curr.drop()
    }

    builder.correctErrors()
    return builder.build()
    }
