/*
 * Reads one XML topic configuration element into a TopicConfiguration. Id and Topic are taken as
 * strings, Filter is handed to the notification filter deserializer with the child reader, and
 * each Event tag is parsed as an enum value. Events appear as repeated sibling Event tags rather
 * than inside a wrapper element, so they are gathered one at a time across loop iterations.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Event
import aws.sdk.kotlin.services.s3.model.TopicConfiguration
import aws.smithy.kotlin.runtime.collections.createOrAppend
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

fun deserializeTopicConfigurationDocument(reader: XmlTagReader) : TopicConfiguration {
    val builder = TopicConfiguration.Builder()

    while (true) {
        val curr = reader.nextTag() ?: break
        when (curr.tagName) {
            "Id" -> builder.id = curr.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#NotificationId`)", it) }
            "Event" -> {
                // A text that Event.fromValue rejects is caught by mapCatching and rethrown as
                // DeserializationException with the original cause.
                val el = curr.tryData()
                        .mapCatching { Event.fromValue(it) }
                        .getOrElse { throw DeserializationException("expected (enum: `com.amazonaws.s3#Event`)", it) }
                // Each Event tag adds to the existing list instead of replacing it, so two Event
                // tags give events two entries in document order.
                builder.events = createOrAppend(builder.events, el)
            }
            "Topic" -> builder.topicArn = curr.tryData()
                    .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#TopicArn`)", it) }
            "Filter" -> builder.filter = deserializeNotificationConfigurationFilterDocument(curr)
        }
        // Skips whatever the handler left unread, including the whole subtree of unrecognized
        // tags.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
