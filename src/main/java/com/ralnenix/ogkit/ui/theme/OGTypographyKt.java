/*
 * Holds two shared text-style constants: a PlatformTextStyle built with its no-argument
 * constructor and a LineHeightStyle with centered alignment.
 */
package com.ralnenix.ogkit.ui.theme;

import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.LineHeightStyle$Alignment;

public abstract class OGTypographyKt {
  public static final PlatformTextStyle platformStyle =
      new PlatformTextStyle();
  // Centered line height alignment, no trimming
  public static final LineHeightStyle lineHeightStyle =
      new LineHeightStyle(LineHeightStyle$Alignment.Center, 0);
}
