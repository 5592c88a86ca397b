/*
 * Renders an ExoPlayer's video into an external Android surface. Each new surface is passed to the
 * player and stays attached until its scope is cancelled, when it is cleared from the player. The
 * lambdas are remembered per player, so recomposition keeps the same init block unless the player
 * changes.
 */
package com.ralnenix.blossom.deals.ui.screens.assets

import android.view.Surface
import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.awaitCancellation

const val SURFACE_TYPE_SURFACE_VIEW = 1
const val SURFACE_TYPE_TEXTURE_VIEW = 2

@Composable
fun PlayerSurface(player: ExoPlayer, modifier: Modifier) {
    val setVideoSurface: (Surface) -> Unit = remember(player) { { surface -> player.setVideoSurface(surface) } }
    val clearVideoSurface: () -> Unit = remember(player) { { player.clearVideoSurface() } }
    val initSurface: AndroidExternalSurfaceScope.() -> Unit = remember(setVideoSurface, clearVideoSurface) {
        {
            onSurface { surface, _, _ ->
                setVideoSurface(surface)

                // Keep the surface attached until the surface scope is cancelled
                runCatching {
                    awaitCancellation()
                }.getOrElse {
                    // awaitCancellation only ends by throwing, so this branch runs each time the
                    // surface scope ends.
                    clearVideoSurface()
                }
            }
        }
    }

    AndroidExternalSurface(modifier = modifier, onInit = initSurface)
}
