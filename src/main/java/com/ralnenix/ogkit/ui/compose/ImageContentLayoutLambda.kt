/*
 * Composable function object that repeats an ImageContentLayout call with the captured modifier,
 * width, height, content and defaults mask. It ignores the incoming changed value and instead
 * passes the captured changedFlags with bit 0 set through updateChangedFlags, while defaults goes
 * through unchanged.
 */
package com.ralnenix.ogkit.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

class ImageContentLayoutLambda(
    private val modifier: Modifier,
    private val width: Float,
    private val height: Float,
    private val content: ComposableLambdaImpl,
    private val changedFlags: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ImageContentLayout(
            modifier = modifier,
            width = width,
            height = height,
            content = content,
            composer = composer,
            changedFlags = updateChangedFlags(changedFlags or 0b1),
            defaults = defaults
        )
    }
}
