/*
 * Adds no overrides, so all three getters return the OGThemeKt defaults.
 */
package com.ralnenix.ogkit.ui.theme;

public final class DefaultOGThemeConfiguration implements OGThemeConfiguration {
}
