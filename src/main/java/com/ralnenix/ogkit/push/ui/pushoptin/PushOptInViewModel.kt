/*
 * Drives the push opt-in screen: it saves the user's choice through the repository, then either
 * dismisses the dialog or sets a state flag asking for the system permission, and it opens the
 * privacy link. Feature configuration flows feed the screen state and the link choice. Each event
 * this class tracks is tagged with an origin taken from the navigation type.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import com.ralnenix.ogkit.push.data.OptInChangeResult
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.data.PushPromotionFeatureConfiguration
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInContract.Effect
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInContract.State
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.TrackingEvent
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.navigation.navigate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class PushOptInViewModel(
    private val pushOptInRepository: PushOptInRepository,
    private val navigator: Navigator,
    private val trackingDealer: TrackingDealer,
    type: PushOptInNavArgs.Type,
    private val urlMappingFeatureConfig: Flow<UrlMappingFeatureConfig>,
    pushFeatureConfig: Flow<PushFeatureConfiguration>,
    val pushPromoFeature: Flow<PushPromotionFeatureConfiguration>,
) :
    BaseViewModel<State, Effect>(
        State(showDeliveryStatus = false, showSystemPermissionRequest = false, showGoToSettingsDialog = true)
    ) {

    /**
     * Gives the origin string added to tracking; for example, CheckoutPush yields
     * orderConfirmation, and a Custom type passes its own origin through.
     */
    private val originValue = when (type) {
        PushOptInNavArgs.Type.PrePush -> "appStart"
        PushOptInNavArgs.Type.CheckoutPush -> "orderConfirmation"
        PushOptInNavArgs.Type.ReavailabilityPush -> "reavailability"
        is PushOptInNavArgs.Type.Custom -> type.origin
    }

    init {
        // Load feature configuration
        viewModelScope.launch {
            // Each emitted configuration overwrites the two flags; until the first emission the
            // constructor defaults hold, so the settings dialog starts enabled.
            pushFeatureConfig.collect { configuration ->
                updateState {
                    copy(
                        showDeliveryStatus = configuration.deliveryStatusItemEnabled,
                        showGoToSettingsDialog = configuration.showGoToSettingsDialog,
                    )
                }
            }
        }
        trackEvent(
            ViewEvent(
                view = "pushNotifications_prePush",
                additionalParams = emptyMap(),
            )
        )
    }

    // retrieves the privacy link either from PushPromotionFeatureConfiguration or UrlMappingFeatureConfig
    // with preference to the former
    fun onLegalClicked() {
        viewModelScope.launch {
            // first() reads one snapshot of each config; a blank privacyUrl such as "  " falls
            // back to the url-mapping privacy policy, and that second flow is only read in that
            // case.
            val url = pushPromoFeature.first().privacyUrl.ifBlank { urlMappingFeatureConfig.first().privacyPolicy }
            navigator.navigate(url)
            trackEvent(
                ClickEvent(
                    target = "pushOptIn_legalLink",
                    additionalParams = mapOf(),
                )
            )
        }
    }

    fun updatePushOptIn(optedIn: Boolean) {
        viewModelScope.launch {
            // The repository call finishes before any tracking, so the click event is sent only
            // after the opt-in change returns.
            val result = pushOptInRepository.setPushOptInState(optedIn)
            if (optedIn) {
                trackEvent(
                    ClickEvent(
                        target = "pushNotifications_prePush_yes",
                        additionalParams = mapOf(),
                    )
                )
                when (result) {
                    OptInChangeResult.SUCCESS -> triggerEffect(Effect.DismissDialog)
                    // The dialog stays open here, and the flag lets the screen ask for the system
                    // permission.
                    OptInChangeResult.SYSTEM_PERMISSION_MISSING -> updateState { copy(showSystemPermissionRequest = true) }
                }
            }
            else {
                trackEvent(
                    ClickEvent(
                        target = "pushNotifications_prePush_no",
                        additionalParams = mapOf(),
                    )
                )
                // Declining dismisses whatever the repository returned.
                triggerEffect(Effect.DismissDialog)
            }
        }
    }

    private fun trackEvent(event: TrackingEvent) {
        val originAddition = mapOf("origin" to originValue)
        // Only these three event types get the origin entry, and Kotlin's map plus replaces any
        // existing origin key with originValue; other events pass through unchanged.
        val enrichedEvent = when (event) {
            is ClickEvent -> event.copy(additionalParams = event.additionalParams + originAddition)
            is ViewEvent -> event.copy(additionalParams = event.additionalParams + originAddition)
            is GenericTrackingEvent -> event.copy(params = event.params + originAddition)
            else -> event
        }
        trackingDealer.trackEvent(enrichedEvent)
    }
}
