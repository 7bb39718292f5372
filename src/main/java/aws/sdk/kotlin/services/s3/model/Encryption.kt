/*
 * Immutable model of server-side encryption settings, built through a mutable Builder using the
 * companion invoke DSL or copy. The Builder holds all-nullable fields, and build hands it to the
 * private constructor, which throws if encryptionType is still null. copy seeds a Builder from an
 * existing instance, so the block only overrides the fields it sets. correctErrors replaces a
 * missing encryptionType with SdkUnknown so that a later build can succeed.
 */
package aws.sdk.kotlin.services.s3.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Contains the type of server-side encryption used.
 */
public class Encryption private constructor(builder: Builder) {
    /**
     * The server-side encryption algorithm used.
     */
    public val encryptionType: ServerSideEncryption = requireNotNull(builder.encryptionType) { "A non-null value must be provided for encryptionType" }

    /**
     * The encryption context to use for object encryption.
     */
    public val kmsContext: String? = builder.kmsContext

    /**
     * The KMS key id to use; redacted in toString.
     */
    public val kmsKeyId: String? = builder.kmsKeyId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): Encryption = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Encryption(")
        append("encryptionType=$encryptionType,")
        append("kmsContext=$kmsContext,")
        // Only a fixed placeholder is printed, so the key id value never appears in toString
        // output.
        append("kmsKeyId=*** Sensitive Data Redacted ***")
        append(")")
    }

    /**
     * Kotlin's hashCode on a null String returns 0, so unset optional fields contribute 0 instead
     * of throwing.
     */
    override fun hashCode(): Int {
        var result = encryptionType.hashCode()
        result = 31 * result + (kmsContext.hashCode())
        result = 31 * result + (kmsKeyId.hashCode())
        return result
    }

    /**
     * Compares exactly the three fields hashed above, so equal instances always have equal hash
     * codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Encryption

        if (encryptionType != other.encryptionType) return false
        if (kmsContext != other.kmsContext) return false
        if (kmsKeyId != other.kmsKeyId) return false

        return true
    }

    /**
     * With the default empty block this returns a separate instance equal to the original.
     */
    public fun copy(block: Builder.() -> Unit = {}): Encryption = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The server-side encryption algorithm used.
         */
        public var encryptionType: ServerSideEncryption? = null

        /**
         * The encryption context to use for object encryption.
         */
        public var kmsContext: String? = null

        /**
         * The KMS key id to use.
         */
        public var kmsKeyId: String? = null

        public constructor()
        internal constructor(x: Encryption) : this() {
            this.encryptionType = x.encryptionType
            this.kmsContext = x.kmsContext
            this.kmsKeyId = x.kmsKeyId
        }

        @PublishedApi
        internal fun build(): Encryption = Encryption(this)

        // Without this step, a null encryptionType would make build throw IllegalArgumentException
        // from requireNotNull.
        internal fun correctErrors(): Builder {
            if (encryptionType == null) { encryptionType = ServerSideEncryption.SdkUnknown("no value provided") }
            return this
        }

    }

}
