/*
 * Decodes a list element by element and returns only the elements that decoded. Each element goes
 * through its own LossySerializer, and the whole list also goes through the parent
 * LossySerializer.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class LossyListSerializer<T : Any>(
    dataSerializer: KSerializer<T>,
) : LossySerializer<List<T?>>(ListSerializer(LossySerializer(dataSerializer))) {

    /**
     * A failed or explicit-null element becomes null and is filtered out. For example, decoding
     * [true, null, false] with a Boolean element serializer gives [true, false]; a list that fails
     * as a whole yields null.
     */
    override fun deserialize(decoder: Decoder): List<T>? =
        super.deserialize(decoder)?.filterNotNull()

    override fun serialize(encoder: Encoder, value: List<T?>?) {
        // Null elements are removed before encoding, so they are never written as JSON nulls.
        super.serialize(encoder, value?.filterNotNull())
    }
}
