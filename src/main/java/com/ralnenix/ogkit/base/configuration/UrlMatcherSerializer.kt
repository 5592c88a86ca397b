/*
 * Serializes this package's UrlMatcher as a plain string. Decoding passes the decoded string to
 * the UrlMatcher constructor, and encoding writes the urlString property.
 */
package com.ralnenix.ogkit.base.configuration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UrlMatcherSerializer : KSerializer<UrlMatcher> {
    /**
     * The descriptor declares a primitive string, so formats such as JSON store the matcher as a
     * bare string value.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.ralnenix.ogkit.base.configuration.UrlMatcherSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): UrlMatcher = UrlMatcher(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: UrlMatcher) {
        encoder.encodeString(value.urlString)
    }
}
