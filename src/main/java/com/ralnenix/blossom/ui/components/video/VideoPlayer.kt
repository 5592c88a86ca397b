package com.ralnenix.blossom.ui.components.video

import androidx.annotation.OptIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil3.compose.AsyncImage

/**
 * Shows the video of [player] without playback controls. [resizeMode] is an
 * AspectRatioFrameLayout resize mode; with [keepContentOnReset] the last frame stays while the
 * player is reset.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayer(
    player: ExoPlayer,
    keepContentOnReset: Boolean,
    modifier: Modifier?,
    resizeMode: Int,
) {
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                useController = false
                this.player = player
            }
        },
        modifier = modifier ?: Modifier.fillMaxSize(),
        update = { playerView ->
            playerView.player = player
            playerView.resizeMode = resizeMode
            playerView.setKeepContentOnPlayerReset(keepContentOnReset)
        },
    )
}

/**
 * The still image at [uri] shown before the video plays.
 */
@Composable
fun VideoThumbnail(uri: String, modifier: Modifier = Modifier) {
    AsyncImage(
        model = uri,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}
