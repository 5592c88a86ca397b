package com.ralnenix.ogkit.navigation

import android.net.Uri

import androidx.lifecycle.ViewModel

import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer

import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.mapNotNull

import timber.log.Timber

class NavigationViewModel(
    val navigator: Navigator,
    val sessionRepository: SessionRepository,
    val tenantsProvider: AssetsFilesTenantsProvider,
    val tenantRepository: TenantRepository,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    val trackingDealer: TrackingDealer,
    val activityListener: ActivityListener,
    private val deeplinkListener: DeeplinkListener,
) : ViewModel() {

    val navigationEvents = navigator.navigationEvents.mapNotNull { it.getContentOrNullIfEventHasBeenHandled() }

    /**
     * Store for the current AppLink which was clicked to open the App
     */
    var appLinkUri: Uri? = null
        private set


    /**
     * Handles a website link that was clicked with the App installed: the link is tracked and,
     * if it contains a route, passed to the [DeeplinkListener] and navigated to.
     */
    fun onAppLinkFound(uri: Uri, referrer: String? = null) {
        // Every opened link is tracked before the route check, so links with no route are recorded
        // too; query parameters are left out of the tracked uri.
        Timber.d("Open App-Link: $uri")

        trackingDealer.trackEvent(
            GenericTrackingEvent(
                name = "open_app_link",
                mapOf(
                    // Here you should store the link for the current page the user is opening
                    "uri" to uri.removeQueryParams().toString(),
                    "referrer" to referrer.toString(),
                    "reset" to false.toString(),
                )
            )
        )

        if (uri.toString().substringAfter("://").isBlank()) {
            // Don't navigate if no route is given to avoid navigating to root
            return
        }

        deeplinkListener.link(uri)
        appLinkUri = uri

        navigator.navigate(uri.toString(), referrer, false)
    }

    suspend fun changeTenantAndLoadUri(tenantChangeData: TenantChangeData) = coroutineScope {
        // drop(1) skips the value the StateFlow already holds, so the link is loaded only once a
        // new base URL is emitted.
        baseUrl.drop(1).collect(
            FlowCollector {
                try {
                    // Once the new tenant's base URL is there, the target link is opened anew.
                    navigator.getWebNavigation(
                        tenantChangeData.targetUri.toString(),
                        tenantChangeData.referrerUri.toString()
                    )?.let { navigation ->
                        navigator.navigate(
                            if (navigation is Navigation.JetpackNavigation) Navigation.ResetEverything(navigation)
                            else navigation
                        )
                    }
                } finally {
                    // Cancels the enclosing scope after the first new value, even if navigating
                    // throws, so collection stops and the call ends by cancellation instead of
                    // returning normally.
                    cancel()
                }
            }
        )
    }
}
