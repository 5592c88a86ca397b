/*
 * Picks how the checkout treats a URL it is about to load: close the checkout, open the URL in a
 * Custom Tab, or keep it in the WebView. Each call reads the current checkout configuration and
 * base URL from their state flows, so a change applies to the next URL. Exit patterns are checked
 * first, and then whether the URL is the base web URL, which also closes. navigationEvents replays
 * the latest event to each new collector.
 */
package com.ralnenix.ogkit.checkout

import android.net.Uri

import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.navigation.isEquivalentTo
import com.ralnenix.ogkit.navigation.toHttpsUri
import com.ralnenix.ogkit.navigation.withoutScheme

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Evaluates the next [CheckoutNavigation] for a given URL.
 */
class CheckoutNavigator(
    private val checkoutFeatureConfig: StateFlow<CheckoutFeatureConfig>,
    private val tenantHostAssociationProvider: TenantHostAssociationProvider,
    internal val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
) {
    internal val _navigationEvents = MutableSharedFlow<Event<CheckoutNavigation>>(replay = 1)
    val navigationEvents: SharedFlow<Event<CheckoutNavigation>> = _navigationEvents

    fun getNavigation(
        url: Uri,
        referrerUrl: Uri?
    ): CheckoutNavigation {
        val config = checkoutFeatureConfig.value

        // The scheme is dropped on both sides, so an http and an https form of the base web URL
        // count as the same page.
        val isToplevelUrl = Uri.parse(baseUrl.value.web).withoutScheme().isEquivalentTo(url.withoutScheme())
        val matchesWebView =
            config.showExternalUrlsInWebView || config.webViewUrls.any { it.matchesUrl(url) }
        val matchesCustomTabs = config.customTabUrls.any { it.matchesUrl(url) }
        val matchesExit = config.exitUrls.any { it.matchesUrl(url) }

        return if (matchesExit) {
            CheckoutNavigationClose(
                uri = url.toHttpsUri(),
                referrer = referrerUrl,
                isBaseUrl = isToplevelUrl,
            )
        } else if (!isToplevelUrl) {
            // Example: with showExternalUrlsInWebView off, a URL that matches no WebView or
            // custom-tab pattern, on a host outside the tenant's configuration, opens in a Custom
            // Tab. A tenant host stays in the WebView even when a custom-tab pattern matches.
            if (
                (matchesCustomTabs || !matchesWebView) &&
                !tenantHostAssociationProvider.hostMatchesCurrentConfiguration(url.host.orEmpty())
            ) {
                CheckoutNavigation.CustomTab(
                    uri = url,
                    referrer = referrerUrl,
                )
            } else if (
                referrerUrl != null &&
                config.successUrls.any { it.matchesUrl(referrerUrl) } &&
                config.successUrls.none { it.matchesUrl(url) }
            ) {
                // Reached when the referrer matched a success URL and this URL matches none, so
                // moving off a success page closes the checkout; isBaseUrl is always false in this
                // branch.
                CheckoutNavigationClose(
                    uri = url.toHttpsUri(),
                    referrer = referrerUrl,
                    isBaseUrl = isToplevelUrl,
                )
            } else {
                CheckoutNavigationWebView(
                    uri = url.toHttpsUri(),
                    referrer = referrerUrl,
                    isSuccessUrl = config.successUrls.any { it.matchesUrl(url) },
                )
            }
        } else {
            CheckoutNavigationClose(
                uri = url.toHttpsUri(),
                referrer = referrerUrl,
                isBaseUrl = isToplevelUrl,
            )
        }
    }
}
