/*
 * Decides whether a navigation should open the download screen instead of a web page. A URL is
 * taken when the "download" parameter is present or when the current config's URL matchers or
 * mime-type list match it. The "download_ignore" parameter overrides both.
 */
package com.ralnenix.ogkit.download.ui

import android.net.Uri

import com.ralnenix.ogkit.download.DownloadFeatureConfig
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

import es.bonprix.bonprix.R

import java.util.UUID

import kotlinx.coroutines.flow.StateFlow

class DownloadUrlHandler(
    private val configStateFlow: StateFlow<DownloadFeatureConfig>,
    private val downloadRepository: DownloadRepository,
) : UrlHandler {

    override fun handleUrl(parameter: Map<String, Any?>, url: String, title: String?): Navigation? {
        // Navigations marked to ignore downloads are left to other handlers.
        if (parameter.containsKey("download_ignore")) return null
        // A missing, non-string or blank mimetype becomes null before it is compared with the
        // configured mime types.
        val mimetype = (parameter.getOrDefault("mimetype", null) as? String)?.takeUnless { it.isBlank() }
        val automaticMatch = lazy {
            // Reads the config's latest value at the moment of evaluation. A URL matcher hit
            // short-circuits the mime-type comparison.
            configStateFlow.value.matchers.any { it.matchesUrl(Uri.parse(url)) }
                    || configStateFlow.value.mimeType.any { it == mimetype }
        }
        val isExplicitDownload = parameter.containsKey("download")
        if (automaticMatch.value || isExplicitDownload) {
            // Inline PDF data is kept in the repository and referenced by a generated app URL.
            val actualUrl = if (url.startsWith("data:application/pdf;base64")) {
                // A fresh UUID per call means two identical data URLs get separate keys and
                // separate entries.
                val randomUrl = "app://download/data/${UUID.randomUUID()}"
                downloadRepository.downloadData[randomUrl] = url
                randomUrl
            } else url
            return Navigation.JetpackNavigation(
                id = R.id.download,
                arguments = DownloadFragmentArgs(
                    url = actualUrl,
                    title = title,
                    mimetype = mimetype,
                    isExplicitDownload = isExplicitDownload,
                ).toBundle(),
                url = actualUrl,
            )
        }
        // Null means this handler does not take the URL.
        return null
    }

    companion object
}
