/*
 * Enumerates two sharing modes, DIRECT and TOOLBAR.
 */
package com.ralnenix.ogkit.web;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SharingType {
  DIRECT,
  TOOLBAR;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
