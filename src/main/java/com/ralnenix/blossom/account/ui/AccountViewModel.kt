/*
 * Drives an account menu that the user can open level by level. The three input flows are combined
 * into a root Section, which is stored at depth 0 in cachedNavigation and published as a Success
 * state. onEvent moves through that hierarchy: a Text entry with children is pushed at the next
 * depth, back removes the current depth and shows its parent, and leaf entries or the account and
 * login actions pass a URL to the navigator. Every interaction-tracking call in onEvent runs
 * before the state changes.
 */
package com.ralnenix.blossom.account.ui

import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.account.AccountFeatureConfiguration
import com.ralnenix.blossom.account.R
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepository
import com.ralnenix.blossom.account.navigation.UIServiceEntry
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.navigation.navigate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import java.util.Collections

internal class AccountViewModel(
    private val navigator: Navigator,
    private val config: StateFlow<AccountFeatureConfiguration>,
    userDispatcher: UserDispatcher,
    navigationEntryRepository: AccountNavigationEntryRepository,
    private val ogTracking: OGTracking,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel<AccountContract.State, Nothing>(AccountContract.State.Loading) {

    /**
     * Maps each depth to the entry shown at that depth, filled from 0 up to the current nodeDepth.
     * It is synchronized because the combine block runs on coroutineDispatcher while onEvent may
     * be called from another thread.
     */
    private val cachedNavigation = Collections.synchronizedMap(mutableMapOf<Int, UIServiceEntry>())

    init {
        // Any emission from any of the three flows rebuilds the root and resets nodeDepth to 0, so
        // a config, login or entries update while the user is in a submenu returns them to the top
        // level.
        combine(
            flow = config,
            flow2 = userDispatcher.login,
            flow3 = navigationEntryRepository.entries,
        ) { service, user, navigationEntries ->
            val list = UIServiceEntry.Section(
                label = LabelSource.Resource(R.string.account_toolbar_title),
                children = navigationEntries,
            )

            // Overwriting key 0 means that going back from depth 1 always lands on the latest
            // root.
            cachedNavigation[0] = list
            updateState {
                // Shown as logged in if the configuration forces it or the login flow reports
                // true.
                AccountContract.State.Success(
                    isLoggedIn = service.showAsLoggedIn || user,
                    entry = list,
                    nodeDepth = 0,
                )
            }
        }
            .flowOn(coroutineDispatcher)
            .launchIn(viewModelScope)
    }

    fun onEvent(event: AccountContract.Event) {
        when (event) {
            // The URL is read from the configuration's current value at click time, not when the
            // view model was built.
            AccountContract.Event.AccountClicked -> navigator.navigate(config.value.accountUrl)
            AccountContract.Event.LoginClicked -> {
                ogTracking.track(Interaction.AccountLogin)
                navigator.navigate(config.value.loginUrl)
            }

            AccountContract.Event.BackPressed -> {
                ogTracking.track(Interaction.Back)
                (state.value as? AccountContract.State.Success)?.let { state ->
                    updateState {
                        // Step one level up in the cached navigation hierarchy
                        cachedNavigation.remove(state.nodeDepth)
                        // Example: at nodeDepth 2, back removes key 2 and shows the entry stored
                        // at key 1 with nodeDepth 1.
                        val index = state.nodeDepth - 1
                        AccountContract.State.Success(
                            isLoggedIn = state.isLoggedIn,
                            entry = cachedNavigation[index]!!,
                            nodeDepth = index,
                        )
                    }
                }
            }

            is AccountContract.Event.EntryClicked -> {
                // Tracking Start
                when {
                    // The first matching branch wins: the tenant selection URL is tracked as a
                    // country change, the configured logout URL as a logout, and everything else,
                    // including Sections and Text entries without a URL, as a menu entry carrying
                    // the event's label.
                    event.entry is UIServiceEntry.Text && event.entry.targetUrl == "app://tenantSelectionScreen" -> {
                        ogTracking.track(Interaction.AccountCountryChange)
                    }
                    // A null or blank targetUrl never counts as logout, whatever logoutUrl holds.
                    event.entry is UIServiceEntry.Text &&
                        !event.entry.targetUrl.isNullOrBlank() &&
                        event.entry.targetUrl == config.value.logoutUrl -> {
                        ogTracking.track(Interaction.AccountLogout)
                    }
                    else -> {
                        ogTracking.track(Interaction.AccountMenuEntry(event.label))
                    }
                }
                // Tracking End

                (state.value as? AccountContract.State.Success)?.let { state ->
                    when (val entry = event.entry) {
                        is UIServiceEntry.Text -> {
                            // Children take precedence over targetUrl, so a Text entry that has
                            // both opens as a submenu instead of navigating, and one with neither
                            // does nothing.
                            if (entry.children.isNotEmpty()) {
                                updateState {
                                    // Example: clicking at depth 0 stores the entry at key 1 and
                                    // shows it with nodeDepth 1.
                                    val index = state.nodeDepth + 1
                                    cachedNavigation[index] = entry
                                    AccountContract.State.Success(
                                        isLoggedIn = state.isLoggedIn,
                                        entry = entry,
                                        nodeDepth = index,
                                    )
                                }
                            } else if (entry.targetUrl != null) {
                                navigator.navigate(entry.targetUrl)
                            }
                        }
                        is UIServiceEntry.Section -> {}
                    }
                }
            }
        }
    }
}
