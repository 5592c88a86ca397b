/*
 * Writes the Adjust tracking ids as cookies on the base domain of the web URL, but only while
 * tracking and cookie writing are both enabled. The config, the ids and the base URL are combined,
 * so a change in any one of them rewrites both cookies with the latest values.
 */
package com.ralnenix.blossom.adjust

import android.net.Uri
import com.ralnenix.blossom.base.OptCookieManager
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.network.Cookie
import com.ralnenix.blossom.base.network.baseDomain
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class SetTrackingCookies(
    private val adjustTrackingIdsRepository: AdjustTrackingIdsRepository,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    private val config: StateFlow<AdjustTrackingFeatureConfiguration>,
    private val optCookieManager: OptCookieManager,
    private val coroutineScope: CoroutineScope
) : PostCreate {

    override fun onPostCreate() {
        // combine emits only after every source has a value, and then again on each change of any
        // of them.
        combine(
            config,
            adjustTrackingIdsRepository.trackingIds,
            baseUrl
        ) { config, trackingIds, baseUrl -> Triple(config, trackingIds, Uri.parse(baseUrl.web).baseDomain) }
            .filter { (config, _, _) -> config.isEnabled && config.writeTrackingIdAsCookie }
            .onEach { (_, trackingIds, baseDomain) ->
                updateCookie(baseDomain, "adjust_id", trackingIds.adjustId)
                // A null id writes no cookie.
                updateCookie(baseDomain, "adjust_ad_id", trackingIds.gpsId)
            }
            .catch { throwable ->
                if (BuildConfig.DEBUG) {
                    // This is logged only in debug builds. Once an error reaches catch the flow
                    // has already ended, so later changes set no cookies.
                    Timber.d("Error while setting Tracking Cookies:\n${throwable.stackTraceToString()}")
                }
            }
            .launchIn(coroutineScope)
    }

    // Without a domain no cookie can be set.
    private fun updateCookie(domain: String?, name: String, value: String?) {
        if (domain == null || value == null) return
        // Each call sets one named cookie scoped to the given domain.
        optCookieManager.set(Cookie(name, value, domain))
    }
}
