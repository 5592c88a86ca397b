/*
 * Draws a centered app bar title from an annotated string, by default in the theme's medium title
 * style, capped at two lines with an ellipsis when longer.
 */
package com.ralnenix.blossom.ui.components.appbar

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.ralnenix.blossom.ui.theme.Theme

/**
 * The default modifier adds the appBarTitle test tag exposed as a resource id, so a caller who
 * passes its own modifier loses both unless it adds them again.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SalutationText(
    modifier: Modifier = Modifier.testTag("appBarTitle").semantics { testTagsAsResourceId = true },
    string: AnnotatedString,
    style: TextStyle = Theme.typography.title.m.copy(
        textAlign     = TextAlign.Center,
    ),
    maxLines: Int = 2,
    overflow: TextOverflow = TextOverflow.Ellipsis
) = BasicText(
    modifier = modifier,
    text     = string,
    style    = style,
    maxLines = maxLines,
    overflow = overflow
)
