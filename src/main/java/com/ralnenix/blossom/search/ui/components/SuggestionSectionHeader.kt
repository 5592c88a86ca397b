/*
 * Builds a suggestion section header: an uppercased title on the left, with optional trailing
 * content pushed to the right end of the row.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import com.ralnenix.blossom.ui.theme.Theme

@Composable
internal fun SectionHeadline(
    title: String,
    modifier: Modifier,
    content: @Composable () -> Unit = {},
    testTag: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the label take all the width the trailing content leaves, which keeps
        // that content at the end; the test tag sits on the label, not the row.
        SuggestionLabel(
            text = title.toUpperCase(Locale.current),
            modifier = Modifier
                .weight(weight = 1f)
                .testTag(testTag),
            color = Theme.colors.text.onLight,
            style = Theme.typography.section
        )
        content()
    }
}
