/*
 * Wraps another KSerializer so that nullable values pass through and decoding errors turn into
 * null. Decoding first checks the null mark, and only then delegates to the wrapped serializer.
 * Encoding writes null directly and delegates everything else, so values round-trip unchanged.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import timber.log.Timber

/**
 * Decodes with [dataSerializer], yielding null instead of failing when the value can't be decoded.
 */
open class LossySerializer<T>(
    private val dataSerializer: KSerializer<T>,
) : KSerializer<T?> {
    /**
     * Reuses the wrapped serializer's descriptor, so formats see the same shape as the plain type.
     */
    final override val descriptor: SerialDescriptor = dataSerializer.descriptor

    override fun deserialize(decoder: Decoder): T? {
        // An explicit null is returned without calling the wrapped serializer.
        return if (!decoder.decodeNotNullMark()) {
            null
        } else {
            try {
                dataSerializer.deserialize(decoder)
            } catch (ex: Exception) {
                Timber.w(ex, "Error  deserializing")
                null
            }
        }
    }

    override fun serialize(encoder: Encoder, value: T?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            dataSerializer.serialize(encoder, value)
        }
    }
}
