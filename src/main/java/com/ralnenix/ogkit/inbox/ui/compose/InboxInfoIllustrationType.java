/*
 * Three illustration choices passed to InboxInfoScreen: error, empty or push. $ENTRIES holds them
 * as Kotlin EnumEntries.
 */
package com.ralnenix.ogkit.inbox.ui.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InboxInfoIllustrationType {
    ERROR,
    EMPTY,
    PUSH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    InboxInfoIllustrationType() {}
}
