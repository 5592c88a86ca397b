package com.ralnenix.ogkit.checkout

import android.net.Uri

import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider

import kotlin.uuid.UuidKt__UuidKt

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.ReadonlyStateFlow

import okio.Okio

/**
 * Evaluates the next [CheckoutNavigation] for a given URL.
 */
class CheckoutNavigator(
    private val checkoutFeatureConfig: ReadonlyStateFlow<CheckoutFeatureConfig>,
    private val tenantHostAssociationProvider: TenantHostAssociationProvider,
    private val baseUrl: ReadonlyStateFlow<*>,
) {
    private val _navigationEvents = MutableSharedFlow<CheckoutNavigation>(replay = 1)

    fun getNavigation(
        url: Uri,
        referrerUrl: Uri?
    ): CheckoutNavigation {
        val config = checkoutFeatureConfig.value

        val isToplevelUrl = Okio.isEquivalentTo(
            Okio.withoutScheme(Uri.parse(UuidKt__UuidKt.getWeb(baseUrl))),
            Okio.withoutScheme(url)
        )
        // With showExternalUrlsInWebView set, every URL counts as a web view match, so only
        // customTabUrls can still send a URL to a custom tab.
        val matchesWebView =
            config.showExternalUrlsInWebView || config.webViewUrls.any { it.matchesUrl(url) }
        val matchesCustomTabs = config.customTabUrls.any { it.matchesUrl(url) }
        val matchesExit = config.exitUrls.any { it.matchesUrl(url) }

        // Exit URLs take priority over every other rule, so a URL listed as both an exit URL and a
        // web view URL still closes the checkout.
        return if (matchesExit) {
            CheckoutNavigation.Close(
                url = Okio.toHttpsUri(url),
                referrerUrl = referrerUrl,
                isToplevelUrl = isToplevelUrl,
            )
        } else if (!isToplevelUrl) {
            // A non-top-level URL opens in a custom tab only if its host is not tied to the
            // current tenant configuration. A missing host is checked as an empty string.
            if (
                (matchesCustomTabs || !matchesWebView) &&
                !tenantHostAssociationProvider.hostMatchesCurrentConfiguration(url.host.orEmpty())
            ) {
                CheckoutNavigation.CustomTab(
                    url = url,
                    referrerUrl = referrerUrl,
                )
            } else if (
                referrerUrl != null &&
                config.successUrls.any { it.matchesUrl(referrerUrl) } &&
                config.successUrls.none { it.matchesUrl(url) }
            ) {
                // Moving from a success page to a non-success URL closes the checkout instead of
                // loading the next page.
                CheckoutNavigation.Close(
                    url = Okio.toHttpsUri(url),
                    referrerUrl = referrerUrl,
                    isToplevelUrl = isToplevelUrl,
                )
            } else {
                CheckoutNavigation.WebView(
                    url = Okio.toHttpsUri(url),
                    referrerUrl = referrerUrl,
                    markSuccess = config.successUrls.any { it.matchesUrl(url) },
                )
            }
        } else {
            // The top-level URL itself always closes the checkout.
            CheckoutNavigation.Close(
                url = Okio.toHttpsUri(url),
                referrerUrl = referrerUrl,
                isToplevelUrl = isToplevelUrl,
            )
        }
    }
}
