package aws.sdk.kotlin.services.s3.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * Specifies the S3 Intelligent-Tiering configuration for an Amazon S3 bucket.
 *
 * @param filter
 * Specifies a bucket filter. The configuration only includes objects that meet the filter's criteria.
 *
 * @param id
 * The ID used to identify the S3 Intelligent-Tiering configuration.
 *
 * @param status
 * Specifies the status of the configuration.
 *
 * @param tierings
 * Specifies the S3 Intelligent-Tiering storage class tier of the configuration.
 */
public class IntelligentTieringConfiguration private constructor(builder: Builder) {
    public val filter: IntelligentTieringFilter? = builder.filter
    /**
     * build() throws IllegalArgumentException with this message when id is null; status and
     * tierings below behave the same way, while filter may stay null.
     */
    public val id: String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val status: IntelligentTieringStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val tierings: List<Tiering> = requireNotNull(builder.tierings) { "A non-null value must be provided for tierings" }

    public override fun toString(): String = buildString {
        append("IntelligentTieringConfiguration(")
        append("filter=$filter,")
        append("id=$id,")
        append("status=$status,")
        append("tierings=$tierings")
        append(")")
    }

    public override fun hashCode(): Int {
        var result = filter?.hashCode() ?: 0
        // Only filter can be null, so it alone needs the "?: 0" fallback.
        result = 31 * result + (id.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (tierings.hashCode())
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as IntelligentTieringConfiguration

        if (filter != other.filter) return false
        if (id != other.id) return false
        if (status != other.status) return false
        if (tierings != other.tierings) return false

        return true
    }

    /**
     * Returns a copy of this [IntelligentTieringConfiguration] with mutable properties from this instance and then modifies
     * the copy with a mutable builder DSL.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): IntelligentTieringConfiguration = Builder(this).apply(block).build()

    public companion object {
        @OptIn(ExperimentalContracts::class)
        public inline operator fun invoke(block: Builder.() -> Unit): IntelligentTieringConfiguration {
            contract {
                callsInPlace(block, InvocationKind.EXACTLY_ONCE)
            }
            return Builder().apply(block).build()
        }
    }

    @SdkDsl
    public class Builder {
        public var filter: IntelligentTieringFilter? = null

        public var id: String? = null

        public var status: IntelligentTieringStatus? = null

        public var tierings: List<Tiering>? = null

        public constructor()

        /**
         * Constructs from [IntelligentTieringConfiguration] with mutable properties from this instance that can be updated.
         *
         * @param x The [IntelligentTieringConfiguration] instance to copy from.
         */
        public constructor(x: IntelligentTieringConfiguration) : this() {
            // An instance always has id, status and tierings set, so copy() succeeds unless its
            // block sets one of them back to null.
            this.filter = x.filter
            this.id = x.id
            this.status = x.status
            this.tierings = x.tierings
        }

        public fun build(): IntelligentTieringConfiguration = IntelligentTieringConfiguration(this)

        /**
         * Sets the value for `filter`.
         */
        @OptIn(ExperimentalContracts::class)
        public inline fun filter(block: IntelligentTieringFilter.Builder.() -> Unit) {
            contract {
                callsInPlace(block, InvocationKind.EXACTLY_ONCE)
            }
            // This replaces any earlier filter with a new one built from block.
            filter = IntelligentTieringFilter.Builder().apply(block).build()
        }

        /**
         * This fills each missing required field with a placeholder so a later build() cannot
         * fail: id becomes "", status becomes SdkUnknown("no value provided"), and tierings
         * becomes an empty list. Fields that are already set are left unchanged.
         */
        internal fun correctErrors(): Builder = apply {
            if (id == null) id = ""
            if (status == null) status = IntelligentTieringStatus.SdkUnknown("no value provided")
            if (tierings == null) tierings = emptyList()
        }
    }
}
