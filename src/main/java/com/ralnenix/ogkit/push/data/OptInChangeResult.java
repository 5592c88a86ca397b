package com.ralnenix.ogkit.push.data;

import coil3.size.DimensionKt;

import kotlin.enums.EnumEntries;

public enum OptInChangeResult {
    SUCCESS,
    SYSTEM_PERMISSION_MISSING;

    /**
     * Entries follow declaration order, so reordering the constants changes both ordinals and
     * entry order.
     */
    private static final EnumEntries $ENTRIES = DimensionKt.enumEntries(values());

    OptInChangeResult() {}
}
