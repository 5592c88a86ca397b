/*
 * Backs the checkout screen by watching the checkout navigator's events, recording when a web page
 * reports success, and finishing the checkout when the user closes it after success. Each
 * navigation event passes through handleNavigation before it is shared, and that step sets the
 * success flag and starts the close flow. The success flag is mirrored into the SavedStateHandle,
 * so init can restore it for a recreated view model. The activity observes closeCheckout and
 * consumes each fresh event once, while view and click tracking go through the tracking dealer.
 */
package com.ralnenix.ogkit.checkout

import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedCoordinator
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.ViewEvent

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

import kotlin.time.Duration.Companion.seconds

internal class CheckoutActivityViewModel(
    private val handle: SavedStateHandle,
    checkoutNavigator: CheckoutNavigator,
    private val checkoutCompletedCoordinator: CheckoutCompletedCoordinator,
    private val navigator: Navigator,
    private val customerRepository: CustomerRepository,
    val trackingDealer: TrackingDealer,
    private val checkoutFeatureConfig: Flow<CheckoutFeatureConfig>,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
) : ViewModel() {

    /**
     * Whether a success URL has been seen. Once handleNavigation sets it to true, nothing here
     * resets it to false.
     */
    private val _isSuccessful = MutableStateFlow(false)
    val isSuccessful: StateFlow<Boolean> = _isSuccessful

    /**
     * Sharing starts eagerly, so handleNavigation runs for every upstream event even with no
     * subscriber. A late subscriber receives the last emitted event again.
     */
    val navigationEvents: SharedFlow<Event<CheckoutNavigation>> =
        checkoutNavigator.navigationEvents
            .map { event -> handleNavigation(event) }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Start with already handled events so nothing fires on the first collection.
    private val _closeCheckout =
        MutableStateFlow(Event(Unit).apply { getContentOrNullIfEventHasBeenHandled() })

    /** A fresh event asks the activity to close the checkout. */
    val closeCheckout: StateFlow<Event<Unit>> = _closeCheckout

    private val _openCustomTab: MutableStateFlow<Event<Uri>> =
        MutableStateFlow(Event(Uri.EMPTY).apply { getContentOrNullIfEventHasBeenHandled() })

    init {
        // A missing key means no success was saved, so the flag starts false.
        _isSuccessful.value = handle[CHECKOUT_STATE_SUCCESS_KEY] ?: false

        // Sent from init, so it fires once per view model instance rather than once per
        // configuration change of the activity.
        trackingDealer.trackEvent(ViewEvent("checkout", emptyMap()))
    }

    /**
     * Runs as a side effect of the map for each upstream event and returns the event unchanged. A
     * close triggers the completion flow only if success was seen earlier. A close before success
     * changes nothing here.
     */
    private fun handleNavigation(event: Event<CheckoutNavigation>): Event<CheckoutNavigation> {
        when (val navigation = event.content) {
            is CheckoutNavigationWebView -> if (navigation.isSuccessUrl) {
                _isSuccessful.value = true
                // Saving the flag alongside the state flow lets init restore it later.
                handle[CHECKOUT_STATE_SUCCESS_KEY] = true
            }
            is CheckoutNavigationClose -> if (isSuccessful.value) onCloseCheckoutAfterSuccess()
            else -> Unit
        }
        return event
    }

    private fun onCloseCheckoutAfterSuccess() {
        // Because this runs in viewModelScope, the whole sequence is cancelled if the view model
        // is cleared.
        viewModelScope.launch {
            checkoutCompletedCoordinator.onCheckoutComplete()

            // Waits at most five seconds for the referrer. On timeout or a null result, navigation
            // goes ahead without a referrer.
            val referrer = withTimeoutOrNull(5.seconds) { customerRepository.fetchReferrer() }
                ?.let(Uri::parse)

            // Clears the navigation history and opens the configured base web URL.
            handleUrlLink(
                url = Uri.parse(baseUrl.value.web),
                referrer = referrer,
                popupReplaceAllHistory = true,
                internalExtras = emptyMap(),
            )

            val event = ViewEvent("checkout_exit", mapOf("reason" to "button"))
            trackingDealer.trackEvent(event)
        }
    }

    fun handleUrlLink(
        url: Uri,
        referrer: Uri?,
        popupReplaceAllHistory: Boolean,
        internalExtras: Map<String, String>,
    ) {
        // Set before navigating, so the activity closes checkout even when getWebNavigation
        // returns null and no navigation happens.
        _closeCheckout.value = Event(Unit)

        navigator.getWebNavigation(
            url = url.toString(),
            path = referrer?.toString(),
            reset = popupReplaceAllHistory,
            parameter = internalExtras,
        )?.let(navigator::navigate)
    }

    /**
     * Always records the click. A confirm also sends the same checkout_exit view event that the
     * close after success sends.
     */
    fun trackCloseDialogButton(isConfirm: Boolean) {
        val trackingEvent = ClickEvent(
            when (isConfirm) {
                true -> "checkout_confirmExit"
                false -> "checkout_cancelExit"
            },
            emptyMap(),
        )
        trackingDealer.trackEvent(trackingEvent)

        if (isConfirm) {
            trackingDealer.trackEvent(
                ViewEvent(
                    "checkout_exit",
                    mapOf("reason" to "button"),
                ),
            )
        }
    }

    companion object {
        /**
         * The SavedStateHandle key that handleNavigation writes and init reads.
         */
        internal const val CHECKOUT_STATE_SUCCESS_KEY = "was_successful"
    }
}
