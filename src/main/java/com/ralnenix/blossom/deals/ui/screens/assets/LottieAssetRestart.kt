/*
 * Holds a Lottie asset with its play count, speed and callbacks, and renders it when the object is
 * invoked inside a composition.
 */
package com.ralnenix.blossom.deals.ui.screens.assets

import androidx.compose.runtime.Composable
import com.ralnenix.appkit.deals.model.Asset

class LottieAssetRestart(
    private val lottie: Asset.Lottie,
    private val count: Int,
    private val speed: Float,
    private val onReady: () -> Unit,
    private val onFinish: () -> Unit
) {
    @Composable
    operator fun invoke() {
        LottieAsset(lottie, count, speed, onReady, onFinish)
    }
}
