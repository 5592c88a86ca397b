package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.runtime.Composable

/**
 * What the top app bar shows as its title.
 */
sealed interface TopAppBarTitle {
    data class Text(val text: String) : TopAppBarTitle

    /** The app bar logo of the theme. */
    data object Logo : TopAppBarTitle

    /** Arbitrary composable content used as the title. */
    data class TitleComposable(val content: @Composable () -> Unit) : TopAppBarTitle

    companion object
}
