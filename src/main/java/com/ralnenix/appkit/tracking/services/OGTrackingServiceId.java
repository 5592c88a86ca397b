package com.ralnenix.appkit.tracking.services;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Tracking Service Identifier. Specifies the tracking service receiving the events
 */
public enum OGTrackingServiceId {
    Firebase,
    Adjust,
    Airship,
    Glycerin,
    Snowplow,
    DynamicYield;

    /**
     * Built once from values(), so getEntries() does not copy the array on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
