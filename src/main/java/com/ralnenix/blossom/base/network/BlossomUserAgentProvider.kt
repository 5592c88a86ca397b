/*
 * Builds the user agent by appending an infix and the concatenated contributor fragments to the
 * WebView default. With no contributors, the default is returned unchanged and the infix is left
 * out.
 */
package com.ralnenix.blossom.base.network

import com.ralnenix.ogkit.network.UserAgentProvider

class BlossomUserAgentProvider(
    private val webViewDefaultUserAgentProvider: WebViewDefaultUserAgentProvider,
    private val userAgentInfixProvider: UserAgentInfixProvider,
    private val contributors: List<Contributor>
) : UserAgentProvider {

    /**
     * Each contributor supplies a fragment, which may be null. It is enabled by default and has
     * priority 0 unless it overrides them.
     */
    interface Contributor {
        fun get(): String?
        val isEnabled: Boolean
            get() = true

        fun getPriority(): Int {
            return 0
        }
    }

    override fun getUserAgent(): String {
        return if (contributors.isEmpty()) webViewDefaultUserAgentProvider.defaultUserAgent
        else webViewDefaultUserAgentProvider.defaultUserAgent + userAgentInfixProvider.infix + concat(
            contributors
        )
    }
}
