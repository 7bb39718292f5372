/*
 * Writes an Sses3 value as an empty structure: the descriptor declares no fields, and nothing from
 * input is written.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Sses3
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer

public fun serializeSses3Document(serializer: Serializer, input: Sses3) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {  }
    serializer.beginStruct(OBJ_DESCRIPTOR).endStruct()
}
