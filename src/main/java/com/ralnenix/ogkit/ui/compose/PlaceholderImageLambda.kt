/*
 * Painter-only counterpart of PlaceholderBitmapImageLambda. invoke repeats PlaceholderImage with
 * the captured modifier, painter and background colour and the given Composer, passing the
 * captured changedFlags with bit 0 set.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.functions.Function2

internal class PlaceholderImageLambda(
    private val modifier: Modifier,
    private val painter: Painter,
    private val placeholderBackground: Long,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PlaceholderImage(
            modifier,
            painter,
            placeholderBackground,
            composer,
            updateChangedFlags(changedFlags or 0b1)
        )
    }

}
