package com.ralnenix.blossom.base.network

/**
 * Separates the WebView default user agent from the contributor part by a single space.
 */
class DefaultUserAgentInfixProvider : UserAgentInfixProvider {
    override val infix: String = " "
}
