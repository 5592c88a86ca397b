package com.ralnenix.blossom.adjust

import com.ralnenix.blossom.base.UserAgentFeatureConfiguration
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Takes the configuration and the [TrackingIds] and combines them to a single user agent information string.
 *
 * @param[coroutineScope] The scope to retrieve the tracking ids from the [AdjustTrackingIdsRepository] and make it a `StateFlow`
 * @param[adjustData] Repository to get the [TrackingIds] from.
 * @param[configFlow] Flow which emits the current [UserAgentFeatureConfiguration].
 */
class TrackingIdsUserAgentContributor(
    coroutineScope: CoroutineScope,
    adjustData: AdjustTrackingIdsRepository,
    private val configFlow: StateFlow<UserAgentFeatureConfiguration>
) : BlossomUserAgentProvider.Contributor {

    /**
     * Collects eagerly from construction so get() can read the latest ids synchronously. Until the
     * first emission, every id is null.
     */
    private val trackingIds = adjustData.trackingIds
        .stateIn(coroutineScope, SharingStarted.Eagerly, TrackingIds())

    override val isEnabled: Boolean get() = configFlow.value.isEnabled

    /**
     * A null id is printed as the text "null". With only the device and adjust toggles on, this
     * yields "App_android_id=a;App_adjust_adid=b". With no toggle on, the blank result becomes
     * null.
     */
    override fun get(): String? = listOf(
        if (configFlow.value.isDeviceIdEnabled) "App_android_id=${trackingIds.value.androidId}" else null,
        if (configFlow.value.isAdvertisingIdEnabled) "App_gps_adid=${trackingIds.value.gpsId}" else null,
        if (configFlow.value.isAdjustEnabled) "App_adjust_adid=${trackingIds.value.adjustId}" else null,
    ).filterNotNull()
        .joinToString(";")
        .ifBlank { null }

}
