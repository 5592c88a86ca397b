/*
 * Chooses the deserializer for a suggestions section from the JSON object's id field before
 * decoding. This lets sections of different shapes share one Section type.
 */
package com.ralnenix.blossom.search.repository.data.suggestions.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks a section's class by its id (the classes' serial names); other ids give [Section.Unknown].
 */
object SectionSerializer : JsonContentPolymorphicSerializer<Section>(Section::class) {
    /**
     * A missing id, a JSON null id or any unlisted value falls back to Section.Unknown. An element
     * that is not a JSON object throws from jsonObject.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Section> =
        when (element.jsonObject["id"]?.jsonPrimitive?.content) {
            "products" -> Section.Products.serializer()
            "keywords" -> Section.Keywords.serializer()
            "categories" -> Section.Categories.serializer()
            else -> Section.Unknown.serializer()
        }
}
