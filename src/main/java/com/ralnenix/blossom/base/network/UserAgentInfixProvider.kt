package com.ralnenix.blossom.base.network

/**
 * Supplies the text placed between the WebView default user agent and the contributor part.
 */
interface UserAgentInfixProvider {
    val infix: String
}
