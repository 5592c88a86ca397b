/*
 * Calls onFinish whenever check runs while the animation state is at its end, so repeated checks
 * call it again.
 */
package com.ralnenix.blossom.deals.ui.screens.assets

import com.airbnb.lottie.compose.LottieAnimationState

class LottieFinishCheck(
    private val progress: LottieAnimationState,
    private val onFinish: () -> Unit
) {
    fun check() {
        if (progress.isAtEnd) {
            onFinish()
        }
    }
}
