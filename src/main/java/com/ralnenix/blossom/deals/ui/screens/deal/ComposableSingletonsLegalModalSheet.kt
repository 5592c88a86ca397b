/*
 * Holds two composable lambdas as shared fields: a grabber drawn inside an animated visibility
 * scope, and a 24 dp chevron-down icon tinted with the top bar's action colour.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.components.controls.Grabber
import com.ralnenix.blossom.ui.theme.Theme

internal object ComposableSingletonsLegalModalSheet {
    @JvmField
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Grabber()
    }

    /**
     * The null content description marks this icon as decorative, so accessibility services skip
     * it.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = Theme.assets._24x24.chevronDown.primary.painter,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Theme.colors.topAppBarElement.action
        )
    }
}
