/*
 * SunshineThemeConfiguration implementation that declares no members beyond its $stable constant.
 */
package com.ralnenix.blossom.ui.theme;

public final class DefaultSunshineThemeConfiguration implements SunshineThemeConfiguration {
    public static final int $stable = 0;
}
