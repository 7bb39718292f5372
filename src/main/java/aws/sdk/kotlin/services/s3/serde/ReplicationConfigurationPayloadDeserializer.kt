/*
 * Parses a raw XML body and reads its root element as a ReplicationConfiguration.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.ReplicationConfiguration
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

internal fun deserializeReplicationConfigurationPayload(payload: ByteArray): ReplicationConfiguration {
    val root = xmlTagReader(payload)
    return deserializeReplicationConfigurationDocument(root)
}
