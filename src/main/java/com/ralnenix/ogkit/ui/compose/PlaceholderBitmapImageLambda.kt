/*
 * Repeats the bitmap form of PlaceholderImage. It forwards the captured modifier,
 * AndroidImageBitmap, painter and background colour together with the given Composer. The captured
 * changedFlags go through with bit 0 set by updateChangedFlags, and the incoming changed value is
 * not consulted.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.functions.Function2

internal class PlaceholderBitmapImageLambda(
    private val modifier: Modifier,
    private val bitmap: AndroidImageBitmap,
    private val painter: Painter,
    private val placeholderBackground: Long,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PlaceholderImage(
            modifier,
            bitmap,
            painter,
            placeholderBackground,
            composer,
            updateChangedFlags(changedFlags or 0b1)
        )
    }
}
