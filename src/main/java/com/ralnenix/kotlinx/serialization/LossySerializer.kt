/*
 * Wraps any serializer so that a value which throws SerializationException while decoding becomes
 * null instead; encoding and the descriptor pass straight through to the wrapped serializer.
 */
package com.ralnenix.kotlinx.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public open class LossySerializer<T : Any> constructor(protected val dataSerializer: KSerializer<T>) : KSerializer<T?> {
    override val descriptor = dataSerializer.descriptor

    /**
     * Exceptions of any other type still propagate to the caller.
     */
    override fun deserialize(decoder: Decoder) = try {
        decoder.decodeNullableSerializableValue(dataSerializer)
    } catch (exception: SerializationException) {
        null
    }

    override fun serialize(encoder: Encoder, value: T?) =
        encoder.encodeNullableSerializableValue(dataSerializer, value)
}
