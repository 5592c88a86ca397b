@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnenix.appkit.deals.references

import co.touchlab.kermit.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.internal.JsonTreeEncoder

/**
 * typeResolver turns a reference's base and path segments into a type name, or null to add no type
 * entry.
 */
abstract class ReferenceResolvingJsonTransformationSerializer<T : Any>(
    private val tSerializer: KSerializer<T>,
    private val typeResolver: (base: String, path: List<String>) -> String?
) : KSerializer<T> {

    // Matches references of the form "$base://some/path"
    private val referenceFlag = Regex("^\\$(?<base>\\w*)://(?<path>.*)$")
    override fun deserialize(decoder: Decoder): T {
        val jsonDecoder = decoder.asJsonDecoder()
        val element = jsonDecoder.decodeJsonElement()
        // The whole tree is rewritten before tSerializer sees it, so T's fields get the target
        // values instead of the reference strings.
        val root = transformDeserialize(element)
        return jsonDecoder.json.decodeFromJsonElement(tSerializer, root)
    }

    override val descriptor: SerialDescriptor
        get() = tSerializer.descriptor

    private fun transformDeserialize(element: JsonElement): JsonElement {
        return when (element) {
            is JsonArray -> {
                // Each element is handled on its own, so an object inside a top-level array is its
                // own root.
                JsonArray(element.map(::transformDeserialize))
            }

            is JsonObject -> {
                resolveReferences(element, element) ?: element
            }

            else -> {
                element
            }
        }
    }

    private fun resolveReferences(
        element: JsonElement,
        root: JsonObject? = null,
        depth: Int = 0,
        fallbackValue: JsonElement? = null
    ): JsonElement? {

        // Each object level, array level and reference hop adds one, and the first call counts as
        // 1.
        val maxDepth = 10
        val currentDepth = depth + 1
        if (currentDepth > maxDepth) {
            Logger.w { "Max depth reached - highly possible circular reference" }
            return fallbackValue
        }
        return when (element) {
            is JsonObject -> {
                JsonObject(
                    element.mapValues { (_, value) ->
                        val resolved =
                            this.resolveReferences(value, root, currentDepth, value)
                        Logger.w { "Resolved $value to $resolved - root: ${fallbackValue}" }
                        // Passing value as the fallback keeps the original string when its
                        // reference cannot be resolved.
                        resolved ?: fallbackValue ?: value
                    }
                )
            }

            is JsonArray -> {
                // No fallback is passed here, so an unresolved reference gives null and the
                // original element is kept.
                JsonArray(element.map {
                    this.resolveReferences(
                        element = it,
                        root = root,
                        depth = currentDepth
                    ) ?: it
                })
            }

            is JsonPrimitive -> {

                // JsonNull and strings that don't match come back unchanged.
                val match = referenceFlag.matchEntire(element.contentOrNull ?: "")
                val base = match?.groups?.get("base")?.value
                val path = match?.groups?.get("path")?.value?.split("/")

                if (base.isNullOrBlank()) return element

                if (path.isNullOrEmpty()) return element

                val reference = (listOf(base) + path)
                    .fold<String, JsonElement?>(root) { acc, next ->
                        return@fold (acc as? JsonObject)?.get(next)
                    }
                // The target is resolved again, so references nested inside it are followed too.
                val resolved =
                    reference?.let { resolveReferences(it, root, currentDepth, fallbackValue ?: element) }

                if (resolved == null || resolved == fallbackValue) {
                    Logger.w { "Reference not found for $base://$path - highly possible circular reference for $element : root: $fallbackValue" }
                    return fallbackValue
                }


                return when (resolved) {
                    is JsonObject -> {
                        val type = typeResolver(base, path)
                        val infoMap = buildMap<String, JsonElement> {
                            put("_raw", element)
                            put("_base", JsonPrimitive(base))
                            put("_path", JsonArray(path.map { JsonPrimitive(it) }))
                            if (type != null) put("type", JsonPrimitive(type))
                        }
                        // On duplicate keys the target's own entries win, so a "type" it already
                        // has replaces the resolved one.
                        JsonObject(infoMap +resolved)

                    }

                    else -> {
                        resolved
                    }
                }
            }
        }


    }

    override fun serialize(encoder: Encoder, value: T) {
        val jsonEncoder = encoder.asJsonEncoder()
        lateinit var result: JsonElement
        val element = jsonEncoder.json
        // The callback assigns result when encoding finishes, before it is written out.
        JsonTreeEncoder(element) {
            result = it
        }.encodeSerializableValue(tSerializer, value)
        jsonEncoder.encodeJsonElement(result)
    }
}
