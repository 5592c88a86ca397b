/*
 * Theme source whose three getters default to OGThemeKt values; implementers override only what
 * they change.
 */
package com.ralnenix.ogkit.ui.theme;

public interface OGThemeConfiguration {
  default OGAssets getAssets() {
    return OGThemeKt.DefaultOGAssets;
  }

  default OGColors getColors() {
    return OGThemeKt.DefaultOGColors;
  }

  default OGTypography getTypography() {
    return OGThemeKt.DefaultOGTypography;
  }
}
