/*
 * Holds two small guide composables: a Lottie animation loaded from a raw resource that loops
 * without end, and the info icon with its localized content description and a tint chosen by the
 * caller.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.annotation.RawRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnenix.blossom.brafittingguide.R
import com.ralnenix.blossom.ui.theme.Theme

/** One of the guide's Lottie animations from res/raw, repeated. */
@Composable
fun BfgLottieAnimation(@RawRes animationRes: Int) {
    // The composition loads asynchronously. Until it is there, composition.value is null and
    // LottieAnimation draws nothing.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    LottieAnimation(composition.value, iterations = LottieConstants.IterateForever)
}

/** The info icon that opens a step's details. */
@Composable
fun DetailsIcon(color: Color) {
    Icon(Theme.assets.__24x24.info.onLight.painter, stringResource(R.string.braFittingGuide_contentDescription_infoButton), tint = color)
}
