/*
 * Turns matching URLs into a navigation action that asks for the Android notification permission
 * and tracks analytics events about the prompt. handleUrl checks the push feature flag, the dialog
 * feature flag, the dialog's URL matchers and the API level, and only then returns an
 * ActionNavigation whose action calls showPermissionPrompt. That method registers a one-off result
 * launcher on the current activity when the permission is missing, then launches the request. The
 * result callback tracks a confirm or decline event chosen by the lowercased og_origin query
 * parameter. The launcher field is shared state, set at registration and cleared by the callback.
 */
package com.ralnenix.blossom.push

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.PushEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.navigation.ActionNavigation
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.navigation.getSafeQueryParameter
import com.ralnenix.ogkit.push.PushFeatureConfiguration

import kotlinx.coroutines.flow.StateFlow

internal class HandlePushPermissionUrl(
    private val activityListener: ActivityListener,
    private val pushDialogConfig: StateFlow<PushPermissionDialogFeatureConfig>,
    private val pushConfigFlow: StateFlow<PushFeatureConfiguration>,
    private val tracking: OGTracking,
) : UrlHandler {
    /**
     * A denial that arrives this soon after the request is not tracked as a decline: a result at
     * 300 ms is skipped, one at 800 ms is tracked.
     */
    private val userPermissionReactionTimeMs = 500L
    /**
     * Holds the launcher between registration and its result, so the callback can unregister it.
     */
    private var launcher: ActivityResultLauncher<String>? = null
    /**
     * The keys of all three maps are lowercased og_origin values, and each map is built only on
     * first use.
     */
    private val possibleViewEvents: Lazy<Map<String, View.Overlay>> = lazy {
        mapOf(
            "bagdes" to PushEvent.View.NotificationPermissionDeniedBadges,
            "listingimage" to PushEvent.View.NotificationPermissionDeniedListingImage,
            "push_settings_overflow" to PushEvent.View.NotificationPermissionDeniedPushSettingsOverflow,
            "transactions" to PushEvent.View.NotificationPermissionDeniedTransactions,
        )
    }
    private val possibleConfirmationEvents: Lazy<Map<String, Interaction>> = lazy {
        mapOf(
            "bagdes" to PushEvent.Interaction.NotificationPermissionConfirmedBadges,
            "listingimage" to PushEvent.Interaction.NotificationPermissionConfirmedListingImage,
            "push_settings_overflow" to PushEvent.Interaction.NotificationPermissionConfirmedPushSettingsOverflow,
            "transactions" to PushEvent.Interaction.NotificationPermissionConfirmedTransactions,
        )
    }
    private val possibleDeclineEvents: Lazy<Map<String, Interaction>> = lazy {
        mapOf(
            "bagdes" to PushEvent.Interaction.NotificationPermissionDeniedBadges,
            "listingimage" to PushEvent.Interaction.NotificationPermissionDeniedListingImage,
            "push_settings_overflow" to PushEvent.Interaction.NotificationPermissionDeniedPushSettingsOverflow,
            "transactions" to PushEvent.Interaction.NotificationPermissionDeniedTransactions,
        )
    }

    override fun handleUrl(
        parameter: Map<String, Any?>,
        url: String,
        source: String?,
    ): Navigation? {
        // Any failed gate returns null with no navigation; POST_NOTIFICATIONS is a runtime
        // permission only from API 33 (TIRAMISU), so older devices never get the action.
        if(!pushConfigFlow.value.isEnabled) {
            return null
        }
        if( !pushDialogConfig.value.isEnabled) {
            return null
        }
        if( !url.anyMatch(pushDialogConfig.value.supportedUrls)) {
            return null
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return null
        }

        // The prompt is not shown here; it is deferred into the returned action.
        return ActionNavigation(url, {
            // display the system dialog
            showPermissionPrompt(url)
        })
    }

    @SuppressLint("InlinedApi")
    private fun showPermissionPrompt(url: String) {
        // With no current activity or an already granted permission nothing is requested, but the
        // view event below is still tracked.
        activityListener.currentActivity?.get()?.let { activity ->
            if (ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                val componentActivity = activity as ComponentActivity
                val beforeRequestTs = System.currentTimeMillis()
                // Registering directly on the registry under a fixed key lets each prompt get a
                // fresh launcher, which the callback unregisters after one result.
                launcher = componentActivity.activityResultRegistry.register(
                    "notificationPermission",
                    ActivityResultContracts.RequestPermission(),
                    ActivityResultCallback { isGranted ->
                        // is granted -> user tapped the allow button, we can assume that is always on time
                        // not granted -> user tapped the decline button, we need to check if it was because of the time limit
                        val uri = Uri.parse(url)
                        // A missing origin becomes an empty string, which matches no map key, so
                        // nothing is tracked; og_origin=Transactions maps to the transactions
                        // events.
                        val queryOrigin =
                            uri.getSafeQueryParameter("og_origin")?.lowercase() ?: ""
                        if (isGranted) {
                            possibleConfirmationEvents.value[queryOrigin]?.let {
                                tracking.track(it)
                            }
                        } else {
                            if (System.currentTimeMillis() - beforeRequestTs > userPermissionReactionTimeMs) {
                                possibleDeclineEvents.value[queryOrigin]?.let {
                                    tracking.track(it)
                                }
                            }
                        }

                        launcher?.unregister()
                        launcher = null
                    },
                )

                launcher?.launch(Manifest.permission.POST_NOTIFICATIONS)

            }
        }
        // The view event is tracked on every call to this method, whether or not a request was
        // launched.
        val uri = Uri.parse(url)
        uri.getSafeQueryParameter("og_origin")?.lowercase()?.let {
            possibleViewEvents.value[it]?.let { event ->
                tracking.track(event)
            }
        }
    }

}
