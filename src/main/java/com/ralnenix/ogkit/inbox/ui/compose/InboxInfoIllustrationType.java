package com.ralnenix.ogkit.inbox.ui.compose;

import coil3.size.DimensionKt;

import kotlin.enums.EnumEntries;

public enum InboxInfoIllustrationType {
    ERROR,
    EMPTY,
    PUSH;

    /**
     * Entries follow declaration order, so reordering the constants changes both ordinals and
     * entry order.
     */
    private static final EnumEntries $ENTRIES = DimensionKt.enumEntries(values());

    InboxInfoIllustrationType() {}
}
