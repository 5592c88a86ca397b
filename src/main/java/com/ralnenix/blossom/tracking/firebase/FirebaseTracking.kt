/*
 * Adapts the shared FirebaseAnalytics interface onto the Google Firebase Analytics SDK, passing
 * each call straight through. Parameter maps become Bundles, and consent maps are translated entry
 * by entry into the SDK's own enum types.
 */
package com.ralnenix.blossom.tracking.firebase

import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.FirebaseAnalytics as GoogleFirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus as GoogleConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType as GoogleConsentType
import com.ralnenix.appkit.tracking.services.firebase.ConsentStatus
import com.ralnenix.appkit.tracking.services.firebase.ConsentType
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.appkit.tracking.services.firebase.FirebaseEvent

/**
 * Defaults to the Firebase.analytics singleton unless another instance is injected.
 */
public class FirebaseTracking(
    private val firebaseAnalytics: GoogleFirebaseAnalytics = Firebase.analytics,
) : FirebaseAnalytics {

    override fun logEvent(event: FirebaseEvent) {
        // Parameters are spread as key-value pairs into bundleOf, which throws
        // IllegalArgumentException for any value type a Bundle cannot hold.
        firebaseAnalytics.logEvent(event.name, bundleOf(*event.parameters.toList().toTypedArray()))
    }

    override fun setAnalyticsCollection(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }

    override fun setAnalyticsConsent(map: Map<ConsentType, ConsentStatus>) {
        firebaseAnalytics.setConsent(
            map
                .map { (type, status) ->
                    val t = when (type) {
                        ConsentType.AD_STORAGE -> GoogleConsentType.AD_STORAGE
                        ConsentType.ANALYTICS_STORAGE -> GoogleConsentType.ANALYTICS_STORAGE
                        ConsentType.AD_USER_DATA -> GoogleConsentType.AD_USER_DATA
                        ConsentType.AD_PERSONALIZATION -> GoogleConsentType.AD_PERSONALIZATION
                    }
                    val s = when (status) {
                        ConsentStatus.DENIED -> GoogleConsentStatus.DENIED
                        ConsentStatus.GRANTED -> GoogleConsentStatus.GRANTED
                    }
                    // Each shared value maps to a distinct SDK value, so no two entries collide
                    // and toMap keeps every entry.
                    t to s
                }
                .toMap()
        )
    }

    override fun setUserProperty(key: String, value: String) {
        firebaseAnalytics.setUserProperty(key, value)
    }

    override fun setDefaultParameters(map: Map<String, Any?>) {
        // Uses the same pair-to-Bundle conversion as logEvent; a null value is stored as a null
        // entry.
        firebaseAnalytics.setDefaultEventParameters(bundleOf(*map.toList().toTypedArray()))
    }
}
