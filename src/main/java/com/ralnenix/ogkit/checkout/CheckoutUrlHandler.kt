/*
 * Claims URLs that match the checkout patterns while checkout is enabled and turns them into a
 * navigation to the checkout destination; in every other case it returns null.
 */
package com.ralnenix.ogkit.checkout

import android.net.Uri

import com.ralnenix.ogkit.checkout.web.CheckoutWebArgs
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.navigation.toHttpsUri

import es.bonprix.bonprix.R

import kotlinx.coroutines.flow.StateFlow

class CheckoutUrlHandler(
    private val checkoutFeatureConfig: StateFlow<CheckoutFeatureConfig>,
) : UrlHandler {

    override fun handleUrl(
        parameter: Map<String, Any?>,
        url: String,
        referrerUrl: String?,
    ): Navigation? {
        val checkoutConfig = checkoutFeatureConfig.value

        if (!checkoutConfig.isEnabled) {
            return null
        }

        // Each pattern is tested against the parsed URL, and the first match is enough.
        if (checkoutConfig.urls.any { it.matchesUrl(Uri.parse(url)) }) {
            // The fragment receives the URL upgraded to https, while the returned navigation keeps
            // the URL as it was given.
            val webViewArgument = CheckoutWebArgs(
                url = url.toHttpsUri().toString(),
                referrerUrl = referrerUrl
            ).toBundle()

            return Navigation.JetpackNavigation(
                id = R.id.checkout,
                arguments = webViewArgument,
                url = url,
                true,
            )
        }
        return null
    }
}
