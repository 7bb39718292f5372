package aws.sdk.kotlin.services.s3.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Information about the deleted object.
 */
public class DeletedObject private constructor(builder: Builder) {
    /**
     * Whether the deleted object version was a delete marker.
     */
    public val deleteMarker: Boolean? = builder.deleteMarker

    /**
     * The version ID of the delete marker created by the delete.
     */
    public val deleteMarkerVersionId: String? = builder.deleteMarkerVersionId

    /**
     * The name of the deleted object.
     */
    public val key: String? = builder.key

    /**
     * The version ID of the deleted object.
     */
    public val versionId: String? = builder.versionId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DeletedObject = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeletedObject(")
        append("deleteMarker=$deleteMarker,")
        append("deleteMarkerVersionId=$deleteMarkerVersionId,")
        append("key=$key,")
        append("versionId=$versionId")
        append(")")
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 through Kotlin's nullable hashCode. The same fields as equals are
        // used, so equal objects hash alike; all fields null gives 0.
        var result = deleteMarker.hashCode()
        result = 31 * result + (deleteMarkerVersionId.hashCode())
        result = 31 * result + (key.hashCode())
        result = 31 * result + (versionId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match; null or any other type is never equal.
        if (other == null || this::class != other::class) return false

        other as DeletedObject

        if (deleteMarker != other.deleteMarker) return false
        if (deleteMarkerVersionId != other.deleteMarkerVersionId) return false
        if (key != other.key) return false
        if (versionId != other.versionId) return false

        return true
    }

    /**
     * The builder starts from this object's values, so the block only overrides what it sets and
     * this instance is left unchanged.
     */
    public fun copy(block: Builder.() -> Unit = {}): DeletedObject = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Whether the deleted object version was a delete marker.
         */
        public var deleteMarker: Boolean? = null

        /**
         * The version ID of the delete marker created by the delete.
         */
        public var deleteMarkerVersionId: String? = null

        /**
         * The name of the deleted object.
         */
        public var key: String? = null

        /**
         * The version ID of the deleted object.
         */
        public var versionId: String? = null

        public constructor()
        internal constructor(x: DeletedObject) : this() {
            this.deleteMarker = x.deleteMarker
            this.deleteMarkerVersionId = x.deleteMarkerVersionId
            this.key = x.key
            this.versionId = x.versionId
        }

        @PublishedApi
        internal fun build(): DeletedObject = DeletedObject(this)

        internal fun correctErrors(): Builder {

            return this
        }

    }

}
