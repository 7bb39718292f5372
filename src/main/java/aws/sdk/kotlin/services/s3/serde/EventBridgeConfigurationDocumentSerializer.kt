/*
 * Writes an EventBridgeConfiguration as an empty struct: its object descriptor has no fields, name
 * or namespace, and nothing is read from the input.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.EventBridgeConfiguration
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer

internal fun serializeEventBridgeConfigurationDocument(serializer: Serializer, input: EventBridgeConfiguration) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)

    struct.endStruct()
}
