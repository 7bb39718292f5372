/*
 * Opens an XML tag reader on the raw byte payload and hands it to the document deserializer above.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PublicAccessBlockConfiguration
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

fun deserializePublicAccessBlockConfigurationPayload(payload: ByteArray): PublicAccessBlockConfiguration {
    val root = xmlTagReader(payload)
    return deserializePublicAccessBlockConfigurationDocument(root)
}
