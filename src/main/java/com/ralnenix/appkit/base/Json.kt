/*
 * Shared Json configuration that accepts loose input, unknown keys and trailing commas, and
 * encodes defaults.
 */
package com.ralnenix.appkit.base

import kotlinx.serialization.json.Json

val lenientJson = Json {
    isLenient = true
    ignoreUnknownKeys = true
    explicitNulls = false
    encodeDefaults = true
    allowTrailingComma = true
}
