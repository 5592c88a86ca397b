/*
 * Turns links in the app's own custom scheme into a navigation to a web address. It strips the
 * scheme prefix, URL-decodes the rest and resolves it against the configured web base, then
 * returns a DetourNavigation carrying both the original and the resolved URL.
 */
package com.ralnenix.blossom.ogkitcompat.deeplinks

import com.ralnenix.blossom.base.Priority
import com.ralnenix.blossom.ogkitcompat.navigation.DetourNavigation
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.navigation.absoluteUri
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

class HandleCustomSchemeLinks(
    private val configFlow: StateFlow<*>,
    private val appScheme: String,
) :
    UrlHandler {
    override val priority: Int
        get() = Priority.Value.FIRST.value

    override fun handleUrl(parameter: Map<String, Any?>, url: String, source: String?): Navigation? {
        // An empty scheme would prefix every URL, so blank schemes make the handler decline.
        if (appScheme.isBlank()) return null
        if (!url.lowercase(Locale.ROOT).startsWith(appScheme.lowercase(Locale.ROOT))) return null
        val payload = url.substring(appScheme.length)

        Timber.i("dispatchDecodedUrlContent %s => %s", url, payload)
        // Malformed percent escapes leave the payload undecoded instead of dropping the link, and
        // "+" decodes to a space.
        val decoded = try {
            URLDecoder.decode(payload, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e, "failed decoding URL - ignored: %s", payload)
            payload
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "failed decoding URL - ignored: %s", payload)
            payload
        }

        Timber.i("Urls.decodeSafely(payload) %s => %s", payload, decoded)

        // Any configuration type other than BaseUrlFeatureConfiguration makes this cast throw
        // ClassCastException.
        val absoluteUrl = (configFlow.value as BaseUrlFeatureConfiguration).web.absoluteUri(
            decoded
        ).toString()

        Timber.i(
            "absoluteUri(base,path) %s, %s => %s",
            (configFlow.value as BaseUrlFeatureConfiguration).web,
            decoded,
            absoluteUrl
        )

        return DetourNavigation(
            url,
            absoluteUrl,
            "Decode Custom Scheme url",
            "android-app://"
        )
    }
}
