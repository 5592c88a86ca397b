/*
 * Serves texts from a flat JSON asset whose path the config provider supplies, parsed once into a
 * map from key to text.
 */
package com.ralnenix.appkit.l10n.data

import com.ralnenix.appkit.l10n.config.OGL10nConfigProvider
import com.ralnenix.appkit.resources.OGResourcesImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Texts from the app's assets: a JSON object of key and text, read on first use.
 */
class LocalAssetsTranslationDataResolver(
    private val coroutineScope: CoroutineScope,
    private val configProvider: OGL10nConfigProvider,
    private val resources: OGResourcesImpl,
) : TranslationDataResolver {
    /**
     * Lower than the resource resolver's 2, so the asset is asked first.
     */
    override val priority: Int = 1

    /**
     * If reading or parsing throws, lazy stays uninitialised and the next resolve tries again.
     */
    private val texts: Map<String, String> by lazy {
        val json = resources.assetManager.open(configProvider.localTranslationsAsset).bufferedReader().use { it.readText() }
        Json.parseToJsonElement(json).jsonObject.mapValues { it.value.jsonPrimitive.content }
    }

    override fun resolve(key: String): String? = texts[key]
}
