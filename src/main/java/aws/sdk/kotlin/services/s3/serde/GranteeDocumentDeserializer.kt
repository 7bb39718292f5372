/*
 * Builds a Grantee from one XML element. The xsi:type attribute on the element's own tag sets the
 * type. Each child tag named DisplayName, EmailAddress, ID or URI then fills the matching field,
 * and any other child is skipped.
 */
package aws.sdk.kotlin.services.s3.serde

import aws.sdk.kotlin.services.s3.model.Grantee
import aws.sdk.kotlin.services.s3.model.Type
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.xml.XmlTagReader
import aws.smithy.kotlin.runtime.serde.xml.tryData

@OptIn(aws.smithy.kotlin.runtime.InternalApi::class)
 fun deserializeGranteeDocument(reader: XmlTagReader): Grantee {
    val builder = Grantee.Builder()
    // This reads the attribute before any child is consumed. If the attribute is absent, the type
    // stays unset.
    reader.tag.getAttr("xsi:type")?.let { builder.type = Type.fromValue(it) }
    loop@while (true) {
        // A null tag means no children remain, so the loop ends.
        val curr = reader.nextTag() ?: break@loop
        when (curr.tagName) {
            "DisplayName" -> builder.displayName = curr.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#DisplayName`)", it) }
            "EmailAddress" -> builder.emailAddress = curr.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#EmailAddress`)", it) }
            "ID" -> builder.id = curr.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#ID`)", it) }
            "URI" -> builder.uri = curr.tryData()
                .getOrElse { throw DeserializationException("expected (string: `com.amazonaws.s3#URI`)", it) }
        }
        // Each child is dropped, whether it matched or not, so the reader moves past it and the
        // next nextTag call returns the following sibling.
        curr.drop()
    }
    builder.correctErrors()
    return builder.build()
}
