/*
 * Decides whether a request whose Int bottomNav_tab parameter names a tab not allowed for the URL
 * should be claimed. It takes the first tab routing group in the current config whose URLs match
 * and maps its allowed names to tab ids. A claimed URL gets no Navigation from handleUrl.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import android.net.Uri

import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

import kotlinx.coroutines.flow.StateFlow

internal class BottomNavigationUrlHandler(
    private val bottomNavigationFeatureConfig: StateFlow<BottomNavigationFeatureConfig>,
    private val tabInfoProvider: TabInfoProvider,
) : UrlHandler {

    override fun canHandleUrl(url: String?, parameter: Map<String, Any?>): Boolean {
        if (parameter["bottomNav_tab"] !is Int) return false

        val uri = Uri.parse(url)
        // Without a matching URL group only the shop tab is allowed
        val config =
            (bottomNavigationFeatureConfig.value.tabRouting
                .firstOrNull { config ->
                    config.urls.any { it.matchesUrl(uri) }
                }?.allowedIds ?: listOf("shop"))
                .map { tabInfoProvider.getTabId(it) }

        // Example: if the allowed names map to [3], tab 3 returns false and tab 5 returns true.
        return !config.any { it == parameter["bottomNav_tab"] }
    }

    override fun handleUrl(parameter: Map<String, Any?>, url: String, defaultTabId: String?): Navigation? =
        null
}
