package com.ralnenix.ogkit.navigation

import android.net.Uri
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.web.ui.WebFragmentArgs
import es.bonprix.bonprix.R

/**
 * Opens urls of the internal app scheme whose host belongs to the current configuration as
 * https pages in the web fragment.
 */
internal class InternalAppSchemeUrlHandler(
    private val tenantHostAssociationProvider: TenantHostAssociationProvider,
) : UrlHandler {
    override val priority: Int
        get() = 200

    override fun handleUrl(parameter: Map<String, Any?>, url: String, referrer: String?): Navigation? {
        val uri = Uri.parse(url)
        if (uri.normalizeScheme().scheme != "app://".removeSuffix("://")) return null
        val host = uri.host ?: return null
        if (!tenantHostAssociationProvider.hostMatchesCurrentConfiguration(host)) return null
        val webUrl = uri.buildUpon().scheme("https").build().toString()
        return Navigation.JetpackNavigation(
            R.id.webfragment,
            WebFragmentArgs(url = webUrl, referrerUrl = referrer).toBundle(),
            url,
        )
    }
}
