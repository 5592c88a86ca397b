/*
 * Turns a scene-viewer intent URL into an ARNavigation, or returns null so another UrlHandler can
 * take it. The scheme, host and path must match exactly and the file parameter must look like a
 * web URL. Only then are the optional query parameters read.
 */
package com.ralnenix.ogkit.navigation

import android.net.Uri
import android.util.Patterns
import com.ralnenix.ogkit.base.AppSchemeProvider

class ARUrlHandler(
    private val appSchemeProvider: AppSchemeProvider,
) : UrlHandler {
    override val priority: Int
        get() = 90

    override fun handleUrl(parameter: Map<String, Any?>, url: String, referrer: String?): Navigation? {
        val uri = Uri.parse(url)

        val scheme = uri.scheme
        val host = uri.host ?: return null
        val path = uri.path

        // A missing file becomes "", which fails the WEB_URL match, so the handler returns null.
        val fileUrl = uri.getSafeQueryParameter("file") ?: ""

        if (!(
                scheme == "intent" &&
                    host == "arvr.google.com" &&
                    path == "/scene-viewer/1.0" &&
                    Patterns.WEB_URL.matcher(fileUrl).matches()
                )
        ) {
            return null
        }

        val mode = uri.getSafeQueryParameter("mode")
        val link = uri.getSafeQueryParameter("link")
        val linkUri = if (Patterns.WEB_URL.matcher(link.toString()).matches() && link != null) {
            Uri.parse(link)
                .buildUpon()
                .scheme("app://".removeSuffix("://"))
                .build()
        } else {
            null
        }
        val title = uri.getSafeQueryParameter("title")
        val sound = uri.getSafeQueryParameter("sound")?.let(Uri::parse)
        // toBoolean gives true only for "true" in any case, false for any other text, and null
        // when the parameter is absent.
        val resizable = uri.getSafeQueryParameter("resizable")?.toBoolean()
        val verticalPlacement = uri.getSafeQueryParameter("enable_vertical_placement")?.toBoolean()

        return ARNavigation(
            baseUri = Uri.parse("https://$host$path"),
            fileUrl = fileUrl,
            resizable = resizable,
            link = linkUri,
            title = title,
            mode = mode,
            verticalPlacement = verticalPlacement,
            sound = sound,
        )
    }
}
