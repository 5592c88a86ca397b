package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ralnenix.blossom.search.ui.SearchSuggestionSection
import com.ralnenix.blossom.ui.theme.Theme

/**
 * Section header item for a search suggestion section.
 */
fun SectionHeaderItem(section: SearchSuggestionSection): @Composable LazyItemScope.() -> Unit =
    {
        SectionHeadline(
            title = stringResource(section.sectionHeaderLabelResource!!),
            modifier =
                Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(Theme.colors.background.background0, RectangleShape),
            testTag = "suggestionTitle"
        )
    }
