package com.ralnenix.blossom.ui.appbar;

import coil3.size.DimensionKt;

import kotlin.enums.EnumEntries;

/**
 * Kinds of app bar action; declaration order fixes each ordinal().
 */
public enum AppBarActionType {
    SEARCH,
    INBOX;

    /**
     * Built once from values(), so it lists SEARCH then INBOX.
     */
    private static final EnumEntries $ENTRIES = DimensionKt.enumEntries(values());
}
