/*
 * Exposes the animatable's current value as a Float through a plain function call.
 */
package com.ralnenix.blossom.deals.ui.screens.assets

import com.airbnb.lottie.compose.LottieAnimatableImpl

class LottieProgressLambda(private val impl: LottieAnimatableImpl) : () -> Float {
    override fun invoke() = impl.value.toFloat()
}
