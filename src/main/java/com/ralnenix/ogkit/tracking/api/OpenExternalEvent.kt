package com.ralnenix.ogkit.tracking.api

import android.net.Uri
import okio.removeQueryParams

sealed class OpenExternalEvent(url: Uri): TrackingEvent {

    override val params: Map<String, Any>

    /**
     * The query is dropped from the url; a null host or path becomes "empty".
     */
    init {
        val noQuery = url.removeQueryParams()
        params = mapOf(
            "url" to noQuery.toString(),
            "host" to (url.host ?: "empty"),
            "path" to (url.path ?: "empty")
        )
    }
}
