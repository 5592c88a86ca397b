/*
 * Renders search suggestion text in Compose. SuggestionLabel forwards to the private StyledText,
 * which installs the caller's TextStyle with ProvideTextStyle and draws a Text that cuts overflow
 * with an ellipsis. UnderlinedSuggestionText builds an AnnotatedString that underlines the first
 * case-insensitive match of a query, using theme colors and typography.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

import com.ralnenix.blossom.ui.theme.Theme

/**
 * Keeps the label to a single line; a null align leaves the alignment that Text uses by default.
 */
@Composable
fun SuggestionLabel(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    align: TextAlign? = null,
    style: TextStyle,
) {
    StyledText(
        text = text,
        modifier = modifier,
        color = color,
        maxLines = 1,
        textAlign = align,
        style = style,
    )
}

@Composable
private fun StyledText(
    text: String,
    modifier: Modifier,
    color: Color,
    maxLines: Int,
    textAlign: TextAlign?,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    style: TextStyle,
) {
    // The inner Text is given no style, so it reads the one provided here, while the explicit
    // color overrides the style's color.
    ProvideTextStyle(style) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
        )
    }
}

/** Shows [text] with the first case-insensitive occurrence of [part] underlined. */
@Composable
fun UnderlinedSuggestionText(text: String, part: String) {
    val annotatedText =
        if (text.isNotBlank() && part.isNotBlank()) {
            buildAnnotatedString {
                val startIndex = text.indexOf(part, ignoreCase = true)
                if (startIndex >= 0) {
                    // For text "Blossom" and part "SOM", indexOf ignoring case gives 4 and the end
                    // is 7, so the result is "Blos" plus an underlined "som" plus "". The
                    // underlined slice keeps the casing of text, not of part.
                    val endIndex = startIndex + part.length
                    val substring1 = text.substring(0, startIndex)
                    append(substring1)
                    withStyle(
                        style =
                            SpanStyle(
                                color = Theme.colors.text.onLight,
                                fontSize = Theme.typography.copy.m.regular.fontSize,
                                fontWeight = Theme.typography.copy.m.regular.fontWeight,
                                fontStyle = Theme.typography.copy.m.regular.fontStyle,
                                textDecoration = TextDecoration.Underline,
                            ),
                    ) {
                        append(text.substring(startIndex, endIndex))
                    }
                    // This is an empty string when the match ends the text.
                    append(text.substring(endIndex))
                } else {
                    append(text)
                }
            }
        } else {
            buildAnnotatedString {
                append(text)
            }
        }

    // The span's color, size, weight and font style match this base style, so only the underline
    // sets the match apart.
    Text(annotatedText, style = Theme.typography.copy.m.regular, color = Theme.colors.text.onLight)
}
