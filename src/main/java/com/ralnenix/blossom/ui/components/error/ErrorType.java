package com.ralnenix.blossom.ui.components.error;

import coil3.size.DimensionKt;

import kotlin.enums.EnumEntries;

/**
 * Four error categories; declaration order fixes ordinal() and values() order.
 */
public enum ErrorType {
    UPDATE,
    CONNECTION,
    GENERIC,
    DEVICE;

    private static final EnumEntries $ENTRIES = DimensionKt.enumEntries(values());
}
