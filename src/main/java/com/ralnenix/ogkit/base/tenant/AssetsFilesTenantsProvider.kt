/*
 * Builds the tenant list once, when the provider is constructed, by scanning the "config" asset
 * folder, parsing each matching JSON file and turning it into a Tenant. The list is held in a
 * state flow and exposed read-only; nothing here re-reads the assets later.
 */
package com.ralnenix.ogkit.base.tenant

import android.content.Context
import com.ralnenix.appkit.base.lenientJson
import java.io.InputStreamReader
import java.util.Locale
import kotlin.text.Charsets
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Assets files tenants provider filters and represents the tenants as defined in [Tenant],
 * mapping to matching assets files.
 */
class AssetsFilesTenantsProvider(context: Context) {

    /**
     * The file-name filter accepts "de-DE.json", "de.json" or "DE.json", but rejects "de-de.json"
     * and other names; a null folder listing becomes an empty list.
     */
    private val _tenantsFlow = MutableStateFlow(
            context.assets.list("config")
                    ?.toList()
                    .orEmpty()
                    .filter { it.matches(Regex("([a-z]{2}-[A-Z]{2}|[a-z]{2}|[A-Z]{2})\\.json")) }
                    .map { fileName ->
                        val fullFileName = "config/$fileName"

                        // The id is the part before the first dot, so "de-DE.json" yields "de-DE".
                        val id = fileName.substringBefore(".")

                        val root = lenientJson.parseToJsonElement(
                                InputStreamReader(context.assets.open(fullFileName), Charsets.UTF_8).use { it.readText() }
                        ).jsonObject

                        // A missing displayName or supportedLocales makes error() throw
                        // IllegalStateException, which aborts construction of the whole provider.
                        val displayName = root["displayName"]?.jsonPrimitive?.content
                                ?: error("Tenant object in file $fullFileName does not contain property \"displayName\".")

                        val supportedLocales = root["supportedLocales"]
                                ?.jsonArray?.map { it.jsonPrimitive.content }
                                ?: error("Tenant object in file $fullFileName does not contain property \"supportedLocales\".")

                        // An absent isDefault property counts as false.
                        val isDefault = root["isDefault"]?.jsonPrimitive?.boolean
                                ?: false

                        val configurableFeatures = root.readConfigFeatures(fullFileName)

                        // Each locale string is turned into a Locale through its IETF language
                        // tag.
                        Tenant(id, displayName, supportedLocales.map { Locale.forLanguageTag(it) }, configurableFeatures, isDefault)
                    }
    )

    val tenantsFlow = _tenantsFlow.asStateFlow()
}
