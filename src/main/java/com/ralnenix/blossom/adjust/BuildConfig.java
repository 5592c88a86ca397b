package com.ralnenix.blossom.adjust;

/**
 * Build constants of this module, as for the app's release build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
