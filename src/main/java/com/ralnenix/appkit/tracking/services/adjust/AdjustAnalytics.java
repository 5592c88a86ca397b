package com.ralnenix.appkit.tracking.services.adjust;

/**
 * Global partner parameters are added one key at a time and can only be removed all together.
 */
public interface AdjustAnalytics {

    /**
     * Logs an Adjust event
     */
    void logEvent(
            AdjustEvent logEvent
    );

    /**
     * Adds a global partner parameter to Adjust service
     */
    void addGlobalPartnerParameter(
            String jsonKey,
            String jsonValue
    );

    /**
     * Clears all global partner parameters of Adjust service
     */
    void clearAllGlobalPartnerParameters();

    /**
     * Sets an Adjust service enabled state
     */
    void setEnabled(
            boolean enabled
    );

    /**
     * Sets third party sharing for an adjust service
     */
    void setThirdPartySharingEnabled(
            boolean enabled
    );
}
