/*
 * Reports a view event each time the observed lifecycle resumes: onStateChanged ignores every
 * other event. On ON_RESUME it wraps the stored name and params in a new ViewEvent and passes it
 * to dealer.trackEvent, so each return to the resumed state is reported again.
 */
package com.ralnenix.ogkit.tracking.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

public final class ResumeTrackingObserver implements LifecycleEventObserver {

    public final TrackingDealer dealer;
    public final String eventName;
    public final Map params;

    public ResumeTrackingObserver(TrackingDealer dealer, String eventName, Map params) {
        this.dealer = dealer;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {

        if (event == Lifecycle.Event.ON_RESUME) {
            dealer.trackEvent(new ViewEvent(eventName, params));
        }
    }
}
