/*
 * Converts plain values into kotlinx JSON trees, recursing through nested maps and lists via
 * toJsonElement.
 */
package com.ralnenix.appkit.base

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Converts plain values (maps, lists, strings, numbers, booleans, null) into JSON.
 */
fun List<Any?>.toJsonArray(): JsonArray = JsonArray(map { it.toJsonElement() })

/**
 * JsonElement is matched first, because a JsonObject is a Map and a JsonArray is a List. Map keys
 * become their toString() text, so key 1 reads "1". Any other type becomes a string.
 */
private fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.associate { (key, value) -> key.toString() to value.toJsonElement() })
    is List<*> -> JsonArray(map { it.toJsonElement() })
    else -> JsonPrimitive(toString())
}
