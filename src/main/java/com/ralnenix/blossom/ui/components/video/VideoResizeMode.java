package com.ralnenix.blossom.ui.components.video;

import coil3.size.DimensionKt;

import kotlin.enums.EnumEntries;

/**
 * Resize modes; values() and $ENTRIES list them as ZOOM, FIT, FILL.
 */
public enum VideoResizeMode {
    ZOOM,
    FIT,
    FILL;

    private static final EnumEntries $ENTRIES = DimensionKt.enumEntries(values());
}
