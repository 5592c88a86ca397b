package com.ralnenix.blossom.ui.components.video

/**
 * One video of a playlist and whether it plays again when it ends.
 */
data class VideoItem(
    val source: VideoSource,
    val repeat: Boolean = false,
)
