package com.ralnenix.ogkit.network

/**
 * Provides the user agent the app sends.
 */
interface UserAgentProvider {
    fun getUserAgent(): String
}
