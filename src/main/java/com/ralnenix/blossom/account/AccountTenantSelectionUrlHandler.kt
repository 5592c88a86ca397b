/*
 * Maps any URL that starts with the tenant-selection prefix, compared without regard to case, to
 * the tenant selection destination; every other URL gives null.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

class AccountTenantSelectionUrlHandler : UrlHandler {
    override fun handleUrl(parameter: Map<String, Any?>, url: String, source: String?): Navigation? {
        val path = "app://tenantSelectionScreen"
        return if (url.startsWith(path, ignoreCase = true)) {
            Navigation.JetpackNavigation(
                R.id.tenantSelectionScreen,
                null,
                "app://tenantSelectionScreen",
                false
            )
        } else null
    }
}
