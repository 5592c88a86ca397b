package com.ralnenix.ogkit.base.tenant

import com.ralnenix.ogkit.base.configuration.features.AllowedDomainsFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.appkit.base.lenientJson

import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A class to manage associations between tenants and host domains.
 *
 * @property tenantsProvider The tenants provider.
 * @property baseUrl The reference to the urls of the current tenant configuration.
 * @property allowedDomains The reference to the allowed domains of the current tenant configuration.
 * @property tenantRepository The tenants repository.
 */
class TenantHostAssociationProvider(
    private val tenantsProvider: AssetsFilesTenantsProvider,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    private val allowedDomains: StateFlow<AllowedDomainsFeatureConfiguration>,
    private val tenantRepository: TenantRepository,
) {
    /**
     * Returns the tenant that is associated with the given [host].
     *
     * @param host The host to match against the tenants domains.
     * @return The tenant that matches the given [host], or null if none does.
     */
    fun findTenantMatchingHost(host: String): Tenant? {
        // Tenants are checked in provider order, and the first match wins.
        for (tenant in tenantsProvider.getTenants()) {
            // For the current tenant, the live base URL is used. The host must give exactly that
            // URL with https and a trailing slash.
            if (tenantRepository.tenant == tenant && baseUrl.value.web == "https://$host/") {
                return tenant
            }
            // Throws if a tenant checked before any match has no allowed domains.
            val domains = tenant.config
                .find { it.featureName == "allowedDomains" }
                ?.let { lenientJson.parseToJsonElement(it.value).jsonObject["custom"] as? JsonObject }
                ?.get("domains")
                ?.jsonArray
                ?.map { it.jsonPrimitive.content }
                ?: throw IllegalStateException("Tenant ${tenant.identifier} has no allowed domains.")
            // Each domain is a regex that must match the whole host. An unescaped dot matches any
            // character.
            if (domains.any { Regex(it).matches(host) }) {
                return tenant
            }
        }
        return null
    }

    /**
     * Returns true if the given [host] matches the current tenant's configuration.
     */
    fun hostMatchesCurrentConfiguration(host: String): Boolean =
        baseUrl.value.web == "https://$host/" || allowedDomains.value.domains.any { Regex(it).matches(host) }
}
