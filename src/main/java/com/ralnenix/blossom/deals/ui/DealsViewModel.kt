/*
 * Drives a deals screen for one campaign. It collects the campaign from OGDeals into screen state,
 * and it turns UI events into tracking calls, navigation, one-off effects and state changes. The
 * refresh method runs at construction and again on Event.Refresh, and it cancels any earlier
 * collection so only one campaign flow is collected at a time. For each emission,
 * CampaignDataStore reports whether onboarding was already shown, which decides whether the
 * campaign opens with onboarding and the game or goes straight to the deals.
 */
package com.ralnenix.blossom.deals.ui

import android.os.Build

import androidx.lifecycle.viewModelScope

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.model.Campaign
import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.deals.ui.DealsContract.Effect
import com.ralnenix.blossom.deals.ui.DealsContract.Event
import com.ralnenix.blossom.deals.ui.DealsContract.State
import com.ralnenix.blossom.deals.ui.banner.CodeDealDataStore
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.ui.BaseViewModel


import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock

import timber.log.Timber

class DealsViewModel(
    private val navigator: Navigator,
    val campaignId: String,
    private val ogDeals: OGDeals,
    private val campaignDataStore: CampaignDataStore,
    private val ogTracking: OGTracking,
    private val codeDealDataStore: CodeDealDataStore,
) : BaseViewModel<State, Effect>(State.Loading) {

    /**
     * Holds the running campaign collection so that a later refresh can cancel it before starting
     * a new one.
     */
    private var fetchJob: Job? = null

    init {
        refresh()
    }

    fun onEvent(event: Event) {
        when (event) {
            Event.BackClick -> triggerEffect(Effect.NavigateBack)
            is Event.DealSelected -> {
                // Exhaustive over the deal subtypes, so each kind of deal is tracked with its own
                // interaction before navigating to its url.
                val interaction = when (event.deal) {
                    is Deal.Product -> Interaction.DealsSelectProduct
                    is Deal.Voucher -> Interaction.DealsSelectVoucher
                    is Deal.Code -> Interaction.DealsSelectCode
                    is Deal.Promo -> Interaction.DealsSelectPromo
                }
                ogTracking.track(interaction)
                navigator.navigate(event.deal.url)
            }
            Event.FinishGame -> {
                _state.update { state ->
                    when (state) {
                        is State.Campaign -> {
                            // The unlock interaction is chosen by the campaign's game type.
                            ogTracking.track(
                                when (state.campaign.game) {
                                    is Campaign.Game.ScratchADeal -> Interaction.DealsUnlockScratch
                                    is Campaign.Game.ShakeADeal -> Interaction.DealsUnlockShake
                                    is Campaign.Game.TapADeal -> Interaction.DealsUnlockTap
                                }
                            )
                            viewModelScope.launch {
                                // Only code deals are made available. Null items become an empty
                                // list, so onboarding is still recorded as finished.
                                val deals = state.campaign.deals.items.orEmpty().filterIsInstance<Deal.Code>()
                                deals.forEach { deal ->
                                    codeDealDataStore.makeCodeDealAvailable(deal)
                                }
                                campaignDataStore.onFinishOnboarding(campaignId)
                            }
                            // Visibility switches at once, while the store writes in the coroutine
                            // above finish later.
                            state.copy(showGame = false, showDeals = true)
                        }
                        else -> state
                    }
                }
            }
            Event.FinishOnboarding -> {
                // Only visibility changes here. Nothing is written to CampaignDataStore.
                _state.update { state ->
                    when (state) {
                        is State.Campaign -> state.copy(
                            showOnboarding = false,
                            showDeals = true,
                        )
                        else -> state
                    }
                }
            }
            Event.Refresh -> refresh()
            is Event.LegalClick -> {
                val deal = event.deal
                // LegalClose later clears only the text, so the headline stays set until the next
                // LegalClick overwrites it.
                _state.update { state ->
                    when (state) {
                        is State.Campaign -> state.copy(
                            showLegalText = deal.legalText?.value,
                            legalHeadline = deal.legalHeader?.value,
                        )
                        else -> state
                    }
                }
            }
            Event.LegalClose -> {
                _state.update { state ->
                    when (state) {
                        is State.Campaign -> state.copy(
                            showLegalText = null,
                        )
                        else -> state
                    }
                }
            }
            is Event.LegalLink -> navigator.navigate(event.link)
            is Event.CopyToClipboard -> {
                val code = event.code
                ogTracking.track(Interaction.DealsCopyCodeOverview)
                triggerEffect(Effect.CopyToClipboard(code))
                // Below API 33 a toast confirms the copy, because from Android 13 the system shows
                // its own clipboard confirmation.
                if (Build.VERSION.SDK_INT < 33) {
                    triggerEffect(Effect.ShowToast(code))
                }
            }
            Event.Swipe -> {
                ogTracking.track(Interaction.DealsSwipe)
            }
        }
    }

    internal fun refresh() {
        // Resetting Error to Loading matters because a failed result only changes a Loading state.
        // Without it, a failure after a retry would leave the error screen without going through
        // Loading.
        _state.update { state ->
            when (state) {
                is State.Error ->
                    // Only restore the loading state, if the current state is an error state.
                    State.Loading
                else ->
                    // Don't change the state otherwise.
                    state
            }
        }
        // Cancelling first stops an older collection from writing state alongside the new one.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // The onboarding flag and clock are read again for every emission, so each result uses
            // the current stored value.
            ogDeals.getCampaign(campaignId).collect { result ->
                val didShowOnboarding = campaignDataStore.didShowOnboarding(
                    campaignId,
                    Clock.System.now(),
                )

                Timber.d("Campaigns loaded: $result")
                val data = when (result) {
                    is Result.Success -> result.value
                    is Result.Failure -> null
                }

                // A failure only turns Loading into Error. A campaign already on screen stays
                // visible.
                if (data == null) {
                    _state.update { state ->
                        when (state) {
                            is State.Loading ->
                                State.Error
                            else ->
                                // Don't change the state otherwise.
                                state
                        }
                    }
                    // This cancels this launch's coroutine, so no further results are collected
                    // until refresh starts a new collection.
                    cancel()
                }

                (result as? Result.Success)?.value?.let { campaign ->
                    updateState {
                        // Each success replaces the whole state, which also clears any open legal
                        // text. For example, if onboarding was not yet shown, then showOnboarding
                        // and showGame are true and showDeals is false.
                        State.Campaign(
                            campaign = campaign,
                            showOnboarding = !didShowOnboarding,
                            showGame = !didShowOnboarding,
                            showDeals = didShowOnboarding,
                        )
                    }
                }
            }
        }
    }
}
