package com.ralnenix.blossom.web

import android.content.Context
import android.net.Uri

import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.web
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.Tab
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.web.UrlToTitleMapping

import kotlinx.coroutines.flow.StateFlow

import com.ralnenix.ogkit.navigation.absoluteUri
import com.ralnenix.ogkit.navigation.hasEqualBaseAs

/**
 * Mapping which defines which title should be shown, depending on the url of the loaded web fragment. Checked are:
 * - home: returns "toolbar_logo" if the salutation is not enabled.
 * - the cart and wishlist [Tab]s.
 * - If no known URL is loaded "null" is returned. Therefore, the default title is used.
 *
 * @param context The android application context.
 * @param baseUrl The StateFlow including the BlossomRoutes object. This StateFlow holds the baseUrl.
 * @param tabBarConfig The StateFlow including the [BottomNavigationFeatureConfig] object. This StateFlow holds the list of the [Tab]s.
 * @param tabInfoProvider The TabInfoProvider object. This tabInfoProvider provides the tabId.
 * @param salutationConfig The StateFlow including the [SalutationFeatureConfiguration] object. This StateFlow holds the salutation config.
 */
class BlossomUrlToTitleMapping(
    private val context: Context,
    private val baseUrl: StateFlow<@JvmSuppressWildcards BaseUrlFeatureConfiguration>,
    private val tabBarConfig: StateFlow<@JvmSuppressWildcards BottomNavigationFeatureConfig>,
    private val tabInfoProvider: TabInfoProvider,
    private val salutationConfig: StateFlow<@JvmSuppressWildcards SalutationFeatureConfiguration>
) : UrlToTitleMapping {
    /**
     * Checks all [Tab]s in the tabbar for id and returns the tab url, or null if no tab matches.
     *
     * @param id The id for an [Tab] element.
     */
    fun getTabUrl(id: Int): String? =
        tabBarConfig.value.tabs.firstOrNull { id == tabInfoProvider.getTabId(it.identifier) }?.url

    /**
     * Checks if the given path, resolved against the base url, has the same base as the loaded URL:
     * - Returns "true" if the string "path" is part of the current URL.
     * - Returns "false" if the string "path" is not part of the current URL or is null.
     *
     * @param url The url which is loaded.
     * @param path Separated path from URL.
     */
    fun hasPath(url: String, path: String?): Boolean = path?.let {
        // Resolves the path against the routes' web base URL, so an empty path means the base
        // itself. A null path, for example when no tab has the id, yields false.
        baseUrl.web.absoluteUri(it)
            .hasEqualBaseAs(Uri.parse(url))
    } ?: false

    /**
     * Map the url of the loaded webpage to the title.
     *
     * @param url The url of the loaded webpage.
     */
    override fun mapUrlToTitle(url: String): String? {
        // The home check comes first. A base URL maps to the logo marker only while salutation is
        // disabled; otherwise the cart and wishlist checks are tried.
        return if (hasPath(url, "") && !salutationConfig.value.isEnabled) {
            "toolbar_logo"
        } else if (hasPath(url, getTabUrl(R.id.cart))) {
            // getTabUrl gives null when the cart tab isn't configured, so this branch is then
            // never taken.
            context.getString(R.string.navigation_cart)
        } else if (hasPath(url, getTabUrl(R.id.wishlist))) {
            context.getString(R.string.navigation_wishlist)
        } else {
            // Null tells the caller to keep its default title.
            null
        }
    }
}
