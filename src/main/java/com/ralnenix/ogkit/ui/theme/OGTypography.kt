/*
 * Holds the theme's text styles, grouped first by use and then by a size letter inside each group;
 * two shared values give a default platform style and a centered, untrimmed line height for
 * building those styles.
 */
package com.ralnenix.ogkit.ui.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle

/**
 * Text styles of the OG theme.
 */
data class OGTypography(
    val caption: TextStyle,
    val footnote: TextStyle,
    val label: TextStyle,
    val section: TextStyle,
    val tabnavigation: TextStyle,
    val button: Button,
    val copy: Copy,
    val headline: Headline,
    val title: Title,
    val hero1: TextStyle,
) {
    /**
     * Button styles sit one level deeper, under label, so a caller reads button.label.M.
     */
    data class Button(val label: Label) {
        data class Label(val M: TextStyle, val S: TextStyle)
    }

    data class Copy(val L: TextStyle, val M: TextStyle, val S: TextStyle, val XL: TextStyle)

    data class Headline(val L: TextStyle, val XL: TextStyle, val XXL: TextStyle)

    data class Title(val M: TextStyle, val S: TextStyle)
}

/**
 * Built with PlatformTextStyle's defaults and shared by every style that uses it.
 */
internal val platformStyle = PlatformTextStyle()

// Centered line height alignment, no trimming
internal val lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
