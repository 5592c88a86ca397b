/*
 * Two-value error classification, NETWORK or OTHER, with a Companion that derives the value from
 * an OGKitError.
 */
package com.ralnenix.ogkit.ui.resilience;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorType {
    NETWORK,
    OTHER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final ErrorType$Companion Companion = new ErrorType$Companion();
}
