package com.ralnenix.blossom.coordinator

import android.net.Uri
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import com.ralnenix.ogkit.base.configuration.anyMatch
import timber.log.Timber

internal fun debugLog(message: String) {
    Timber.tag("Coordinator").d(message)
}

internal fun debugLog(message: () -> String) {
    debugLog(message())
}

/** Whether any of [matchers] matches [url]. */
internal fun anyMatch(url: String, matchers: List<UrlMatcher>): Boolean = url.anyMatch(matchers)

/** Collapses repeated slashes in the path and drops a trailing one. */
internal fun Uri.cleanUpSlashes(): Uri {
    val path = path ?: return this
    return buildUpon().path(path.replace(Regex("/{2,}"), "/").trimEnd('/')).build()
}
