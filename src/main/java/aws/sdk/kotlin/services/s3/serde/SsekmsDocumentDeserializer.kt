/*
 * Reads an SSE-KMS XML element into a Ssekms builder, taking the KeyId text as a plain string.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Ssekms
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

public fun deserializeSsekmsDocument(reader: XmlTagReader): Ssekms {
    val builder = Ssekms.Builder()
    while (true) {
        val curr0 = reader.nextTag() ?: break
        // Only KeyId is read; drop skips any other child tag, and a repeated KeyId overwrites the
        // earlier value.
        when (curr0.tagName) {
            "KeyId" -> builder.keyId = curr0
                .tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#SSEKMSKeyId`)", it) }
        }
        curr0.drop()
    }
    builder.correctErrors()
    return builder.build()
}
