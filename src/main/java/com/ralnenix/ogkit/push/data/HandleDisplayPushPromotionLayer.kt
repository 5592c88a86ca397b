package com.ralnenix.ogkit.push.data

import android.net.Uri

import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigation.JetpackNavigation
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs.Type.Custom

import es.bonprix.bonprix.R

import androidx.core.os.bundleOf

import kotlinx.coroutines.flow.StateFlow

import com.ralnenix.ogkit.navigation.getSafeQueryParameter

import com.ralnenix.ogkit.base.configuration.noneMatch

/**
 * A [UrlHandler] which checks if the given url is one of the supported urls of the
 * [PushPromotionFeatureConfiguration].
 * If it is and custom view data is available, a [JetpackNavigation] to the pushOptIn destination
 * is returned. The [JetpackNavigation] passes the
 * [custom data][CustomPromotionLayerDataRepository.customViewData] in a [PushOptInNavArgs] object.
 *
 * @param customPromotionLayerDataRepository Provides custom data for the destination.
 */
internal class HandleDisplayPushPromotionLayer(
    val customPromotionLayerDataRepository: CustomPromotionLayerDataRepository,
    val pushPromoFeature: StateFlow<PushPromotionFeatureConfiguration>
) : UrlHandler {

    override fun handleUrl(parameter: Map<String, Any?>, url: String, source: String?): Navigation? {
        // Reads the current configuration on each call rather than collecting the flow.
        val supportedUrls = pushPromoFeature.value.supportedUrls
        // Unsupported urls return null before the repository is consulted.
        if (url.noneMatch(supportedUrls)) {
            return null
        }

        val customData = customPromotionLayerDataRepository.customViewData
        // Without custom view data no navigation is returned, even for a supported url.
        return customData?.let {
            val uri = Uri.parse(url)
            // A missing og_origin parameter is reported as "undefined".
            val report = uri.getSafeQueryParameter("og_origin") ?: "undefined"

            JetpackNavigation(
                id = R.id.pushOptIn,
                arguments = bundleOf(
                    "PushOptInNavArgs" to
                            PushOptInNavArgs(
                                type = Custom(
                                    title = it.headline,
                                    items = it.usps,
                                    origin = report
                                )
                            )
                ),
                url = "app://pushPromotionLayer",
                true
            )
        }
    }
}
