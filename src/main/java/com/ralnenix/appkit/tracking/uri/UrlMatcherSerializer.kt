/*
 * Serializes a UrlMatcher as its bare pattern string. Decoding passes the string to the
 * constructor, which picks the matching mode again, and encoding writes the pattern back
 * unchanged. The descriptor declares a primitive string, so JSON holds a plain string value.
 */
package com.ralnenix.appkit.tracking.uri

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UrlMatcherSerializer : KSerializer<UrlMatcher> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.ralnenix.ogkit.tracking.uri.UrlMatcherSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): UrlMatcher = UrlMatcher(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: UrlMatcher) {
        encoder.encodeString(value.pattern)
    }
}
