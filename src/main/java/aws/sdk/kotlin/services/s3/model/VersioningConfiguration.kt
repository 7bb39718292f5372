package aws.sdk.kotlin.services.s3.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * <p>Describes the versioning state of an Amazon S3 bucket. For more information, see
 * <a href="https://docs.aws.amazon.com/AmazonS3/latest/dev/Versioning.html">PUT Bucket versioning</a> in the
 * <i>Amazon Simple Storage Service API Reference</i>.</p>
 */
public class VersioningConfiguration private constructor(builder: Builder) {
  /**
   * <p>Specifies whether MFA delete is enabled in the bucket versioning configuration. This element is
   * only returned if the bucket has been configured with MFA delete. If the bucket has never been
   * so configured, this element is not returned.</p>
   */
  public val mfaDelete: MfaDelete? = builder.mfaDelete

  /**
   * <p>The versioning state of the bucket.</p>
   */
  public val status: BucketVersioningStatus? = builder.status

  /**
   * Returns a string representation of this object.
   */
  public override fun toString(): String = buildString {
    append("VersioningConfiguration(")
    // A null field is rendered as "null".
    append("mfaDelete=$mfaDelete,")
    append("status=$status)")
  }

  /**
   * Generate a hash code for this object.
   */
  public override fun hashCode(): Int {
      // Must hash exactly the fields equals compares so equal objects share a hash; a null field
      // counts as 0, so two all-null configurations both hash to 0.
      var result = mfaDelete?.hashCode() ?: 0
      result = 31 * result + (status?.hashCode() ?: 0)
      return result
  }

  /**
   * Compares `other` with `this` for equality. Returns `true` if both objects have the same primitive property values.
   */
  public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Instances of any other class, including null, are never equal, which keeps equals
      // symmetric.
      if (other == null || this::class != other::class) return false

      other as VersioningConfiguration

      if (mfaDelete != other.mfaDelete) return false
      if (status != other.status) return false

      return true
  }

  /**
   * Creates a new [VersioningConfiguration] builder initialized with all the properties of the current object.
   */
  public fun copy(block: Builder.() -> Unit = {}): VersioningConfiguration {
      // The builder starts from this object's current values, so the block only needs to set what
      // changes; this object itself is left unmodified.
      val builder = Builder(this)
      builder.block()
      return builder.build()
  }

  public companion object {
    public inline operator fun invoke(block: Builder.() -> Unit): VersioningConfiguration = Builder().apply(block).build()
  }

  /**
   * DSL builder for [VersioningConfiguration]
   */
  @SdkDsl
  public class Builder {
      /**
       * <p>Specifies whether MFA delete is enabled in the bucket versioning configuration. This element is
       * only returned if the bucket has been configured with MFA delete. If the bucket has never been
       * so configured, this element is not returned.</p>
       */
      public var mfaDelete: MfaDelete? = null

      /**
       * <p>The versioning state of the bucket.</p>
       */
      public var status: BucketVersioningStatus? = null

      public constructor()

      @PublishedApi
      internal constructor(x: VersioningConfiguration) : this() {
          this.mfaDelete = x.mfaDelete
          this.status = x.status
      }

      /**
       * The public inline invoke is expanded at call sites outside the module, so build must stay
       * visible to that inlined code.
       */
      @PublishedApi
      internal fun build(): VersioningConfiguration = VersioningConfiguration(this)

      internal fun correctErrors(): Builder = apply {
      }
  }
}
