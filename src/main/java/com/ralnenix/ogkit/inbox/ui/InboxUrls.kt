package com.ralnenix.ogkit.inbox.ui

import android.net.Uri

import com.ralnenix.ogkit.base.AppSchemeProvider

class InboxUrls(private val appSchemeProvider: AppSchemeProvider) {

    val overviewUrl: String = "app://inbox/overview/"

    /**
     * Returns true if this list of path segments is a prefix of [other].
     */
    private fun List<String>.isWildcard(other: List<String>) = this.size <= other.size && this.zip(other).all { it.first == it.second }

    fun isMessageUrl(url: String): Boolean {
        val uri = Uri.parse("app://inbox/message")
        val other = Uri.parse(url)

        return uri.scheme == other.scheme && uri.host == other.host && uri.pathSegments.isWildcard(other.pathSegments)
    }
}
