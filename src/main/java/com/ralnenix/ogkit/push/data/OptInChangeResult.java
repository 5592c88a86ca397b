/*
 * The two outcomes of a push opt-in change: it succeeded, or a system permission was missing.
 */
package com.ralnenix.ogkit.push.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OptInChangeResult {
    SUCCESS,
    SYSTEM_PERMISSION_MISSING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    OptInChangeResult() {}
}
