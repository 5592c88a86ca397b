/*
 * Tracks which bottom-navigation tab is active and turns back presses, tab taps and URL
 * navigations into OpenTabEvent emissions for a host to consume. A deque of tab ids, most recent
 * first, drives currentTabId: each change to it goes through onTabIdBackStackChanged, which copies
 * the head into the state flow. Tab invalidations come from the TabInvalidator collected in init
 * and are cleared when a fragment is created for that tab. openTab picks the target tab from the
 * feature config's routing and home rules, writes it into the navigation arguments, then decides
 * how that tab's back stack is treated.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import android.net.Uri

import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.hasEqualBaseAs
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation
import com.ralnenix.ogkit.navigation.TabInvalidator
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer

import es.bonprix.bonprix.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class BottomNavigationControllerImpl(
    private val trackingDealer: TrackingDealer,
    private val tabInfoProvider: TabInfoProvider,
    private val bottomNavigationMenuProvider: BottomNavigationMenuProvider,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    private val configStateFlow: StateFlow<BottomNavigationFeatureConfig>,
    invalidator: TabInvalidator,
    scope: CoroutineScope,
) : BottomNavigationController {

    fun emitOpenTabEvent(event: OpenTabEvent) {
        // tryEmit does not suspend, so this can be called from plain, non-coroutine code.
        _openTabEvents.tryEmit(Event(event))
    }

    override val tabIds = bottomNavigationMenuProvider.tabIds
    override val bottomNavigationMenu = bottomNavigationMenuProvider.bottomNavigationMenu

    /**
     * The replay of 5 lets a collector that subscribes late still receive the last five events;
     * reset() clears them.
     */
    private val _openTabEvents = MutableSharedFlow<Event<OpenTabEvent>>(replay = 5)
    override val openTabEvents: Flow<Event<OpenTabEvent>> = _openTabEvents.distinctUntilChanged()

    // -1 means no tab is selected yet
    private val _currentTabId = MutableStateFlow(-1)
    override val currentTabId: StateFlow<Int> = _currentTabId.asStateFlow()

    internal val _invalidatedTabIds = mutableSetOf<Int>()
    override val invalidatedTabIds: Set<Int>
        get() = _invalidatedTabIds.toSet()

    /**
     * The head is the current tab. This is a var because reset and restoreTabBackStack replace the
     * whole deque.
     */
    private var _tabIdBackStack = createTabIdBackstack()
    override val tabIdBackStack: List<Int>
        get() = _tabIdBackStack.wrapped

    init {
        scope.launch {
            // An event whose content comes back null is skipped, so only unhandled invalidations
            // are recorded.
            invalidator.invalidateTabEvents.collect { it.getContentOrNullIfEventHasBeenHandled()?.let(::onInvalidateTab) }
        }
    }

    private fun onInvalidateTab(tabId: Int) {
        _invalidatedTabIds.add(tabId)
    }

    override fun isTabInvalidated(tabId: Int) = _invalidatedTabIds.contains(tabId)

    override fun onBackPressed() {
        // This pops the current tab. For example, with [cart, shop] the result is SwitchTab(shop).
        // With [shop], where shop is the first tab, the stack empties, shop is re-added, and
        // ResetTabOrGoBackIfAlreadyReset(shop) is emitted.
        val currentTabIndex = _tabIdBackStack.wrapped.removeFirst()
        // If the deque is now empty, currentTabId keeps its old value, because the listener
        // ignores a null head.
        _tabIdBackStack.onChanged(_tabIdBackStack)
        val nextTabIndex = _tabIdBackStack.wrapped.firstOrNull()
        val firstTabId = bottomNavigationMenuProvider.firstTabId

        if (nextTabIndex == null) {
            _tabIdBackStack.apply {
                wrapped.addFirst(firstTabId)
                onChanged(this)
            }
            emitOpenTabEvent(if (currentTabIndex != firstTabId)
                OpenTabEvent.SwitchTab(firstTabId)
            else
                OpenTabEvent.ResetTabOrGoBackIfAlreadyReset(firstTabId))
        } else {
            emitOpenTabEvent(OpenTabEvent.SwitchTab(nextTabIndex))
        }
    }

    override fun onEntrySelected(tabId: Int) {
        // Tapping the tab that is already current resets it instead of switching.
        if (currentTabId.value != tabId) {
            emitOpenTabEvent(OpenTabEvent.SwitchTab(tabId))

            _tabIdBackStack.apply {
                // Removing before addFirst keeps each id at most once and moves it to the front.
                wrapped.remove(tabId)
                wrapped.addFirst(tabId)
                onChanged(this)
            }

            // Only these five tabs produce a tracking click; any other id is not tracked.
            val eventId = when (tabId) {
                R.id.shop -> "navigation_shop"
                R.id.assortment -> "navigation_assortment"
                R.id.wishlist -> "navigation_wishlist"
                R.id.cart -> "navigation_cart"
                R.id.profile -> "navigation_profile"
                else -> null
            }

            eventId?.let { trackingDealer.trackEvent(ClickEvent(eventId, emptyMap())) }

        } else {
            emitOpenTabEvent(OpenTabEvent.ResetTab(tabId))
        }
    }

    override fun onFragmentCreatedForTab(tabId: Int) {
        _invalidatedTabIds.remove(tabId)
    }

    override fun openTab(
        jetpackNavigation: JetpackNavigation,
        forceHardJump: Boolean
    ) {
        val url = jetpackNavigation.url
        val uri = Uri.parse(url)

        // The first routing entry with a matching URL wins. When none matches, the code falls back
        // to "shop".
        val tabRoutingItem = configStateFlow.value.tabRouting.firstOrNull {
            it.urls.any { urlMatcher -> urlMatcher.matchesUrl(uri) }
        }

        val tabIdList = tabRoutingItem?.allowedIds ?: listOf("shop")

        // A configured custom home matcher replaces the base-URL comparison entirely.
        val isHome =
            configStateFlow.value.customHomeNavigationUrl?.matchesUrl(uri) ?: uri.hasEqualBaseAs(Uri.parse(baseUrl.value.web))

        val allowedTabIds = tabIdList.map(tabInfoProvider::getTabId)

        // Home always goes to shop. Otherwise the current tab is kept if it is allowed or the
        // navigation is nonTabNavigation. For example, on cart with allowed [shop, wishlist], the
        // result is the shop id.
        val tabId = if (isHome)
            tabInfoProvider.getTabId("shop")
        else
            if (allowedTabIds.contains(currentTabId.value))
                currentTabId.value
            else if (jetpackNavigation.nonTabNavigation)
                currentTabId.value
            else
                allowedTabIds.first()

        setNavigationArguments(tabId, jetpackNavigation)

        val noBackstackInTabs = configStateFlow.value.noBackstackInTabs.map(tabInfoProvider::getTabId)

        val useSingleScreenAsBackstack = noBackstackInTabs.contains(tabId)
        // Staying in the same tab only navigates within it, unless a reset is requested or the tab
        // keeps no back stack and the target is not a dialog.
        val switchTabOnly = tabId == currentTabId.value && !jetpackNavigation.resetTargetTabBackstack &&
                (!useSingleScreenAsBackstack || jetpackNavigation.isDialog)

        val useNavKeepTargetTabEvent =
            !switchTabOnly && !jetpackNavigation.nonTabNavigation && !forceHardJump && tabId != currentTabId.value && !jetpackNavigation.resetTargetTabBackstack

        // The order of these checks matters: home outranks forceHardJump, and the reset-target
        // branch is the fallback.
        emitOpenTabEvent(
            if (isHome)
                OpenTabEvent.NavigateAndResetTargetTabBackstack(tabId, jetpackNavigation)
            else if (forceHardJump)
                OpenTabEvent.NavigateAndResetCompleteBackStack(tabId, jetpackNavigation)
            else if (switchTabOnly || jetpackNavigation.nonTabNavigation)
                OpenTabEvent.NavigateInCurrentTab(tabId, jetpackNavigation)
            else if (useNavKeepTargetTabEvent)
                OpenTabEvent.NavigateAndKeepTargetTabBackstack(tabId, jetpackNavigation)
            else
                OpenTabEvent.NavigateAndResetTargetTabBackstack(tabId, jetpackNavigation)
        )
        _tabIdBackStack.apply {
            // A hard jump drops all history, so back from the target falls to the first-tab rule
            // in onBackPressed.
            if (forceHardJump)
                wrapped.clear()
            else
                wrapped.remove(tabId)
            wrapped.addFirst(tabId)
            onChanged(this)
        }
    }

    override fun reset() {
        _currentTabId.value = -1
        // Without this, new collectors would replay stale tab events.
        _openTabEvents.resetReplayCache()
        _invalidatedTabIds.clear()
        // After a reset every tab counts as invalidated until onFragmentCreatedForTab clears it.
        _invalidatedTabIds.addAll(tabIds)
        // The new deque sets currentTabId to the first tab at once, so the -1 above lasts only
        // until this line.
        _tabIdBackStack = createTabIdBackstack()
    }

    override fun restoreInvalidatedTabIds(savedIds: ArrayList<Int>) {
        _invalidatedTabIds.clear()
        _invalidatedTabIds.addAll(savedIds)
    }

    override fun restoreTabBackStack(savedIds: ArrayList<Int>) {
        // onChanged is called, so currentTabId follows the head of the restored stack.
        _tabIdBackStack = ObservableArrayDeque(::onTabIdBackStackChanged, savedIds).apply {
            onChanged(this)
        }
    }

    private fun createTabIdBackstack() =
        ObservableArrayDeque(::onTabIdBackStackChanged).apply {
            wrapped.addFirst(bottomNavigationMenuProvider.firstTabId)
            onChanged(this)
        }

    private fun onTabIdBackStackChanged(deque: ObservableArrayDeque) {
        // An empty deque leaves currentTabId unchanged.
        deque.wrapped.firstOrNull()
            ?.let { _currentTabId.value = it }
    }

    /**
     * When arguments is null, neither value is written.
     */
    override fun setNavigationArguments(tabId: Int, jetpackNavigation: JetpackNavigation) {
        val shouldHideSearchOnTabs =
            configStateFlow.value.hideSearchOnTabs.map(tabInfoProvider::getTabId)

        jetpackNavigation.arguments?.putBoolean(
            "hideSearch",
            shouldHideSearchOnTabs.contains(tabId)
        )

        jetpackNavigation.arguments?.putInt("tab", tabId)
    }
}
