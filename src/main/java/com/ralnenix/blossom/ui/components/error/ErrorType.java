/*
 * Lists four error categories, update, connection, generic and device, in declaration order.
 */
package com.ralnenix.blossom.ui.components.error;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorType {
    UPDATE,
    CONNECTION,
    GENERIC,
    DEVICE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
