/*
 * Shows the empty-search placeholder, a theme-provided image above a headline and a sub-headline
 * from string resources. It reads no state and takes only a modifier, so the caller sets its size.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnenix.blossom.ui.components.elements.Description
import com.ralnenix.blossom.ui.components.elements.ImageData
import com.ralnenix.blossom.ui.components.elements.ImageWithDescription
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import es.bonprix.bonprix.R

@Composable
internal fun CatalogScope.SearchInstructions(modifier: Modifier) {
    // The caller's modifier is extended with fillMaxWidth rather than replaced, so any size or
    // padding it already carries still applies.
    ImageWithDescription(
        modifier = modifier
            .fillMaxWidth(),
        imageData = ImageData(
            painter = Theme.assets.emptyState.emptySearch.painter,
            contentDescription = "search_empty_state",
            testTag = "emptySearchImage"
        ),
        description = Description(
            headline = R.string.search_empty_title,
            subHeadline = R.string.search_empty_text,
            testTagHeadline = "emptySearchTitle",
            testTagSubHeadline = "emptySearchDescription"
        )
    )
}
