package com.ralnenix.ogkit.base.configuration

import android.net.Uri

/**
 * Whether any of [matchers] matches this URL.
 */
fun String.anyMatch(matchers: List<UrlMatcher>): Boolean {
    val uri = Uri.parse(this)
    return matchers.any { it.matchesUrl(uri) }
}

/**
 * Whether none of [matchers] matches this URL.
 */
fun String.noneMatch(matchers: List<UrlMatcher>): Boolean = !anyMatch(matchers)
