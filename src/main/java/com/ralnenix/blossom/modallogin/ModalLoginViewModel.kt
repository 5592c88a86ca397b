/*
 * Backs the modal login dialog. It supplies a fixed title and exposes a close-effect flow. On a
 * login bridge event with its login flag set, it invalidates every bottom-navigation tab and then
 * selects the tab that was current. The event collection is launched in viewModelScope, so it ends
 * when the view model is cleared.
 */
package com.ralnenix.blossom.modallogin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.blossom.web.dialog.WebDialogViewModel
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.navigation.TabInvalidator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A [ViewModel] implementation that is responsible for listening to [WebBridgeEvent]s in order to reload all tabs after a login.
 *
 * @param webBridgeEventDispatcher Gives access to incoming [WebBridgeEvent]s.
 * @param bottomNavigationController Contains the currently open feature/tab.
 * @param tabInvalidator Invalidates a specific tab.
 */
class ModalLoginViewModel(
    webBridgeEventDispatcher: WebBridgeEventDispatcher,
    bottomNavigationController: BottomNavigationController,
    tabInvalidator: TabInvalidator
) :
    ViewModel(), WebDialogViewModel {
    /**
     * Backing flow for closeDialogEffect. It is created with no replay, so a value emitted while
     * nothing is collecting is not delivered later.
     */
    private val _closeDialogEffect = MutableSharedFlow<Unit>()
    override val closeDialogEffect: SharedFlow<Unit> = _closeDialogEffect.asSharedFlow()

    /**
     * The title is a constant resource label wrapped in a StateFlow, because the dialog interface
     * declares the title as a flow.
     */
    override val title: StateFlow<LabelSource> = MutableStateFlow(
        LabelSource.Resource(R.string.modal_login_title)
    ).asStateFlow()

    init {
        webBridgeEventDispatcher.bridgeEvents.filterIsInstance<WebBridgeEvent.Login>().onEach {
            // Login events whose login flag is false cause no change.
            if (it.login) {
                // The current tab id is read before the loop so that the same tab can be selected
                // again after all tabs have been invalidated.
                val tabId = bottomNavigationController.currentTabId.value.toInt()
                bottomNavigationController.tabIds.forEach {
                    tabInvalidator.invalidateTab(it.toInt())
                }
                bottomNavigationController.onEntrySelected(tabId)
            }
        }
            .launchIn(viewModelScope)
    }
}
