package com.ralnenix.ogkit.ui.resilience;

import coil3.size.DimensionKt;

import kotlin.enums.EnumEntries;

/**
 * Coarse error category for the UI. Only SSL and no-connection failures count as NETWORK.
 */
public enum ErrorType {
    NETWORK,
    OTHER;

    private static final EnumEntries $ENTRIES = DimensionKt.enumEntries(values());

    public static final ErrorType$Companion Companion = new ErrorType$Companion();
}
