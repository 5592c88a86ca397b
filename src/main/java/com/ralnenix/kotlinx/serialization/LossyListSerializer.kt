/*
 * Decodes lists element by element through LossySerializer and drops elements that fail; a list
 * that fails as a whole decodes to null.
 */
package com.ralnenix.kotlinx.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class LossyListSerializer<T : Any> constructor(dataSerializer: KSerializer<T>) :
    LossySerializer<List<T?>>(ListSerializer(LossySerializer(dataSerializer))) {
    final override fun deserialize(decoder: Decoder) = super.deserialize(decoder)?.filterNotNull()

    /**
     * Here dataSerializer is the inherited list serializer, not the element one, and null elements
     * are removed before encoding.
     */
    final override fun serialize(
        encoder: Encoder,
        value: List<T?>?,
    ) = encoder.encodeNullableSerializableValue(dataSerializer, value?.filterNotNull())
}
