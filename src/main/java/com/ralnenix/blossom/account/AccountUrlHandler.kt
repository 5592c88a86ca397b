/*
 * Sends URLs to the account destination only while the account configuration is enabled and the
 * URL matches one of its supported URLs; otherwise it returns null.
 */
package com.ralnenix.blossom.account

import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow
import com.ralnenix.ogkit.base.configuration.noneMatch

class AccountUrlHandler(
    private val config: StateFlow<AccountFeatureConfiguration>
) : UrlHandler {
    override fun handleUrl(parameter: Map<String, Any?>, url: String, source: String?): Navigation? {
        // Config is read through StateFlow.value on every call, so a configuration change applies
        // to the next URL handled without any resubscription.
        return when {
            !config.value.isEnabled -> {
                null
            }
            url.noneMatch(config.value.supportedUrls) -> {
                null
            }
            else -> {
                // Unlike the tenant handler, this one passes the incoming url through unchanged
                // and ignores parameter and source.
                Navigation.JetpackNavigation(
                    R.id.account,
                    null,
                    url,
                    false
                )
            }
        }
    }
}
