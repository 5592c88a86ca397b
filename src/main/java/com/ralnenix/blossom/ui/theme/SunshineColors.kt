/*
 * Groups the app's theme colors into one immutable tree of nested data classes, each color
 * defaulting to a Compose ARGB literal. Calling SunshineColors() with no arguments yields the
 * whole default palette, and copy() at any level replaces single entries while leaving the rest at
 * their defaults.
 */
package com.ralnenix.blossom.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Some hex values appear under several names. For example, 0xFF0B69FF is primary100, the default
 * primary button, the active navigation item, text.primary and the top bar action. Each is its own
 * literal, so editing one leaves the others unchanged.
 */
data class SunshineColors(
    val accent: Accent = Accent(),
    val background: Background = Background(),
    val navigationBarElement: NavigationBarElement = NavigationBarElement(),
    val overlay: Overlay = Overlay(),
    val primary: Primary = Primary(),
    val secondary: Secondary = Secondary(),
    val text: Text = Text(),
    val topAppBarElement: TopAppBarElement = TopAppBarElement(),
) {
    data class Accent(
        val danger: Color = Color(0xFFCA000D),
        val sale: Color = Color(0xFFE30614),
        val success: Color = Color(0xFF17C434),
        val warning: Color = Color(0xFFE76609),
    )

    /**
     * The top byte of each literal is alpha. 0x33 is 51/255, 20% opacity for background0_20, and
     * 0x26 is 38/255, about 15% for background100_15; 0xFF is fully opaque.
     */
    data class Background(
        val background0: Color = Color(0xFFFFFFFF),
        val background0_20: Color = Color(0x33FFFFFF),
        val background10: Color = Color(0xFFF5F5F5),
        val background100: Color = Color(0xFF000000),
        val background100_15: Color = Color(0x26000000),
        val background20: Color = Color(0xFFE6E6E6),
        val background40: Color = Color(0xFF8F8F8F),
        val background60: Color = Color(0xFF666666),
        val background80: Color = Color(0xFF333333),
        val badge: Color = Color(0xFF001441),
        val elevation: Color = Color(0xFF000000),
        val splashscreen: Color = Color(0xFFFFFFFF),
        val bar: Bar = Bar(),
        val button: Button = Button(),
        val placeholder: Placeholder = Placeholder(),
    ) {
        data class Bar(
            val navigationBar: Color = Color(0xFFFFFFFF),
            val topAppBar: Color = Color(0xFFFFFFFF),
        )
        /**
         * secondaryDefault and secondaryDisabled hold the same white, so among secondary buttons
         * only the pressed state has a different color.
         */
        data class Button(
            val primaryDefault: Color = Color(0xFF0B69FF),
            val primaryDisabled: Color = Color(0xFFCEE1FF),
            val primaryPressed: Color = Color(0xFF0851C7),
            val secondaryDefault: Color = Color(0xFFFFFFFF),
            val secondaryDisabled: Color = Color(0xFFFFFFFF),
            val secondaryPressed: Color = Color(0xFFE6E6E6),
        )
        /**
         * spacing has alpha 0x99, 153/255 or 60% opacity, while both content placeholders are
         * opaque.
         */
        data class Placeholder(
            val externalContent: Color = Color(0xFFB7FFB4),
            val nativeContent: Color = Color(0xFFFFFCB6),
            val spacing: Color = Color(0x999D00FF),
        )
    }

    data class NavigationBarElement(
        val active: Color = Color(0xFF0B69FF),
        val activeIndicator: Color = Color(0xFFF5F5F5),
        val inactive: Color = Color(0xFF001441),
    )
    /**
     * Each entry is black at rising alpha: 0x1A is about 10%, 0x4D about 30% and 0x99 is 60%,
     * matching the numeric suffixes.
     */
    data class Overlay(
        val solid10: Color = Color(0x1A000000),
        val solid30: Color = Color(0x4D000000),
        val solid60: Color = Color(0x99000000),
    )
    data class Primary(
        val primary100: Color = Color(0xFF0B69FF),
        val primary150: Color = Color(0xFF0851C7),
        val primary50: Color = Color(0xFFCEE1FF),
    )
    data class Secondary(
        val secondary100: Color = Color(0xFF001441),
        val secondary150: Color = Color(0xFF000E2D),
        val secondary50: Color = Color(0xFF7F89A0),
    )
    /**
     * disabled uses the same value as primary50 and the primary disabled button, but as a separate
     * literal.
     */
    data class Text(
        val badge: Color = Color(0xFFFFFFFF),
        val black: Color = Color(0xFF000000),
        val black60: Color = Color(0xFF666666),
        val disabled: Color = Color(0xFFCEE1FF),
        val onDark: Color = Color(0xFFFFFFFF),
        val onLight: Color = Color(0xFF000000),
        val onPrimary: Color = Color(0xFFFFFFFF),
        val primary: Color = Color(0xFF0B69FF),
        val sale: Color = Color(0xFFE30614),
    )
    data class TopAppBarElement(
        val action: Color = Color(0xFF0B69FF),
        val title: Color = Color(0xFF000000),
        val search: Search = Search(),
    ) {
        data class Search(
            val default: Color = Color(0xFF666666),
            val input: Color = Color(0xFF000000),
        )
    }
}
