package com.ralnenix.ogkit.checkout

import android.net.Uri

import com.ralnenix.ogkit.checkout.web.CheckoutWebArgs
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

import es.bonprix.bonprix.R

import kotlinx.coroutines.flow.ReadonlyStateFlow

import okio.Okio

class CheckoutUrlHandler(
    private val checkoutFeatureConfig: ReadonlyStateFlow<CheckoutFeatureConfig>,
) : UrlHandler {

    override fun handleUrl(
        parameter: Map<String, Any?>,
        url: String,
        referrerUrl: String?,
    ): Navigation? {
        val checkoutConfig = checkoutFeatureConfig.value

        // Returning null leaves the URL to other handlers, so a disabled checkout never claims
        // one.
        if (!checkoutConfig.isEnabled) {
            return null
        }

        if (checkoutConfig.urls.any { it.matchesUrl(Uri.parse(url)) }) {
            // The fragment gets the https form of the URL, while originalUrl keeps the URL as it
            // was passed in.
            val webViewArgument = CheckoutWebArgs(
                url = Okio.toHttpsUri(url).toString(),
                referrerUrl = referrerUrl
            ).toBundle()

            return Navigation.JetpackNavigation(
                navigate = R.id.checkout,
                argument = webViewArgument,
                originalUrl = url,
                true,
            ).apply { setUseDefaultAnimations() }
        }
        return null
    }
}
