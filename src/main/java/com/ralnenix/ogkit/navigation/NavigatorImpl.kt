/*
 * Resolves URLs to Navigation objects by asking UrlHandlers in priority order, and publishes
 * navigations as events on a shared flow. getWebNavigation takes the first non-null handler
 * result, copies popPredecessor onto it, falls back to the given navigation, and wraps Jetpack
 * destinations in ResetDestination when reset is set. isInternalWebNavigationInSameTab combines
 * the handler lookup with the bottom-navigation tab routing and the currently selected tab.
 */
package com.ralnenix.ogkit.navigation

import android.net.Uri

import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.web.WebFragmentUrlHandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

import timber.log.Timber

internal class NavigatorImpl(
    private val baseUrlConfig: StateFlow<BaseUrlFeatureConfiguration>,
    private val bottomNavController: BottomNavigationController,
    private val tabInfoProvider: TabInfoProvider,
    private val bottomNavigationConfig: StateFlow<BottomNavigationFeatureConfig>,
    unorderedUrlHandlers: ArrayList<UrlHandler>,
) : Navigator {
    /**
     * sortedBy is ascending and stable, so a lower priority value is asked first and handlers with
     * equal priority keep their list order.
     */
    private val orderedUrlHandlers = unorderedUrlHandlers.sortedBy { it.priority }

    /**
     * replay = 5 lets a collector that subscribes late still receive up to the five most recent
     * navigations.
     */
    private val _navigationEvents = MutableSharedFlow<Event<Navigation?>>(replay = 5)

    /*
     * To avoid duplicate Navigation execution (especially in case of resetState),
     * we filter out events with the same result in a row.
     */
    override val navigationEvents: Flow<Event<Navigation?>>
        get() = _navigationEvents.distinctUntilChanged()

    override fun getWebNavigation(
        url: String,
        path: String?,
        navigation: Navigation?,
        reset: Boolean,
        popPredecessor: Boolean,
        parameter: Map<String, String>,
    ): Navigation? = (orderedUrlHandlers
        .firstNotNullOfOrNull { handler ->
            handler.handleUrl(parameter, url, path)?.also { nav ->
                if (nav is Navigation.JetpackNavigation) {
                    nav.popPredecessor = popPredecessor
                } else if (nav is ExternalNavigation) {
                    nav.popPredecessor = popPredecessor
                }
            }
        }
        ?: navigation ?: run {
            // return null leaves getWebNavigation itself, so the reset step below is skipped when
            // neither a handler nor the fallback navigation gives a result.
            Timber.e("No UrlHandler found for url: $url")
            return null
        })
            .run {
                // Example: reset = true with a handler returning a JetpackNavigation yields
                // ResetDestination wrapping it; any other Navigation type is returned unchanged.
                if (reset && this is Navigation.JetpackNavigation) Navigation.ResetDestination(this)
                else this
            }

    /**
     * path is resolved against url or, when url is null, the configured web base URL, and
     * destination is passed on as the path.
     */
    override fun getWebNavigation(
        url: String?,
        path: String,
        destination: String?,
        reset: Boolean,
        popPredecessor: Boolean,
        parameter: Map<String, String>,
    ): Navigation? = getWebNavigation(
        url = (url ?: baseUrlConfig.value.web).absoluteUri(path).toString(),
        path = destination,
        reset = reset,
        popPredecessor = popPredecessor,
        parameter = parameter,
    )

    override fun isInternalWebNavigationInSameTab(url: String): Boolean {
        val urlHandler = orderedUrlHandlers.firstOrNull { it.canHandleUrl(url, emptyMap()) }
        // Only a WebFragmentUrlHandler as the first matching handler counts; no match or any other
        // handler type gives false.
        if (urlHandler !is WebFragmentUrlHandler) return false

        // The first routing group with a URL pattern matching the URL supplies its allowed ids;
        // without a match the list falls back to "shop".
        val tabRouting = bottomNavigationConfig.value.tabRouting
        val urlGroup: List<String> = tabRouting
            .firstOrNull { urlGroup -> urlGroup.urls.any { it.matchesUrl(Uri.parse(url)) } }
            ?.allowedIds
            ?: listOf("shop")

        // True when any allowed id maps to the tab that is currently selected.
        return urlGroup.any { tabInfoProvider.getTabId(it) == bottomNavController.currentTabId.value }
    }

    override fun navigate(navigation: Navigation) {
        // tryEmit does not suspend; its Boolean result is ignored, so an event that cannot be
        // buffered is not retried.
        _navigationEvents.tryEmit(Event(navigation))
    }
}
