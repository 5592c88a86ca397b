/*
 * Plays an onboarding video full screen with ExoPlayer. It calls onFinished either when playback
 * reaches its end or when the surface is tapped.
 */
package com.ralnenix.blossom.deals.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ralnenix.appkit.deals.model.Asset
import com.ralnenix.blossom.deals.ui.screens.assets.PlayerSurface

/** Plays the game's onboarding video; its end or a tap finishes it. */
@Composable
internal fun Onboarding(content: Asset.Video, onFinished: () -> Unit) {
    val context = LocalContext.current
    // The player is remembered per content, so a new video asset builds a new player. It starts on
    // its own once prepared, because playWhenReady is true.
    val player = remember(content) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(content.url))
            prepare()
            playWhenReady = true
        }
    }
    // The effect is keyed on the player, so each new player gets its own listener and is released
    // when it leaves composition.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) onFinished()
            }
        }
        player.addListener(listener)
        onDispose { player.release() }
    }
    PlayerSurface(player, Modifier.fillMaxSize().clickable(onClick = onFinished))
}
