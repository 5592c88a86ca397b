/*
 * Serializable holder keeping component entries as raw, undecoded JSON objects.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class IntermediateComponentConfigs(val components: List<JsonObject>)
