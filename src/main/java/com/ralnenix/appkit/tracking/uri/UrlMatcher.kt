/*
 * Tests a Uri against a pattern whose mode comes from its prefix. With regex:, the whole URI must
 * match. With host:, the host must match, and a leading *. allows subdomains. A pattern with a
 * scheme is a regex over the whole URI. Any other pattern is a regex over the path without its
 * leading slash.
 */
package com.ralnenix.appkit.tracking.uri

import java.net.URI

import kotlinx.serialization.Serializable

@Serializable(with = UrlMatcherSerializer::class)
data class UrlMatcher(
    val pattern: String
) {
    internal val matcher: (Uri) -> Boolean = when {
        pattern.startsWith("regex:") -> { uri ->
            Regex(pattern.removePrefix("regex:")).matches(uri.toString())
        }

        pattern.startsWith("host:") -> {
            val host = pattern.removePrefix("host:")
            // For example, host:*.shop.com matches both shop.com and a.shop.com, because the
            // escaped name follows an optional subdomain group.
            val regex = if (host.startsWith("*.")) {
                val subdomainPattern = host.removePrefix("*.")
                Regex.escape(subdomainPattern).let { "(.+\\.)?$it" }.let { Regex(it) }
            } else {
                Regex(Regex.escape(host))
            }
            { uri -> regex.matches(uri.uri.host ?: "") }
        }

        // URI.create throws on patterns that aren't valid URI syntax, so such patterns fall
        // through to path mode.
        runCatching { URI.create(pattern).scheme }.getOrNull() != null -> {
            { uri -> Regex(pattern).matches(uri.toString()) }
        }

        else -> {
            { uri -> Regex(pattern).matches(uri.uri.path?.takeIf { it.isNotEmpty() }?.removePrefix("/") ?: "") }
        }
    }
}
