/*
 * Parses a raw XML byte payload into an IntelligentTieringConfiguration.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.IntelligentTieringConfiguration
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

fun deserializeIntelligentTieringConfigurationPayload(payload: ByteArray): IntelligentTieringConfiguration {
    val root = xmlTagReader(payload)
    // The document deserializer does the parsing, starting from a reader on the payload's root
    // element.
    return deserializeIntelligentTieringConfigurationDocument(root)
}
