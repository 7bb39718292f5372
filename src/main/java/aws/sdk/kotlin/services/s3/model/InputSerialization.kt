package aws.sdk.kotlin.services.s3.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * Describes the serialization format of the object.
 *
 * @param compressionType
 * Specifies object's compression format.
 *
 * @param csv
 * Describes the serialization of a CSV-encoded object.
 *
 * @param json
 * Specifies JSON as object's input serialization format.
 *
 * @param parquet
 * Specifies Parquet as object's input serialization format.
 */
public class InputSerialization private constructor(builder: Builder) {
    /**
     * Any combination of compressionType, csv, json and parquet may be set, including none or
     * several formats at once, since build() checks none of them.
     */
    public val compressionType: CompressionType? = builder.compressionType
    public val csv: CsvInput? = builder.csv
    public val json: JsonInput? = builder.json
    public val parquet: ParquetInput? = builder.parquet

    public override fun toString(): String = buildString {
        append("InputSerialization(")
        append("compressionType=$compressionType,")
        append("csv=$csv,")
        append("json=$json,")
        append("parquet=$parquet")
        append(")")
    }

    /**
     * Uses the same fields as equals so equal instances hash alike, and each null counts as 0, so
     * an instance with all four fields null hashes to 0.
     */
    public override fun hashCode(): Int {
        var result = compressionType?.hashCode() ?: 0
        result = 31 * result + (csv?.hashCode() ?: 0)
        result = 31 * result + (json?.hashCode() ?: 0)
        result = 31 * result + (parquet?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class rather than an is-check, which keeps equality symmetric.
        if (other == null || this::class != other::class) return false

        other as InputSerialization

        if (compressionType != other.compressionType) return false
        if (csv != other.csv) return false
        if (json != other.json) return false
        if (parquet != other.parquet) return false

        return true
    }

    /**
     * Returns a copy of this [InputSerialization] with mutable properties from this instance and then modifies
     * the copy with a mutable builder DSL.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): InputSerialization = Builder(this).apply(block).build()

    public companion object {
        @OptIn(ExperimentalContracts::class)
        public inline operator fun invoke(block: Builder.() -> Unit): InputSerialization {
            // The contract lets callers assign captured vals inside block, since it is guaranteed
            // to run exactly once.
            contract {
                callsInPlace(block, InvocationKind.EXACTLY_ONCE)
            }
            return Builder().apply(block).build()
        }
    }

    @SdkDsl
    public class Builder {
        public var compressionType: CompressionType? = null

        public var csv: CsvInput? = null

        public var json: JsonInput? = null

        public var parquet: ParquetInput? = null

        public constructor()

        /**
         * Constructs from [InputSerialization] with mutable properties from this instance that can be updated.
         *
         * @param x The [InputSerialization] instance to copy from.
         */
        public constructor(x: InputSerialization) : this() {
            // Nested values are copied by reference, so the builder and the source instance share
            // the same CsvInput, JsonInput and ParquetInput objects.
            this.compressionType = x.compressionType
            this.csv = x.csv
            this.json = x.json
            this.parquet = x.parquet
        }

        public fun build(): InputSerialization = InputSerialization(this)

        /**
         * Sets the value for `csv`.
         */
        @OptIn(ExperimentalContracts::class)
        public inline fun csv(block: CsvInput.Builder.() -> Unit) {
            contract {
                callsInPlace(block, InvocationKind.EXACTLY_ONCE)
            }
            // This builds a fresh CsvInput and replaces any earlier csv value instead of merging
            // into it.
            csv = CsvInput.Builder().apply(block).build()
        }

        /**
         * Sets the value for `json`.
         */
        @OptIn(ExperimentalContracts::class)
        public inline fun json(block: JsonInput.Builder.() -> Unit) {
            contract {
                callsInPlace(block, InvocationKind.EXACTLY_ONCE)
            }
            json = JsonInput.Builder().apply(block).build()
        }

        /**
         * Sets the value for `parquet`.
         */
        @OptIn(ExperimentalContracts::class)
        public inline fun parquet(block: ParquetInput.Builder.() -> Unit) {
            contract {
                callsInPlace(block, InvocationKind.EXACTLY_ONCE)
            }
            parquet = ParquetInput.Builder().apply(block).build()
        }

        /**
         * No field here is required, so there is nothing to default.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
