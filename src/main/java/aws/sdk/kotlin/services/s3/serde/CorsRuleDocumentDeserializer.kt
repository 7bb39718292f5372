/*
 * Reads one CorsRule from an XML element by walking its child tags. Single values such as ID and
 * MaxAgeSeconds are set directly, and the repeatable header, method and origin tags are collected
 * into lists. Each repeated list tag adds one entry, so three AllowedMethod tags give a three-item
 * list, while a repeated ID or MaxAgeSeconds keeps only the last value. Unknown tags are skipped,
 * and unreadable text throws a DeserializationException.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.CorsRule
import aws.smithy.kotlin.runtime.collections.createOrAppend
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.parseInt
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeCorsRuleDocument(reader: XmlTagReader): CorsRule {
    val builder = CorsRule.Builder()
    // The loop ends when nextTag returns null; a list field whose tag never appears is not
    // assigned here.
    while (true) {;        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "AllowedHeader" -> {                builder.allowedHeaders = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#AllowedHeader`)", it) }.run {
                    // createOrAppend starts a list when none exists and then adds this value, so
                    // repeated tags keep their document order.
                    createOrAppend(builder.allowedHeaders, this)
                }            }
            "AllowedMethod" -> {                builder.allowedMethods = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#AllowedMethod`)", it) }.run {
                    createOrAppend(builder.allowedMethods, this)
                }            }
            "AllowedOrigin" -> {                builder.allowedOrigins = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#AllowedOrigin`)", it) }.run {
                    createOrAppend(builder.allowedOrigins, this)
                }            }
            "MaxAgeSeconds" -> {                builder.maxAgeSeconds = curr.tryData().parseInt().getOrElse { throw DeserializationException("expected (integer: `com.amazonaws.s3#MaxAgeSeconds`)", it) }            }
            "ID" -> {                builder.id = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ID`)", it) }            }
            "ExposeHeader" -> {                builder.exposeHeaders = curr.tryData().getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ExposeHeader`)", it) }.run {
                    createOrAppend(builder.exposeHeaders, this)
                }            }
        }
        // Every child is dropped, matched or not, so the next nextTag call reads the following
        // sibling.
        curr.drop()
    }
    return builder.correctErrors().build()
}
