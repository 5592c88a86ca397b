/*
 * Adapts LossyListSerializer to a non-null List<T>: it reuses that serializer's descriptor and
 * encoding, and turns its nullable decode result into a list.
 */
package com.ralnenix.kotlinx.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public class LossyNonNullListSerializer<T : Any>(dataSerializer: KSerializer<T>) : KSerializer<List<T>> {
    private val listSerializer = LossyListSerializer(dataSerializer)

    override val descriptor = listSerializer.descriptor

    // A missing or unreadable list becomes an empty list
    override fun deserialize(decoder: Decoder): List<T> =
        listSerializer.deserialize(decoder)?.filterNotNull() ?: emptyList()

    /**
     * The list is handed on unchanged, since it holds no null elements to strip.
     */
    override fun serialize(encoder: Encoder, value: List<T>) =
        listSerializer.serialize(encoder, value)
}
