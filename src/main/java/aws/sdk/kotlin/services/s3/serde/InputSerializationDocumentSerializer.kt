/*
 * Writes an InputSerialization struct through a Serializer the caller supplies, handing each
 * nested format to its own document serializer and writing the compression type as text. The
 * descriptors live in a private object that is initialised once on first use and shared by every
 * call, instead of being rebuilt per call.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.InputSerialization
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Writes an InputSerialization element. Null properties are left out entirely rather than written
 * as empty elements.
 */
fun serializeInputSerializationDocument(serializer: Serializer, input: InputSerialization) {
    // serializeStruct opens the root element from OBJ_DESCRIPTOR, runs the block and closes it, so
    // fields come out in the block's order: CSV, CompressionType, JSON, then Parquet.
    serializer.serializeStruct(InputSerializationSerialDescriptor.OBJ_DESCRIPTOR) {
        // Nested structs pass a function reference, so serializeCsvInputDocument writes the CSV
        // element's contents into the same serializer.
        input.csv?.let { field(InputSerializationSerialDescriptor.CSV_DESCRIPTOR, it, ::serializeCsvInputDocument) }
        // The enum is written as its string value.
        input.compressionType?.let { field(InputSerializationSerialDescriptor.COMPRESSIONTYPE_DESCRIPTOR, it.value) }
        input.json?.let { field(InputSerializationSerialDescriptor.JSON_DESCRIPTOR, it, ::serializeJsonInputDocument) }
        input.parquet?.let { field(InputSerializationSerialDescriptor.PARQUET_DESCRIPTOR, it, ::serializeParquetInputDocument) }
    }
}

private object InputSerializationSerialDescriptor {
    /**
     * The Struct kind marks CSV, JSON and Parquet as nested elements, while CompressionType has
     * the Enum kind and is written as plain text.
     */
    val CSV_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("CSV"))
    val COMPRESSIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, XmlSerialName("CompressionType"))
    val JSON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("JSON"))
    val PARQUET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("Parquet"))
    /**
     * Sets the root element name and namespace. Every field written in the struct body is also
     * registered here.
     */
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InputSerialization"))
        trait(XmlNamespace("http://s3.amazonaws.com/doc/2006-03-01/"))
        field(CSV_DESCRIPTOR)
        field(COMPRESSIONTYPE_DESCRIPTOR)
        field(JSON_DESCRIPTOR)
        field(PARQUET_DESCRIPTOR)
    }
}
