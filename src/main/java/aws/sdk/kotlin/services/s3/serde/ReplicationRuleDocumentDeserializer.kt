/*
 * Builds a ReplicationRule from its XML element by looping over child tags. Scalar children are
 * parsed from tag text, while structured children are passed to their own document deserializers.
 * Any failure in parsing a scalar is rethrown as a DeserializationException.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ReplicationRule
import aws.sdk.kotlin.services.s3.model.ReplicationRuleStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseInt
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializeReplicationRuleDocument(reader: XmlTagReader): ReplicationRule {
    val builder = ReplicationRule.Builder()
    while (true) {
        val curr = reader.nextTag() ?: break
    // Each case assigns a value rather than accumulating one, so if a tag such as ID appears
    // twice, the later value wins.
    when (curr.tagName) {
    "Prefix" -> builder.prefix = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#Prefix`)", it) }
    "Status" -> builder.status = curr.tryData().mapCatching{ ReplicationRuleStatus.fromValue(it) }.getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#ReplicationRuleStatus`)", it) }
    "Priority" -> builder.priority = curr.tryData().parseInt().getOrElse { throw DeserializationException("expected (integer: `com.amazonaws.s3#Priority`)", it) }
    "ID" -> builder.id = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ID`)", it) }
    "DeleteMarkerReplication" -> builder.deleteMarkerReplication = deserializeDeleteMarkerReplicationDocument(curr)
    "Destination" -> builder.destination = deserializeDestinationDocument(curr)
    "ExistingObjectReplication" -> builder.existingObjectReplication = deserializeExistingObjectReplicationDocument(curr)
    "SourceSelectionCriteria" -> builder.sourceSelectionCriteria = deserializeSourceSelectionCriteriaDocument(curr)
    "Filter" -> builder.filter = deserializeReplicationRuleFilterDocument(curr)
    else -> Unit // ignore unknown member
    }
    curr.drop()
    }

    builder.correctErrors()
    return builder.build()
    }
