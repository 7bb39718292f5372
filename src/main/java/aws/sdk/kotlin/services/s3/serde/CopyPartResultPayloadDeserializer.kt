/*
 * Wraps raw XML bytes in a tag reader and passes its root element to the document deserializer.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.CopyPartResult
import aws.smithy.kotlin.runtime.serde.xml.xmlTagReader

fun deserializeCopyPartResultPayload(payload: ByteArray): CopyPartResult {;    val root = xmlTagReader(payload)
    return deserializeCopyPartResultDocument(root)
}
