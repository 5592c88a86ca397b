package com.ralnenix.appkit.tracking;

import com.ralnenix.appkit.tracking.event.OGEvent;
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId;
import com.ralnenix.appkit.tracking.services.ServiceConfig;
import com.ralnenix.appkit.tracking.services.adjust.AdjustAnalytics;
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics;
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics;
import com.ralnenix.appkit.tracking.userproperty.UserProperty$PushNotificationOptInUserProperty;

import java.util.List;

/**
 * OGTracking is a simple abstraction layer to integrate different tracking services
 * <p>
 * It provides a unified way to track events and to configure the services that should receive
 * the events.
 */
public interface OGTracking {

    // Mark: - Configuration

    /**
     * Tracking Service Configuration.
     *
     * @param config the tracking configuration
     */
    void configure(OGTrackingConfig config);

    /**
     * Configures the Firebase analytics service.
     *
     * @param service [FirebaseAnalytics] service
     */
    void configureFirebaseAnalytics(FirebaseAnalytics service);

    /**
     * Configures the Adjust service.
     *
     * @param service [AdjustAnalytics] service
     */
    void configureAdjustAnalytics(AdjustAnalytics service);

    /**
     * Configures the [SnowplowAnalytics] service
     *
     * @param service [SnowplowAnalytics] service
     */
    void configureSnowplow(SnowplowAnalytics service);

    /**
     * Sets or updates the consent for a tracking service.
     * <p>
     * Can be used to make a service opt-in or opt-out.
     *
     * @param service [OGTrackingServiceId] service
     * @param enabled [Boolean] user consent
     */
    void setConsent(OGTrackingServiceId service, boolean enabled);

    /**
     * Sets or updates the global consent for all tracking services.
     *
     * @param enabled [Boolean] user consent
     */
    void setGlobalConsent(boolean enabled);

    // Mark: - Tracking

    /**
     * Called once loading has finished.
     *
     * @param tenant the loaded tenant
     */
    void onDidLoad(String tenant);

    /**
     * Tracks an OGEvent object
     *
     * @param event the event to track
     */
    void track(OGEvent event);

    // Mark: - Global Context

    /**
     * Updates global context parameter of a tracking service
     *
     * @param service           the [OGTrackingServiceId] of the tracking service
     * @param globalContextList the list to update the global context with
     */
    void updateGlobalContext(OGTrackingServiceId service, List globalContextList);

    // Mark: - Common Events

    /**
     * Sets a user property.
     *
     * @param event   the event to set a user property
     */
    void setUserProperty(UserProperty$PushNotificationOptInUserProperty event);

    // Mark: - Service configuration updating

    /**
     * Updates the configuration object of a tracking service.
     *
     * @param service the Tracking Service to update the configuration object of
     * @param config  the updated configuration object
     */
    void onUpdateConfig(OGTrackingServiceId service, ServiceConfig config);
}
