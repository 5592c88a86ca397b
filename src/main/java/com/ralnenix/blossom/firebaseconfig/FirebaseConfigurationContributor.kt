package com.ralnenix.blossom.firebaseconfig

import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.PartialConfiguration
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.appkit.base.lenientJson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import timber.log.Timber

/**
 * This uses the remote config mechanisms provided by Firebase, i.e. the keys should look like
 * this (including lower-case!):
 *     buttonSize_s
 *     buttonSize_xs
 * for setting defaults; and
 *     __tenant__buttonSize_l
 * for tenant specific overrides.
 */
class FirebaseConfigurationContributor(
    remoteConfigRepository: FirebaseRemoteConfigRepository,
    tenantRepository: TenantRepository,
) : ConfigurationContributor {

    override val priority: Int
        get() = 40

    private val regxSingleProperty = Regex("[a-zA-Z0-9]+_[a-zA-Z0-9]+")

    /**
     * Re-maps whenever either the tenant or the config changes. On any upstream error, one empty
     * list is emitted and then the flow completes, so later config changes are not delivered.
     */
    override val partialConfigurations = combine(
        tenantRepository.tenantFlow,
        remoteConfigRepository.remoteConfigContents,
    ) { tenant, remoteConfigContents ->
        mapRemoteConfigToOverrides(tenant, remoteConfigContents)
    }.catch { emit(emptyList()) }

    private fun mapRemoteConfigToOverrides(
        tenant: Tenant,
        remoteConfigContents: Map<String, String>,
    ): List<PartialConfiguration> {
        // Keys with tenant and test environment are skipped, tenant keys must name the current tenant.
        val isCorrectTenant: (String) -> Boolean = { key ->
            when {
                // The three-segment pattern must be tested first. Any key that matches it also
                // matches the two-segment pattern below. Both patterns match anywhere in the key
                // because containsMatchIn is not anchored.
                regexTenantAndTestEnv.containsMatchIn(key) -> false
                // Hyphens are removed because the patterns only allow alphanumerics. For example,
                // tenant "my-shop" needs "__myshop__" in the key.
                regexTenantOrTestEnv.containsMatchIn(key) ->
                    key.contains("__${tenant.identifier.replace("-", "")}__")
                else -> regxSingleProperty.containsMatchIn(key)
            }
        }
        // "__shop__buttonSize_l" yields keyElements ["buttonSize", "l"]. A plain key such as
        // "buttonSize_s" becomes key "buttonSize" with subKeys ["custom", "s"].
        return remoteConfigContents
            .filterKeys(isCorrectTenant)
            .map { entry ->
                val keyElements = entry.key.substringAfterLast("__").split("_")
                // Properties are represented by a specific key with a value.
                // Complex objects are represented by a key and a JSON payload at the value.
                // Note that the JSON could also represent a primitive (like a String),
                // which is why a jsonElement is also required even for non-custom keys.
                val jsonElement = try {
                    lenientJson.parseToJsonElement(entry.value)
                } catch (e: SerializationException) {
                    Timber.e(e, "Failed to parse json element for key: ${entry.key} = ${entry.value}")
                    // A value that does not parse drops only this entry, even for keys whose raw
                    // value would be used.
                    return@map emptyList<PartialConfiguration>()
                }
                when {
                    // Checked before "_isEnabled". Each JSON field becomes its own entry, and its
                    // value is kept as JSON text. "theme_custom" = {"a":1} gives key "theme",
                    // subKeys ["custom", "a"], value "1".
                    entry.key.endsWith("_custom") -> {
                        if (jsonElement is JsonObject) {
                            jsonElement.map { innerEntry ->
                                PartialConfiguration(
                                    featureName = keyElements.first(),
                                    value = innerEntry.value.toString(),
                                    target = listOf("custom", innerEntry.key)
                                )
                            }
                        } else {
                            Timber.e("key ending with _custom without JsonObject: ${entry.key} = ${entry.value}")
                            emptyList()
                        }
                    }
                    // Only non-object values are supported for the "_isEnabled" keys.
                    entry.key.endsWith("_isEnabled") -> {
                        if (jsonElement is JsonObject) {
                            Timber.e("key with _isEnabled should not have Json value")
                            emptyList()
                        } else {
                            // "search_isEnabled" = "true" gives key "search", subKeys
                            // ["isEnabled"], and the raw value.
                            listOf(
                                PartialConfiguration(
                                    featureName = keyElements.first(),
                                    value = entry.value,
                                    target = listOf(keyElements.drop(1).joinToString("_")),
                                )
                            )
                        }
                    }
                    // Anything, really, for the usual ones.
                    else -> listOf(
                        PartialConfiguration(
                            featureName = keyElements.first(),
                            value = entry.value,
                            target = listOf("custom") + keyElements.drop(1).joinToString("_"),
                        )
                    )
                }
            }.flatten()
    }

    companion object {
        private val regexTenantAndTestEnv = Regex("__[a-zA-Z0-9]+__[a-zA-Z0-9]+__[a-zA-Z0-9]+_[a-zA-Z0-9]+")
        private val regexTenantOrTestEnv = Regex("__[a-zA-Z0-9]+__[a-zA-Z0-9]+_[a-zA-Z0-9]+")
    }
}
