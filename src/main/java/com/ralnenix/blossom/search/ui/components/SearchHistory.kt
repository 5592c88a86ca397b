/*
 * Renders the search screen's resting state as a vertical column with a recent-searches section
 * followed by a shortcuts grid, each shown only when its list is non-empty. Nothing here changes
 * state. Every click is forwarded through the three lambdas, so the caller owns both lists and any
 * update to them. The history header embeds TextLeftWithButtonRight as its clear action, and
 * shortcuts are packed into equal-width rows of three.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.getOnLightTextColor

import com.ralnenix.blossom.search.ui.SearchItem
import com.ralnenix.blossom.search.repository.data.shortcuts.Shortcut
import com.ralnenix.blossom.ui.theme.Theme

import es.bonprix.bonprix.R

/**
 * With both lists empty, only an empty column with vertical padding is emitted.
 */
@Composable
fun SearchHistory(
    modifier: Modifier,
    searchHistoryItems: List<SearchItem>,
    shortcuts: List<Shortcut>,
    onHistoryItemClick: (SearchItem) -> Unit,
    onDeleteHistoryClick: () -> Unit,
    onShortcutItemClick: (Shortcut) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header and the items are skipped together, so no clear action appears when there is
        // nothing to clear.
        if (searchHistoryItems.isNotEmpty()) {
            SectionHeadline(
                title = stringResource(id = R.string.search_history_title),
                modifier = Modifier
                    .padding(16.dp)
                    .background(Theme.colors.background.background0, RectangleShape),
                content = {
                    TextLeftWithButtonRight(
                        modifier = Modifier.clickable { onDeleteHistoryClick() },
                        text = stringResource(id = R.string.search_history_clear),
                        painter = Theme.assets.__16x16.closer.primary.painter,
                        contentDescription = stringResource(id = R.string.search_history_delete_contentDescription),
                    )
                },
                testTag = "historyTitle"
            )
            // Each history entry reuses SuggestionItem with an empty string and false as its
            // second and third arguments and no content description. Tapping an entry passes that
            // same SearchItem back to the caller.
            searchHistoryItems.forEach {
                SuggestionItem(it, "", false, onHistoryItemClick, contentDescription = null)
            }
        }

        if (shortcuts.isNotEmpty()) {
            SectionHeadline(
                title = stringResource(id = R.string.search_shortcuts_title),
                modifier = Modifier
                    .padding(16.dp)
                    .background(Theme.colors.background.background0, RectangleShape),
                testTag = "shortcutsTitle"
            )

            // A window size and step of 3 give non-overlapping rows, and partialWindows keeps the
            // remainder, so 7 shortcuts become rows of 3, 3 and 1.
            val chunks = shortcuts.windowed(3, 3, partialWindows = true)
            chunks.forEach { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The row's IntrinsicSize.Max height combined with fillMaxHeight stretches
                    // each shortcut in the row to the tallest one's height, while weight(1f)
                    // splits the width evenly.
                    row.forEach { element ->
                        Shortcut(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f),
                            shortcut = element,
                            onClick = { onShortcutItemClick(element) },
                            testTag = "searchShortcut"
                        )
                    }
                    // Pad short rows so every shortcut keeps a third of the width
                    repeat(3 - row.size) {
                        // In the 7-shortcut example the last row holds one shortcut plus two
                        // weighted spacers, so that shortcut stays one third wide instead of
                        // filling the row.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Lays out a label followed by an icon in one row. The caller's modifier carries the click
 * handler, so the whole row, text included, is the tap target.
 */
@Composable
fun TextLeftWithButtonRight(
    modifier: Modifier,
    text: String,
    painter: Painter,
    contentDescription: String,
) {
    // The test tag is appended after the caller's modifier, so this row is tagged
    // searchHistoryDelete wherever it is used.
    Row(
        modifier = modifier.testTag("searchHistoryDelete"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(end = 8.dp),
            color = getOnLightTextColor(),
            style = Theme.typography.copy.m.regular,
        )
        // wrapContentSize lets the image measure itself from the painter's own size rather than
        // stretching to the row.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
