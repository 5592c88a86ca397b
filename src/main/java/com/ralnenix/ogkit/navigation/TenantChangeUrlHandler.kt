package com.ralnenix.ogkit.navigation

import android.net.Uri
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider

/**
 * Hands web urls of another tenant's host to a [TenantChangeNavigation], so the user can change
 * the tenant before the url opens.
 */
internal class TenantChangeUrlHandler(
    private val tenantHostAssociationProvider: TenantHostAssociationProvider,
) : UrlHandler {

    override fun handleUrl(parameter: Map<String, Any?>, url: String, referrer: String?): Navigation? {
        val uri = Uri.parse(url)
        when (uri.normalizeScheme().scheme) {
            "http", "https", "app://".removeSuffix("://") -> Unit
            else -> return null
        }
        val host = uri.host ?: return null
        // Hosts of the current configuration stay with the current tenant.
        if (tenantHostAssociationProvider.hostMatchesCurrentConfiguration(host)) return null
        val tenant = tenantHostAssociationProvider.findTenantMatchingHost(host) ?: return null
        return TenantChangeNavigation(uri, tenant.identifier, referrer?.let(Uri::parse))
    }
}
