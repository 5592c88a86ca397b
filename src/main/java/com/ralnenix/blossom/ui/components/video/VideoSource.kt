package com.ralnenix.blossom.ui.components.video

import androidx.annotation.DrawableRes

/**
 * A video given either by a URL or by a local drawable resource.
 */
interface VideoSource {
    /**
     * Describes a source of a video file as a remote URL.
     *
     * @param url The remote URL that points to the video file.
     */
    data class UrlSource(val url: String) : VideoSource

    /**
     * Describes a source of a video file as a local resource.
     *
     * @param resId The drawable resource identifier
     */
    data class UriSource(@get:DrawableRes val resId: Int) : VideoSource
}
