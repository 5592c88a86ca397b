package com.ralnenix.ogkit.base.configuration

import android.net.Uri
import kotlinx.serialization.Serializable

@Serializable(with = UrlMatcherSerializer::class)
class UrlMatcher(val urlString: String) {

    /**
     * Branch order matters: "regex:" and "host:" strings also parse as having a scheme, so they
     * must be tested before the scheme branch. The matcher is chosen once, at construction.
     */
    private val matcher: (Uri) -> Boolean = when {
        /* A matcher using a regex. The regex must be specified directly after the 'regex:' prefix,
            e.g. "regex:^http://example\.com/chores/\d+".
         */
        urlString.startsWith("regex:") -> { uri: Uri ->
            urlString.removePrefix("regex:").toRegex().containsMatchIn(uri.toString())
        }

        /* A matcher which only compares the host part of the url. The host must be specified directly
            after the 'host:' prefix, e.g. "host:example.com".
            If you want to match subdomains in addition use '*. prefix', for example: "host:*.example.com"
         */
        urlString.startsWith("host:") -> {
            val host = urlString.removePrefix("host:")

            val regex: Regex
            // For "*.example.com" the regex is (.+\.)?example\.com, and matches() needs the whole
            // host, so example.com and a.example.com pass but notexample.com fails.
            if (host.startsWith("*.")) {
                regex =
                    ("(.+\\.)?" + Regex.escape(host.removePrefix("*."))).toRegex()
            } else {
                // Escaped and fully matched, so only that exact host passes.
                regex = Regex.escape(host).toRegex()
            }

            { uri: Uri -> uri.host?.matches(regex) == true }
        }

        /* A matcher which checks whether the given uri starts with the defined uri - only checking
            the scheme. */
        Uri.parse(urlString).scheme != null -> { uri ->
            uri.toString().startsWith(urlString)
        }

        /* A default matcher for relative urls, which compares the path of the given uri. */
        else -> { uri ->
            uri.path.orEmpty().startsWith(urlString)
        }
    }

    fun matchesUrl(uri: Uri): Boolean = matcher(uri)

    override fun toString(): String = urlString

    companion object
}
