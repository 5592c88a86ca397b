/*
 * Three resize options, zoom, fit and fill, kept in declaration order.
 */
package com.ralnenix.blossom.ui.components.video;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoResizeMode {
    ZOOM,
    FIT,
    FILL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
