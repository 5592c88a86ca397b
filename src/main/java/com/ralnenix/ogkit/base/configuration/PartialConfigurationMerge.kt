package com.ralnenix.ogkit.base.configuration

import com.ralnenix.appkit.base.lenientJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import timber.log.Timber

/**
 * This feature configuration with the value of [partial] put at its target path. Objects are merged
 * key by key, anything else is replaced. A value that is not JSON leaves it unchanged.
 */
internal fun JsonElement?.mergedWith(partial: PartialConfiguration): JsonElement? {
    val value = try {
        lenientJson.parseToJsonElement(partial.value)
    } catch (e: SerializationException) {
        Timber.e(e, "Ignoring configuration that is not JSON: $partial")
        return this
    }
    return mergedWith(partial.target, value)
}

private fun JsonElement?.mergedWith(path: List<String>, value: JsonElement): JsonElement {
    if (path.isNotEmpty()) {
        val current = this as? JsonObject ?: JsonObject(emptyMap())
        val key = path.first()
        return JsonObject(current + (key to current[key].mergedWith(path.drop(1), value)))
    }
    if (this !is JsonObject || value !is JsonObject) return value
    return JsonObject(this + value.mapValues { (key, inner) -> this[key].mergedWith(emptyList(), inner) })
}

/**
 * Lifts the entries of the feature's "custom" object to its top level, where the
 * [FeatureConfiguration] classes declare them.
 */
internal fun JsonElement.withCustomLifted(): JsonElement {
    val custom = (this as? JsonObject)?.get("custom") as? JsonObject ?: return this
    return JsonObject(this - "custom" + custom)
}
