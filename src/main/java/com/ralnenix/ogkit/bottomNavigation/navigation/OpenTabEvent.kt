/*
 * Holds the sealed set of tab requests. Every subtype carries the target tab id, and the four
 * Navigate variants also carry a JetpackNavigation, so an exhaustive when over OpenTabEvent must
 * handle all seven cases.
 */
package com.ralnenix.ogkit.bottomNavigation.navigation

import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation

sealed class OpenTabEvent {

    data class SwitchTab(val tabId: Int) : OpenTabEvent()

    data class ResetTab(val tabId: Int) : OpenTabEvent()

    data class ResetTabOrGoBackIfAlreadyReset(val tabId: Int) : OpenTabEvent()

    /**
     * As data classes, two events are equal when both tabId and jetpackNavigation are equal.
     */
    data class NavigateInCurrentTab(
        val tabId: Int,
        val jetpackNavigation: JetpackNavigation
    ) : OpenTabEvent()

    data class NavigateAndResetCompleteBackStack(
        val tabId: Int,
        val jetpackNavigation: JetpackNavigation
    ) : OpenTabEvent()

    data class NavigateAndResetTargetTabBackstack(
        val tabId: Int,
        val jetpackNavigation: JetpackNavigation
    ) : OpenTabEvent()

    data class NavigateAndKeepTargetTabBackstack(
        val tabId: Int,
        val jetpackNavigation: JetpackNavigation
    ) : OpenTabEvent()
}
