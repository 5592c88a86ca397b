/*
 * Serializable settings for the download feature: which URLs count as downloads, accepted MIME
 * types, a file name prefix, an on/off switch and an identifier.
 */
package com.ralnenix.ogkit.download

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

@Serializable
data class DownloadFeatureConfig(
    val matchers: List<UrlMatcher> = listOf(
        UrlMatcher("regex:.*\\.csv"),
        UrlMatcher("regex:.*\\.pdf"),
        UrlMatcher("regex:.*\\/pdf\\/"),
        UrlMatcher("regex:data:application\\/pdf;base64,.*"),
    ),
    val mimeType: List<String> = listOf("application/pdf"),
    val filePrefix: String = "examplestore",
    override val isEnabled: Boolean = true,
    override val identifier: String = "download",
) : FeatureConfiguration
