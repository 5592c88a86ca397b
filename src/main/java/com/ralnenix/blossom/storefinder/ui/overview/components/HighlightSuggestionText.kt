package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.ralnenix.blossom.ui.theme.Theme

/**
 * Text making substring case-insensitive matching of a fully provided text.
 *
 * Text does not do any interaction with it, it only renders the text and the [highlightedText] argument
 * is supposed to be highlighted. Highlighting supports only single substring search.
 *
 * @param text A full text where the [highlightedText] is expected to occur.
 * @param highlightedText Substring of this text is supposed to be highlighted. Substring is an exact match
 * except letter case. If substring is not found then it is silently not highlighted.
 * @see Text
 */

@Composable
internal fun HighlightSuggestionText(text: String, highlightedText: String) {
    Text(
        text = if (text.isNotBlank() && highlightedText.isNotBlank()) {
            buildAnnotatedString {
                // Only the first match is highlighted. Case is ignored, so "MITTE" matches inside
                // "Berlin Mitte" at index 7.
                val beginOfHighlight = text.indexOf(highlightedText, ignoreCase = true)
                if (beginOfHighlight >= 0) {
                    // The case-insensitive match compares char by char, so the matched slice is as
                    // long as the query. Example: 7 + 5 = 12, which is the text length, so the
                    // tail appended below is empty.
                    val endOfHighlight = beginOfHighlight + highlightedText.count() // end excluded
                    append(text.substring(startIndex = 0, endIndex = beginOfHighlight))
                    // The match takes the size, weight and style of title.s on top of the copy.m
                    // base style.
                    withStyle(
                        SpanStyle(
                            color = Theme.colors.text.onLight,
                            fontSize = Theme.typography.title.s.fontSize,
                            fontWeight = Theme.typography.title.s.fontWeight,
                            fontStyle = Theme.typography.title.s.fontStyle,
                            textDecoration = TextDecoration.None
                        )
                    ) {
                        append(
                            text.substring(
                                startIndex = beginOfHighlight,
                                endIndex = endOfHighlight
                            )
                        )
                    }
                    append(text.substring(startIndex = endOfHighlight))
                } else {
                    append(text) // input contained sub-text not found, just print text as is
                }
            }
        } else {
            buildAnnotatedString { append(text) } // input contained blank text, just print text as is
        },
        color = Theme.colors.text.onLight,
        style = Theme.typography.copy.m.regular
    )
}
