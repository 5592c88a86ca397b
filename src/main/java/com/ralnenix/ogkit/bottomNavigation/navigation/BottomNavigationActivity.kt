/*
 * Hosts one navigation host fragment per bottom-navigation tab and keeps each tab's back stack
 * alive by detaching inactive tabs rather than removing them. The view model supplies the tab ids,
 * the current tab and a stream of one-shot OpenTabEvents. onCreate builds the fragments first,
 * then a lifecycle-bound collector turns each event into fragment transactions through
 * obtainNavHostFragment, openFragment and removeExistingFragmentsToLoadNewDefaultDestinations.
 * Each of these uses tabIdToFragmentTagMap to look up a tab's fragment. A back callback pops
 * inside the current tab first and only passes the press on once that tab's stack is empty.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.core.util.forEach
import androidx.core.util.valueIterator
import androidx.core.view.WindowInsetsCompat.Type
import androidx.core.view.updatePadding
import androidx.fragment.app.commitNow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions

import com.ralnenix.ogkit.navigation.ExternalNavigation
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.NavigationActivity
import com.ralnenix.ogkit.navigation.hasEqualBaseAs
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.web.ui.WebFragmentArgs

import es.bonprix.bonprix.R


import kotlinx.coroutines.launch


import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * An activity that hosts a BottomNavigationView.
 *
 * The actual BottomNavigationView has to be defined as a [bottomNavigation] property value.
 */
abstract class BottomNavigationActivity : NavigationActivity() {

    /**
     * Resolved on first use from the id the subclass supplies; the !! throws if that id is not in
     * the inflated layout.
     */
    private val bottomNavigationView by lazy { findViewById<View>(bottomNavigation)!! }
    /**
     * The activity's content root; setUpInsets pads it for the keyboard.
     */
    private val rootView by lazy { findViewById<View>(android.R.id.content)!! }

    /**
     * Scoped to this activity through Koin, so it survives configuration changes while the
     * fragments are recreated.
     */
    val bottomNavViewModel: BottomNavigationViewModel by viewModel()

    /**
     * Resolved from Koin when the activity object is constructed; resetOrOpenTab uses it to report
     * reset clicks.
     */
    private val trackingDealer: TrackingDealer = getKoin().get()

    /**
     * View id of the bottom navigation view inside the subclass layout.
     */
    abstract val bottomNavigation: Int

    /**
     * Container view id into which every tab's host fragment is added.
     */
    abstract val layoutContainer: Int

    /**
     * Held so handlers outside the callback's own lambda can disable it while re-dispatching a
     * back press.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Mapping between tab ids and their fragment tags.
     */
    private val tabIdToFragmentTagMap = SparseArray<String>()

    /**
     * A popPredecessor flag first sends a back press, so the current screen is popped before the
     * new target is shown.
     */
    override fun handleNavigation(navigation: Navigation) {
        if (navigation is Navigation.JetpackNavigation && navigation.popPredecessor) {
            onBackPressedDispatcher.onBackPressed()
        }
        if (navigation is ExternalNavigation && navigation.popPredecessor) {
            onBackPressedDispatcher.onBackPressed()
        }
        // Jetpack targets go through the view model, which decides how the tab changes; any other
        // type falls through to NavigationActivity.
        if (navigation is Navigation.JetpackNavigation) {
            bottomNavViewModel.openTab(navigation, false)
        } else if (navigation is Navigation.ResetDestination) {
            // Clearing intent.data drops the data URI of the launching intent before the tab
            // returns to its start destination.
            intent.data = null
            bottomNavViewModel.openTab(navigation.startDestination, true)
        } else if (navigation is Navigation.ResetEverything) {
            intent.data = null
            // After the full reset, the nested navigation (if any) is handled recursively as a
            // normal request.
            bottomNavViewModel.reset()
            navigation.navigation?.let(this::handleNavigation)
        } else {
            super.handleNavigation(navigation)
        }
    }

    /**
     * Retrieve the [BottomNavHostFragment] for the given bottom nav item id, or creates it if it does not exist.
     *
     * Optionally loads a deeplink (if provided). See [BottomNavigationViewModel.openTab].
     */
    fun obtainNavHostFragment(tabId: Int, deeplink: Navigation.JetpackNavigation?): BottomNavHostFragment {
        // Each tab gets its own fragment tag
        var tag = tabIdToFragmentTagMap[tabId]
        // Tags are created lazily, e.g. tab id 7 with no entry gets "bottomNavigation#7"; onCreate
        // pre-fills index-based tags, so this path only covers ids not seen there.
        if (tag == null) {
            tag = "bottomNavigation#$tabId"
            tabIdToFragmentTagMap.put(tabId, tag)
        }
        // The fragment manager restores fragments by tag after recreation, so a lookup here can
        // find a fragment from a previous instance.
        val fragmentToBeAddedOrReplaced = supportFragmentManager.findFragmentByTag(tag) as? BottomNavHostFragment

        //Create a fresh version if there is either no fragment, or it should be re-created.
        if (fragmentToBeAddedOrReplaced == null || bottomNavViewModel.isTabInvalidated(tabId)) {
            // When deeplink is null, the tab's start destination from the view model is used and
            // its arguments are registered there first.
            val newFragment = BottomNavHostFragment()
            val eventDeeplink = deeplink ?: bottomNavViewModel.let {
                val startDestination = it.getStartDestination(tabId)
                it.setNavigationArguments(tabId, startDestination)
                startDestination
            }
            // The host fragment reads its start destination from the "start_destination" key,
            // merged into the destination's own arguments.
            newFragment.arguments = (eventDeeplink.arguments ?: Bundle()).apply {
                putInt("start_destination", eventDeeplink.id)
            }
            // The old fragment is removed and the new one is added under the same tag in one
            // synchronous transaction, so a lookup by tag never sees two.
            supportFragmentManager.commitNow {
                // Remove the existing fragment
                //@formatter:off
                if (fragmentToBeAddedOrReplaced != null) { remove(fragmentToBeAddedOrReplaced); }
                //@formatter:on

                add(layoutContainer, newFragment, tag)
                // Added then detached, so the fragment exists in the manager without a view until
                // openFragment or onCreate attaches it.
                detach(newFragment)
            }
            // Lets the view model mark the tab as no longer invalidated, so the next call reuses
            // this fragment.
            bottomNavViewModel.onFragmentCreatedForTab(tabId)
            return newFragment
        }
        return fragmentToBeAddedOrReplaced
    }

    /**
     * Final, so subclasses customise only through the abstract members and
     * setUpBottomNavigationView.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpInsets()

        // Re-applies the inset listener whenever the show flag changes, so the view's visibility
        // follows the flag.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bottomNavViewModel.showBottomNavigation.collect {
                    setUpInsets()
                }
            }
        }
        // popBackStack returns false when the tab stack cannot pop further, and a null fragment
        // also counts as false.
        backPressedCallback = onBackPressedDispatcher.addCallback {
            val currentTabFragment = supportFragmentManager.findFragmentByTag(
                tabIdToFragmentTagMap[bottomNavViewModel.currentTabId.value]
            ) as? BottomNavHostFragment
            // Leave the activity once the current tab cannot go back any further
            if (currentTabFragment?.navController?.popBackStack() != true) {
                // The callback disables itself while re-dispatching so the next handler gets this
                // back press, and is enabled again afterwards.
                isEnabled = false
                // With this callback disabled, the dispatcher hands the press to the next enabled
                // callback or to the activity's default handling.
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }

        // Inside this commitNow, obtainNavHostFragment runs its own synchronous commit per tab, so
        // each fragment already exists when the outer transaction attaches or detaches it.
        supportFragmentManager.commitNow {
            bottomNavViewModel.tabIds.forEachIndexed { index, tabId ->
                tabIdToFragmentTagMap.put(tabId, "bottomNavigation#$index")

                // Only the current tab is attached and made primary; the other tabs stay detached
                // with their state kept.
                val fragment = obtainNavHostFragment(tabId, null)
                if (bottomNavViewModel.currentTabId.value == tabId) {
                    attach(fragment)
                    setPrimaryNavigationFragment(fragment)
                } else {
                    detach(fragment)
                }
            }
        }

        // Set up the BottomNavigationView after the initial fragments are committed
        setUpBottomNavigationView()

        // Events are collected only while at least STARTED; each event's content is handed out
        // once, so a replayed event yields null.
        lifecycleScope.launch {
            bottomNavViewModel.openTabEvents
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { consumableEvent ->
                    if (supportFragmentManager.isStateSaved) return@collect

                    when (val event = consumableEvent.getContentOrNullIfEventHasBeenHandled()) {
                        null -> Unit

                        is OpenTabEvent.SwitchTab -> {
                            // Fragment transactions after the state is saved would throw, so every
                            // transaction-making branch checks isStateSaved and the lifecycle
                            // first.
                            if (supportFragmentManager.isStateSaved) return@collect
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                openFragment(obtainNavHostFragment(event.tabId, null), false)
                            }
                        }

                        is OpenTabEvent.ResetTab -> {
                            resetOrOpenTab(event.tabId)
                        }

                        is OpenTabEvent.NavigateInCurrentTab -> {
                            if (supportFragmentManager.isStateSaved) return@collect
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                // Navigates inside the event's tab controller; the slide
                                // animations apply only when the destination asks for default
                                // animations.
                                val fragment: BottomNavHostFragment = obtainNavHostFragment(event.tabId, null)
                                val navHostController = fragment.navController
                                with(navHostController) {
                                    val destination = event.jetpackNavigation

                                    val navOptions = if (destination.useDefaultAnimations) {
                                        navOptions {
                                            anim {
                                                enter = R.anim.slide_in_right
                                                exit = R.anim.slide_out_left
                                                popEnter = R.anim.slide_in_left
                                                popExit = R.anim.slide_out_right
                                            }
                                        }
                                    } else {
                                        navOptions { }
                                    }
                                    navigate(
                                        resId = destination.id,
                                        args = destination.arguments,
                                        navOptions = navOptions
                                    )
                                }
                                // If the event's tab is not on screen, it is attached afterwards
                                // so the new destination becomes visible.
                                if (fragment.isDetached) {
                                    openFragment(fragment, false)
                                }
                            }
                        }

                        is OpenTabEvent.NavigateAndResetTargetTabBackstack -> {
                            if (supportFragmentManager.isStateSaved) return@collect
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                // Removing the tab's fragment makes obtainNavHostFragment build a
                                // fresh one whose start destination is the event's target, which
                                // drops the old stack.
                                removeExistingFragmentsToLoadNewDefaultDestinations(listOf(tabIdToFragmentTagMap.get(event.tabId)))

                                val fragment = obtainNavHostFragment(event.tabId, event.jetpackNavigation)

                                openFragment(fragment, false)
                            }
                        }

                        is OpenTabEvent.NavigateAndResetCompleteBackStack -> {
                            if (supportFragmentManager.isStateSaved) return@collect
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                // Same as above but for every known tab tag, so all stacks restart
                                // and only the target tab shows the event destination.
                                removeExistingFragmentsToLoadNewDefaultDestinations(
                                    tabIdToFragmentTagMap.valueIterator().asSequence().toList()
                                )
                                val fragment = obtainNavHostFragment(event.tabId, event.jetpackNavigation)
                                openFragment(fragment, false)
                            }
                        }

                        is OpenTabEvent.NavigateAndKeepTargetTabBackstack -> {
                            if (supportFragmentManager.isStateSaved) return@collect
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                // Read before obtainNavHostFragment, because that call creates a
                                // fragment and would make this check always true.
                                val hadFragment = supportFragmentManager.findFragmentByTag(
                                    tabIdToFragmentTagMap[event.tabId]
                                ) is BottomNavHostFragment && !bottomNavViewModel.isTabInvalidated(event.tabId)
                                val fragment = obtainNavHostFragment(event.tabId, event.jetpackNavigation)

                                // Committed immediately so the fragment's view and navController
                                // exist before the navigate call below.
                                openFragment(fragment, true)

                                val destination = event.jetpackNavigation
                                // A newly created fragment already starts at the destination; only
                                // an existing stack needs the destination pushed on top.
                                if (hadFragment) {
                                    fragment.navController.navigate(
                                        resId = destination.id,
                                        args = destination.arguments,
                                        navOptions = null
                                    )
                                }
                            }
                        }

                        is OpenTabEvent.ResetTabOrGoBackIfAlreadyReset -> {
                            // Builds the tab's start destination the same way
                            // obtainNavHostFragment does, for comparison against what the tab
                            // currently shows.
                            val startDestination = bottomNavViewModel.let {
                                val startDestination = it.getStartDestination(event.tabId)
                                it.setNavigationArguments(event.tabId, startDestination)
                                startDestination
                            }
                            val fragment: BottomNavHostFragment = obtainNavHostFragment(event.tabId, null)

                            // The tab counts as already reset when the graph's start id matches
                            // and the shown page's URL has the same base as the start URL.
                            val sameAsIntial = (fragment.navController.graph.startDestinationId == startDestination.id)

                            val mPrimaryNavFragArgs =
                                fragment.childFragmentManager.primaryNavigationFragment?.arguments
                            val primaryNavFragArgs =
                                startDestination.arguments?.let(WebFragmentArgs::fromBundle)
                            val primaryWebFragmentArgs =
                                mPrimaryNavFragArgs?.let(WebFragmentArgs::fromBundle)

                            val isAlreadyReset = Uri.parse(primaryNavFragArgs?.url ?: "").hasEqualBaseAs(
                                Uri.parse(primaryWebFragmentArgs?.url ?: "")
                            )

                            if (sameAsIntial && isAlreadyReset) {
                                // Disabling the tab back handler during this dispatch makes it leave
                                // the tab stack instead of popping within the current tab.
                                backPressedCallback?.isEnabled = false
                                onBackPressedDispatcher.onBackPressed()
                                backPressedCallback?.isEnabled = true
                            } else {
                                if (supportFragmentManager.isStateSaved) return@collect
                                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                    removeExistingFragmentsToLoadNewDefaultDestinations(listOf(tabIdToFragmentTagMap.get(event.tabId)))

                                    // The inner fragment shadows the outer one; it is rebuilt with
                                    // the start destination after the old one is removed.
                                    val fragment = obtainNavHostFragment(event.tabId, startDestination)

                                    openFragment(fragment, false)
                                }
                            }
                        }
                    }
                }
        }

        // On every resume, an invalidated current tab is rebuilt or brought back on screen.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                val tabIdToBeUsed = bottomNavViewModel.currentTabId.value
                if (bottomNavViewModel.isTabInvalidated(tabIdToBeUsed)) {
                    resetOrOpenTab(tabIdToBeUsed)
                }
            }
        })
    }

    /**
     * Subclass hook that onCreate calls once, after the initial tab fragments are committed.
     */
    abstract fun setUpBottomNavigationView()

    /**
     * Called when the user selects [entry] in the bottom navigation.
     */
    fun onNavigateToBottomNavigationTarget(entry: BottomNavigationViewEntry) {
        bottomNavViewModel.onEntrySelected(entry.id)
    }

    fun setUpInsets() {
        window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        // Bottom padding is the base padding from doOnApplyWindowInsets plus the keyboard inset,
        // e.g. base 0 with a 300 px keyboard gives 300 px.
        rootView.doOnApplyWindowInsets { _, insets, padding ->
            val imeInsets = insets.getInsets(Type.ime())
            val imeVisible = insets.isVisible(Type.ime())
            // Hide the bottom navigation while the keyboard is visible
            bottomNavigationView.visibility =
                if ((bottomNavViewModel.showBottomNavigation.value && !imeVisible)) View.VISIBLE else View.GONE

            rootView.updatePadding(bottom = padding.bottom + imeInsets.bottom)
        }

    }

    /**
     * Every known tab fragment is detached and the target attached in one transaction; the primary
     * navigation fragment makes it the one the fragment manager routes back presses to first.
     */
    fun openFragment(fragment: BottomNavHostFragment, immediately: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().apply {
            tabIdToFragmentTagMap.forEach { _, existingTabtag ->
                val existingFragment =
                    supportFragmentManager.findFragmentByTag(existingTabtag) as? BottomNavHostFragment
                if (existingFragment != null) {
                    detach(existingFragment)
                }
            }
            attach(fragment)
            setPrimaryNavigationFragment(fragment)
        }
        // commitNow is used only when the caller needs the fragment ready at once; otherwise the
        // commit is queued.
        if (immediately) transaction.commitNow() else transaction.commit()
    }

    /**
     * Null tags or tags without a fragment are skipped; only tabs whose fragment is removed get a
     * fresh one on the next obtainNavHostFragment.
     */
    fun removeExistingFragmentsToLoadNewDefaultDestinations(tabIds: List<String?>) {
        try {
            supportFragmentManager.commitNow {

                tabIds.forEach {
                    val existingTabtag = it
                    val existingFragment =
                        supportFragmentManager.findFragmentByTag(existingTabtag) as? BottomNavHostFragment
                    if (existingFragment != null) {
                        remove(existingFragment)
                    }
                }
            }

            // Also flushes any transactions queued earlier, such as openFragment's plain commit,
            // before new fragments are created.
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            // Failures are logged and swallowed, so callers go on to obtainNavHostFragment whether
            // or not removal succeeded.
            Timber.e(e)
        }
    }

    fun resetOrOpenTab(tabIdToBeUsed: Int) {
        if (supportFragmentManager.isStateSaved) return
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val fragment: BottomNavHostFragment = obtainNavHostFragment(tabIdToBeUsed, null)
            // A detached tab is only brought on screen; the stack is rebuilt only when the tab is
            // already showing.
            val detached = fragment.isDetached
            if (detached) {
                openFragment(fragment, false)
            } else {
                // Only these five tab ids report a reset click; any other id tracks nothing.
                val eventType = when (tabIdToBeUsed) {
                    R.id.shop -> {
                        "reset_shop"
                    }

                    R.id.assortment -> {
                        "reset_assortment"
                    }

                    R.id.wishlist -> {
                        "reset_wishlist"
                    }

                    R.id.profile -> {
                        "reset_profile"
                    }

                    R.id.cart -> {
                        "reset_cart"
                    }

                    else -> null
                }
                if (eventType != null) {
                    trackingDealer.trackEvent(ClickEvent(eventType, emptyMap()))
                }
                //Add the deeplink arguments via the view model.

                val startDestination = bottomNavViewModel.let {
                    val startDestination = it.getStartDestination(tabIdToBeUsed)
                    it.setNavigationArguments(tabIdToBeUsed, startDestination)
                    startDestination
                }

                // The start id is stored under "start_destination", read back to build the graph,
                // then removed from the cloned bundle given to the destination.
                val args = startDestination.arguments ?: Bundle()
                args.putInt("start_destination", startDestination.id)

                val navGraph = fragment.getNavGraph(args.getInt("start_destination"))

                val passedArguments = args.clone() as Bundle
                passedArguments.remove("start_destination")

                // Inject a fresh copy of the WebFragmentArgs into the arguments that the WebFragment receives.
                val webFragmentArgs: WebFragmentArgs? =
                    BundleCompat.getParcelable(passedArguments, "webFragmentArgs", WebFragmentArgs::class.java)
                webFragmentArgs?.let {
                    // The copy sets shouldReloadPage to null, so that flag is not passed on to the
                    // rebuilt start page.
                    passedArguments.putParcelable("webFragmentArgs", it.copy(shouldReloadPage = null))
                }

                // Setting the graph with the cleaned arguments replaces the tab's current graph.
                fragment.navController.setGraph(navGraph, passedArguments)

                // Pops up to 100 entries, and calls with nothing left to pop just return false;
                // the navigate below then shows the start destination with the cleaned arguments.
                repeat(100) {
                    fragment.navController.popBackStack()
                }
                fragment.navController.navigate(navGraph.startDestinationId, passedArguments, null)
            }
        }
    }
}
