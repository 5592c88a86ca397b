package com.ralnenix.blossom.airship.tracking

import com.urbanairship.channel.AttributeEditor
import kotlinx.serialization.json.JsonPrimitive

/**
 * Writes [value] under [key] as text, a JSON primitive by its content; a null value writes nothing.
 */
internal fun AttributeEditor.updateAttributeValue(key: String, value: Any?) {
    when (value) {
        null -> Unit
        is JsonPrimitive -> setAttribute(key, value.content)
        else -> setAttribute(key, value.toString())
    }
}
