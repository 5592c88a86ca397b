/*
 * Composes a search bar with a floating suggestion list directly beneath it. On every layout pass
 * the bar's bounds in the window are stored in local state, and their height becomes the popup's
 * vertical offset so the list lines up under the bar. Each suggestion row reports its index
 * through onSuggestionClicked and receives the current query for highlighting. Clearing the field
 * goes through onSearchQueryChange with an empty string, so callers handle typing and clearing in
 * one callback.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.ralnenix.blossom.search.ui.SearchBarState
import com.ralnenix.blossom.search.ui.components.SearchBarWithTextField
import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun CatalogScope.SearchWithSuggestions(
    onSearchQueryChange: (query: String) -> Unit,
    searchBarState: SearchBarState,
    onBackClick: () -> Unit,
    onEnterPress: () -> Unit,
    suggestions: ArrayList<String>,
    onSuggestionClicked: (Int) -> Unit
) {
    // neverEqualPolicy makes every assignment count as a change, so readers are invalidated even
    // when the new bounds equal the old ones; until the first layout the value is IntRect.Zero,
    // giving a popup offset of 0.
    var componentSize by remember { mutableStateOf(IntRect.Zero, neverEqualPolicy()) }
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        SearchBarWithTextField(
            modifier =
            Modifier.fillMaxWidth().onGloballyPositioned { layoutCoordinates ->
                componentSize = layoutCoordinates.boundsInWindow().roundToIntRect()
            },
            searchBarState = searchBarState,
            onBackClick = onBackClick,
            onSearchQueryChange = onSearchQueryChange,
            onClearSearchText = { onSearchQueryChange("") },
            onEnterPress = onEnterPress,
            placeholderId = R.string.shop_finder_search_hint
        )
        // The popup exists only while there are suggestions; its offset is the bar's height, e.g.
        // a bar spanning y=100 to y=156 gives an offset of 56 pixels. Because focusable is false,
        // the text field keeps keyboard focus while the list is shown.
        if (suggestions.isNotEmpty()) {
            // Show the suggestions directly below the search bar
            Popup(
                alignment = Alignment.TopStart,
                offset = IntOffset(0, componentSize.bottom - componentSize.top),
                onDismissRequest = null,
                properties = PopupProperties(focusable = false)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().background(Color.White, RectangleShape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The index passed back is the position in this same suggestions list, so the
                    // caller must resolve it against the list it supplied.
                    suggestions.forEachIndexed { index, suggestion ->
                        Box(
                            modifier = Modifier.clickable { onSuggestionClicked(index) },
                            contentAlignment = Alignment.TopStart
                        ) {
                            SuggestionListItem(
                                suggestion = suggestion,
                                query = searchBarState.query
                            )
                        }
                    }
                    // A single divider after the last row closes off the list.
                    Divider()
                }
            }
        }
    }
}

@Composable
fun SuggestionListItem(
    suggestion: String,
    query: String
) {
    // Each row holds a leading search icon, a text column that takes the remaining width through
    // weight, and a trailing arrow icon; the 56dp column height fixes the row height.
    Row(modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Image(Theme.assets.__24x24.search.black60.painter, modifier = Modifier.size(24.dp),
            contentDescription = null)
        Column(modifier = Modifier.height(56.dp).weight(1F),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            // The whole current query is passed as the text to highlight within the suggestion.
            HighlightSuggestionText(text = suggestion, highlightedText = query)
        }
        Image(Theme.assets.__24x24.arrowUp.painter, modifier = Modifier.size(24.dp),
            contentDescription = null)
    }
}
