package com.ralnenix.ogkit.web

import kotlinx.serialization.Serializable

/**
 * Route of a web page destination: the URL to load and the title to show first.
 */
@Serializable
data class WebRoute(
    val url: String,
    val title: String? = null,
)
