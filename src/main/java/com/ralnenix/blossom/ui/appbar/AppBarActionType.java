/*
 * Enumerates the two app bar action kinds, search and inbox, in declaration order.
 */
package com.ralnenix.blossom.ui.appbar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppBarActionType {
    SEARCH,
    INBOX;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
