/*
 * Builds the start destination of each bottom navigation tab from a live tab bar config. The
 * config flow is collected eagerly into a StateFlow so its latest value can be read synchronously.
 * getStartDestination matches the requested tab id against each configured tab's identifier, asks
 * the navigator for a web navigation of that tab's url, and blocks until it gets either a jetpack
 * navigation or the blank shop-tab fallback.
 */
package com.ralnenix.blossom.ogkitcompat.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralnenix.blossom.ui.R
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewModel
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.web.ui.WebFragmentArgs
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class BlossomBottomNavigationViewModel(
    savedStateHandle: SavedStateHandle,
    bottomNavigationController: BottomNavigationController,
    tabBarConfigFlow: Flow<BottomNavigationFeatureConfig>,
    private val navigator: Navigator,
    private val tabInfoProvider: TabInfoProvider,
) : BottomNavigationViewModel(savedStateHandle, bottomNavigationController) {
    /**
     * Until the first config arrives, value holds a default-constructed config, so lookups read
     * that config's tabs.
     */
    private val tabBarConfigFlow: StateFlow<BottomNavigationFeatureConfig> = tabBarConfigFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = BottomNavigationFeatureConfig(),
    )

    override fun getStartDestination(tabId: Int): Navigation.JetpackNavigation {
        // Throws NoSuchElementException when no configured tab maps to tabId, and nothing below
        // catches it.
        val tab = tabBarConfigFlow.value.tabs.first { tabId == tabInfoProvider.getTabId(it.identifier) }
        // runBlocking blocks the calling thread while the navigation is resolved.
        return runBlocking {
            val getNavigation = {
                navigator.getWebNavigation(null, tab.url, null, false, false, emptyMap())
            }
            getJetpackNavigationOrEmpty(getNavigation)
        }
    }

    private suspend fun getJetpackNavigationOrEmpty(
        getNavigation: () -> Navigation?,
    ): Navigation.JetpackNavigation {
        // Holds the result of the call below; stays null if that call throws or times out.
        var navigation: Navigation? = null
        try {
            // A timeout throws TimeoutCancellationException, which the catch below handles like
            // any other exception.
            withTimeout(500.milliseconds) {
                navigation = getNavigation()
            }
            // A null result or any other Navigation subtype makes this cast throw, which leads to
            // the fallback.
            return navigation as Navigation.JetpackNavigation
        } catch (e: Exception) {
            // Anything that is not a jetpack navigation ends up on a blank web page in the shop tab.
            Timber.e("$navigation is not a valid jetpack navigation. Falling back to about:blank.")
            return Navigation.JetpackNavigation(
                id = R.id.shop,
                arguments = WebFragmentArgs(url = "about:blank")
                    .toBundle(),
                "about:blank",
            )
        }
    }
}
