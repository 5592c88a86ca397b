/*
 * Maps a URL to the assortment destination only when the observed configuration is enabled and the
 * URL matches its supported list; otherwise it yields null.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.blossom.assortment.ui.AssortmentFragmentArgs
import com.ralnenix.ogkit.base.configuration.noneMatch
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

import kotlinx.coroutines.flow.StateFlow

class AssortmentUrlHandler(
    private val config: StateFlow<AssortmentFeatureConfiguration>,
) : UrlHandler {

    override fun handleUrl(parameter: Map<String, Any?>, url: String, userid: String?): Navigation? {
        // config.value is read separately for each check, so both see whatever snapshot the
        // StateFlow holds at that moment.
        return if (
            config.value.isEnabled &&
            !url.noneMatch(config.value.supportedUrls)
        ) {
            // The parameter map and userid are ignored; the arguments are always built from a null
            // value.
            val args = AssortmentFragmentArgs(null).toBundle()
            Navigation.JetpackNavigation(R.id.assortment, args, url)
        } else {
            null
        }
    }
}
