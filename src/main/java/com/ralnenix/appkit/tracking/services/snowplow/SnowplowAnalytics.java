package com.ralnenix.appkit.tracking.services.snowplow;

import java.util.List;

/**
 * Snowplow analytics service.
 * <p>
 * Implements the Snowplow methods
 */
public interface SnowplowAnalytics {

    /**
     * Logs a SnowplowEvent object
     */
    void logEvent(
            SnowplowEvent logEvent
    );

    /**
     * Sets Snowplow service global context parameter
     */
    void setGlobalContext(
            List<GlobalContextParameter> globalContext
    );
}
