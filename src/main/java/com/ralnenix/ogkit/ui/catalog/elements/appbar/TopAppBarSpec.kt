package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

/**
 * Properties of the top app bar catalog entry. The actions whose indices are in
 * [actionsToHideWhenSecondLineIsVisible] shrink away while [secondLineContent] shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TopAppBarSpec(
    val modifier: Modifier,
    val title: TopAppBarTitle,
    val titleArrangement: Arrangement.Horizontal,
    val navigationIcon: (@Composable () -> Unit)?,
    val actions: List<@Composable () -> Unit>,
    val scrollBehavior: TopAppBarScrollBehavior? = null,
    val actionsToHideWhenSecondLineIsVisible: Set<Int> = emptySet(),
    val secondLineContent: (@Composable () -> Unit)? = null,
) : ComposableSpec

/**
 * Properties of the top app bar title catalog entry.
 */
class TopAppBarTitleSpec(
    val title: TopAppBarTitle,
    val modifier: Modifier = Modifier,
) : ComposableSpec

/**
 * Properties of the top app bar navigation icon catalog entry.
 */
class TopAppBarNavigationIconSpec(
    val navigationIcon: Painter,
    val onNavigationIconClicked: () -> Unit,
    val modifier: Modifier = Modifier,
) : ComposableSpec
