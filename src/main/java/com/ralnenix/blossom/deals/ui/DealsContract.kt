/*
 * Declares the deals screen's three message types: State values to render, Event values for user
 * actions, and Effect values for one-off actions such as copying, toasts and navigating back.
 */
package com.ralnenix.blossom.deals.ui

import com.ralnenix.appkit.deals.model.Deal

interface DealsContract {
    sealed interface State {
        data object Loading : State
        /**
         * The model type is fully qualified because this class is also named Campaign; both legal
         * fields default to null.
         */
        data class Campaign(
            val campaign: com.ralnenix.appkit.deals.model.Campaign,
            val showOnboarding: Boolean,
            val showGame: Boolean,
            val showDeals: Boolean,
            val showLegalText: String? = null,
            val legalHeadline: String? = null
        ) : State

        data object Error : State
    }

    sealed interface Event {
        data class DealSelected(val deal: Deal) : Event
        data class CopyToClipboard(val code: String) : Event
        data class LegalClick(val deal: Deal) : Event
        data class LegalLink(val link: String) : Event
        data object LegalClose : Event
        data object BackClick : Event
        data object FinishOnboarding : Event
        data object Swipe : Event
        data object FinishGame : Event
        data object Refresh : Event
    }

    sealed interface Effect {
        /**
         * Shares its name with Event.CopyToClipboard but is a separate type, so code using both
         * must qualify them.
         */
        data class CopyToClipboard(val code: String) : Effect
        data class ShowToast(val code: String) : Effect
        data object NavigateBack : Effect
    }
}
