/*
 * Draws an app bar action's badge text, with the style chosen by kind. Kind 0 expects a BoxScope
 * and shows a Badge only for non-empty text. The Badge content then reuses kind 2 to write the
 * text unchanged. Kind 1 writes the text upper-cased, trimmed and centred. Every kind except 0
 * requires non-null badgeText. A scope of the wrong type fails the cast.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

internal class AppBarActionContent(private val kind: Int, private val badgeText: String?) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                scope as BoxScope
                // The badge is only shown when there is text to display.
                badgeText?.takeIf(String::isNotEmpty)?.let { badgeText ->
                    Badge { AppBarActionContent(2, badgeText)(this) }
                }
            }

            1 -> {
                scope as RowScope
                Text(badgeText!!.uppercase().trim(), textAlign = TextAlign.Center)
            }

            else -> {
                // Badge gives its content a RowScope, which is why kind 0 can pass its own this
                // into this branch.
                scope as RowScope
                Text(text = badgeText!!)
            }
        }
    }
}
