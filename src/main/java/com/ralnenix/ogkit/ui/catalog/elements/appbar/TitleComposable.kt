/*
 * Wraps any composable lambda as a TopAppBarTitle, alongside the Text and Logo variants.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.runtime.Composable

data class TitleComposable(val content: @Composable () -> Unit) : TopAppBarTitle
