package com.ralnenix.ogkit.push.ui.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.theme.LocalOGAssets

/** AnimatedVisibility content that shows the push message foreground illustration. */
val PrePushMessageForeground: @Composable AnimatedVisibilityScope.() -> Unit = {
    val image = LocalOGAssets.current.illustrations.push.messageForeground
    Image(
        painter = image.painter,
        contentDescription = null,
    )
}
