package com.ralnenix.blossom.deals.ui.screens.assets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnenix.appkit.deals.model.Asset
import com.ralnenix.blossom.ui.components.PlaceholderAsyncImage

/** One asset of a tree, drawn over its [children]. */
class AssetNode(val asset: Asset.Content, val children: List<AssetNode> = listOf())

/** Draws [assets] one over the other; a filter applies to the assets before it. */
@Composable
fun AssetTree(assets: List<Asset>) {
    val tree = remember(assets) {
        AssetTree().apply {
            assets.filterIsInstance<Asset.Content>().forEach { if (it is Asset.Filter) wrap(it) else addChild(it) }
        }
    }
    tree.children.forEach { AssetNode(it) }
}

@Composable
private fun AssetNode(node: AssetNode) {
    Box(Modifier.fillMaxSize().asset(node.asset)) {
        when (val asset = node.asset) {
            is Asset.Image -> PlaceholderAsyncImage(asset.url, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            is Asset.Lottie -> LottieAsset(asset, Int.MAX_VALUE, 1f, {}, {})
            else -> Unit
        }
        node.children.forEach { AssetNode(it) }
    }
}

/** This modifier with what [asset] adds: a color fills, a blur blurs. */
fun Modifier.asset(asset: Asset?): Modifier = when (asset) {
    is Asset.Color -> background(Color(android.graphics.Color.parseColor(asset.value)))
    is Asset.Filter.Blur -> blur(64.dp)
    else -> this
}

/** Plays [lottie] [count] times at [speed]; [onReady] once it is loaded, [onFinish] at its end. */
@Composable
fun LottieAsset(lottie: Asset.Lottie, count: Int, speed: Float, onReady: () -> Unit, onFinish: () -> Unit) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Url(lottie.url))
    val progress = animateLottieCompositionAsState(composition, iterations = count, speed = speed)
    LaunchedEffect(composition) { if (composition != null) onReady() }
    LaunchedEffect(progress.isAtEnd) { LottieFinishCheck(progress, onFinish).check() }
    LottieAnimation(composition, { progress.progress })
}

private val Asset.Media.url: String
    get() = when (this) {
        is Asset.Image -> url
        is Asset.Lottie -> url
        is Asset.Video -> url
    }

/** The image of this media while it loads, fails or shows; media that is no image shows [icon]. */
@Composable
fun Asset.Media.rememberAssetMediaImagePainter(icon: Painter, placeholder: Painter, error: Painter): Painter =
    if (this is Asset.Image) rememberAsyncImagePainter(url, placeholder = placeholder, error = error) else icon

/** [loadingPainter] while [mediaAsset] loads, [errorPainter] if it fails and [successPainter] once it is there. */
@Composable
@JvmName("rememberStatePainter")
fun rememberAssetMediaImagePainter(
    mediaAsset: Asset.Media,
    loadingPainter: Painter,
    errorPainter: Painter,
    successPainter: Painter,
): Painter {
    val painter = rememberAsyncImagePainter(mediaAsset.url)
    return when (painter.state.collectAsState().value) {
        is AsyncImagePainter.State.Success -> successPainter
        is AsyncImagePainter.State.Error -> errorPainter
        else -> loadingPainter
    }
}
