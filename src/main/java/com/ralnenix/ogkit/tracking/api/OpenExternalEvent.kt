package com.ralnenix.ogkit.tracking.api

import android.net.Uri
import com.ralnenix.ogkit.navigation.removeQueryParams

sealed class OpenExternalEvent(url: Uri): TrackingEvent {

    final override val params: Map<String, Any>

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

    /**
     * The url is opened in a custom tab.
     */
    class CustomTab(url: Uri) : OpenExternalEvent(url) {
        override val name: String = "open_custom_tab"
    }

    /**
     * The url is opened in a browser app.
     */
    class Browser(url: Uri) : OpenExternalEvent(url) {
        override val name: String = "open_browser"
    }
}
