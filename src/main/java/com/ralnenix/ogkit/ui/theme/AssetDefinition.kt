package com.ralnenix.ogkit.ui.theme

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * An image of the theme: a drawable resource or a painter built in composition.
 */
sealed class AssetDefinition {
    /** The painter that draws this asset. */
    abstract val painter: androidx.compose.ui.graphics.painter.Painter
        @Composable get

    /** Same as [painter]. */
    @Composable
    @JvmName("resolvePainter")
    fun getPainter(): androidx.compose.ui.graphics.painter.Painter = painter

    data class Drawable(@DrawableRes val value: Int) : AssetDefinition() {
        override val painter: androidx.compose.ui.graphics.painter.Painter
            @Composable get() = painterResource(value)
    }

    class Painter(val content: @Composable () -> androidx.compose.ui.graphics.painter.Painter) : AssetDefinition() {
        override val painter: androidx.compose.ui.graphics.painter.Painter
            @Composable get() = content()
    }
}
