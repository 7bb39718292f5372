package aws.sdk.kotlin.services.s3.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * A container for keys and values.
 *
 * @param prefix
 * The prefix used when evaluating an AND predicate.
 *
 * @param tags
 * The list of tags used when evaluating an AND predicate.
 */
public class IntelligentTieringAndOperator private constructor(builder: Builder) {
    public val prefix: String? = builder.prefix
    /**
     * The list is stored as given, and copy() and Builder(x) pass the same list instance along.
     */
    public val tags: List<Tag>? = builder.tags

    public override fun toString(): String = buildString {
        append("IntelligentTieringAndOperator(")
        append("prefix=$prefix,")
        append("tags=$tags")
        append(")")
    }

    public override fun hashCode(): Int {
        var result = prefix?.hashCode() ?: 0
        // A null field counts as 0, so prefix = null with tags = null hashes to 0; a null list and
        // an empty list hash differently.
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match keeps equality symmetric, and tags compare element by element in
        // order.
        if (other == null || this::class != other::class) return false

        other as IntelligentTieringAndOperator

        if (prefix != other.prefix) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Returns a copy of this [IntelligentTieringAndOperator] with mutable properties from this instance and then modifies
     * the copy with a mutable builder DSL.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): IntelligentTieringAndOperator = Builder(this).apply(block).build()

    public companion object {
        @OptIn(ExperimentalContracts::class)
        public inline operator fun invoke(block: Builder.() -> Unit): IntelligentTieringAndOperator {
            contract {
                callsInPlace(block, InvocationKind.EXACTLY_ONCE)
            }
            return Builder().apply(block).build()
        }
    }

    @SdkDsl
    public class Builder {
        public var prefix: String? = null

        public var tags: List<Tag>? = null

        public constructor()

        /**
         * Constructs from [IntelligentTieringAndOperator] with mutable properties from this instance that can be updated.
         *
         * @param x The [IntelligentTieringAndOperator] instance to copy from.
         */
        public constructor(x: IntelligentTieringAndOperator) : this() {
            this.prefix = x.prefix
            this.tags = x.tags
        }

        public fun build(): IntelligentTieringAndOperator = IntelligentTieringAndOperator(this)

        /**
         * Both fields are optional, so there is nothing to default.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
