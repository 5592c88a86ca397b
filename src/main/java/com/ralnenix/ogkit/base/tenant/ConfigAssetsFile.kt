package com.ralnenix.ogkit.base.tenant

import android.content.Context
import com.ralnenix.ogkit.base.configuration.PartialConfiguration
import com.ralnenix.appkit.base.lenientJson
import java.io.InputStreamReader
import kotlin.text.Charsets
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads the feature configurations shared by all tenants from the base assets file. Throws an
 * IOException if the file is missing.
 */
internal fun readConfigAssetsFile(context: Context): List<PartialConfiguration> {
    val fullFileName = "config/base.json"
    val root = lenientJson.parseToJsonElement(
        InputStreamReader(context.assets.open(fullFileName), Charsets.UTF_8).use { it.readText() }
    ).jsonObject
    return root.readConfigFeatures(fullFileName)
}

/**
 * Each entry of the "features" array becomes one configuration for the feature named by its
 * "identifier", holding the whole entry as its value.
 */
internal fun JsonObject.readConfigFeatures(fullFileName: String): List<PartialConfiguration> {
    val features = this["features"]?.jsonArray
        ?: error("Config object in file $fullFileName does not contain property \"features\".")
    return features.map { feature ->
        val identifier = feature.jsonObject["identifier"]?.jsonPrimitive?.content
            ?: error("Feature in file $fullFileName does not contain property \"identifier\".")
        PartialConfiguration(identifier, feature.toString())
    }
}
