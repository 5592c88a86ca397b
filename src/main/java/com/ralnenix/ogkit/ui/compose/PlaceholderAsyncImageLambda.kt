/*
 * Holds every argument of one PlaceholderAsyncImage call and repeats that call with the Composer
 * it is given. It carries three Int masks. changedFlags gets bit 0 set through updateChangedFlags,
 * changedDefaults passes through updateChangedFlags unchanged as the second changed mask, and
 * defaults is passed exactly as captured.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.functions.Function2

internal class PlaceholderAsyncImageLambda(
    private val model: String,
    private val modifier: Modifier,
    private val placeholder: Painter,
    private val placeholderBackground: Long,
    private val error: Painter,
    private val contentDescription: String,
    private val onClick: () -> Unit,
    private val alpha: Float,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val crossfade: Boolean,
    private val changedFlags: Int,
    private val changedDefaults: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument plays no part here; every mask comes from values captured when the
     * object was built.
     */
    override fun invoke(composer: Composer, changed: Int) {
        PlaceholderAsyncImage(
            model = model,
            modifier = modifier,
            placeholder = placeholder,
            placeholderBackground = placeholderBackground,
            error = error,
            contentDescription = contentDescription,
            onClick = onClick,
            alpha = alpha,
            alignment = alignment,
            contentScale = contentScale,
            crossfade = crossfade,
            composer = composer,
            changedFlags = updateChangedFlags(changedFlags or 0b1),
            changedFlags2 = updateChangedFlags(changedDefaults),
            defaults = defaults
        )
    }
}
