/*
 * Parses a raw XML byte payload and hands its root element to deserializeStatsDocument.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Stats
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

public fun deserializeStatsPayload(payload: ByteArray): Stats {
    val root = xmlTagReader(payload)
    return deserializeStatsDocument(root)
}
