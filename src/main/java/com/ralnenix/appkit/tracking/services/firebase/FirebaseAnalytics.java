package com.ralnenix.appkit.tracking.services.firebase;

import java.util.Map;

/**
 * Firebase analytics service.
 *
 */
public interface FirebaseAnalytics {

    /**
     * Enable or disable Firebase analytics collection.
     *
     * @param enabled boolean to enable or disable analytics collection.
     */
    void setAnalyticsCollection(boolean enabled);

    /**
     * Sets the values for consent types.
     *
     * @param consent consent types and their status
     */
    void setAnalyticsConsent(Map<ConsentType, ConsentStatus> consent);

    /**
     * Logs a FirebaseEvent object
     */
    void logEvent(
            FirebaseEvent logEvent
    );

    /**
     * Sets the default parameters of Firebase service
     */
    void setDefaultParameters(
            Map<String, Object> defaultParameters
    );

    /**
     * Adds a user property to Firebase service
     */
    void setUserProperty(
            String key,
            String value
    );
}
