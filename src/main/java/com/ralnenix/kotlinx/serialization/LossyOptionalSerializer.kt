/*
 * Reads and writes LossyOptional values with the content's own serializer and descriptor; an empty
 * optional is encoded as null and decoded from a null mark.
 */
package com.ralnenix.kotlinx.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public class LossyOptionalSerializer<T : Any>(private val dataSerializer: KSerializer<T>) :
    KSerializer<LossyOptional<T>> {
    override val descriptor = dataSerializer.descriptor

    override fun deserialize(decoder: Decoder): LossyOptional<T> {
        // The null mark is checked first, so an explicit null never reaches dataSerializer.
        val content = if (decoder.decodeNotNullMark()) {
            // Any failure while decoding the content yields an empty optional
            try {
                dataSerializer.deserialize(decoder)
            } catch (exception: Exception) {
                null
            }
        } else {
            null
        }
        return LossyOptional(content)
    }

    override fun serialize(encoder: Encoder, value: LossyOptional<T>) {
        val content = value.content
        if (content != null) {
            dataSerializer.serialize(encoder, content)
        } else {
            encoder.encodeNull()
        }
    }
}
