/*
 * Reads an S3 public access block configuration out of XML by walking the reader's child tags one
 * by one and parsing each of four known boolean elements into a builder. Any tag it does not
 * recognise is dropped unread. A tag that is absent leaves its field unset on the builder. The
 * builder is built only after every child tag has been read.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.PublicAccessBlockConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseBoolean
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

internal fun deserializePublicAccessBlockConfigurationDocument(reader: XmlTagReader): aws.sdk.kotlin.services.s3.model.PublicAccessBlockConfiguration {
    val builder = PublicAccessBlockConfiguration.Builder()
    loop@while (true) {
        // nextTag yields null once no child tags remain, which ends the loop. If a tag repeats,
        // the later value overwrites the earlier one.
        val curr = reader.nextTag() ?: break@loop
        when (curr.tagName) {
            "RestrictPublicBuckets" -> {
                // Text that is not a boolean makes parseBoolean fail, and the failure is rethrown
                // as a DeserializationException carrying the cause. That aborts the whole
                // document, not just this field.
                builder.restrictPublicBuckets = curr.tryData().parseBoolean()
                    .getOrElse { throw DeserializationException("expected (boolean: `com.amazonaws.s3#Setting`)", it) }
            }
            "BlockPublicAcls" -> {
                builder.blockPublicAcls = curr.tryData().parseBoolean()
                    .getOrElse { throw DeserializationException("expected (boolean: `com.amazonaws.s3#Setting`)", it) }
            }
            "IgnorePublicAcls" -> {
                builder.ignorePublicAcls = curr.tryData().parseBoolean()
                    .getOrElse { throw DeserializationException("expected (boolean: `com.amazonaws.s3#Setting`)", it) }
            }
            "BlockPublicPolicy" -> {
                builder.blockPublicPolicy = curr.tryData().parseBoolean()
                    .getOrElse { throw DeserializationException("expected (boolean: `com.amazonaws.s3#Setting`)", it) }
            }
            else -> {}
        }
        // unknown tags are skipped along with handled ones
        curr.drop()
    }
    // correctErrors runs on the builder before build, the same order every deserializer in these
    // files uses.
    builder.correctErrors()
    return builder.build()
}
