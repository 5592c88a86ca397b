package com.ralnenix.ogkit.web;

import coil3.size.DimensionKt;

import kotlin.enums.EnumEntries;

/**
 * The two sharing modes. $ENTRIES wraps values() for enum-entries access.
 */
public enum SharingType {
  DIRECT,
  TOOLBAR;

  private static final EnumEntries $ENTRIES = DimensionKt.enumEntries(values());
}
