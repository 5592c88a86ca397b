/*
 * Registers the Snowplow implementation with the tracking facade after app creation, then forwards
 * each emitted feature config to it. Registration happens before collection starts, so every
 * update reaches an already configured service.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowConfig
import com.ralnenix.blossom.base.PostCreate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SnowplowOGAppKitSdkInitializer(
	internal val tracking: OGTracking,
	private val snowplow: SnowplowAnalytics,
	private val config: Flow<SnowplowFeatureConfig>,
	private val coroutineScope: CoroutineScope,
) : PostCreate {
	
	override fun onPostCreate() {
		tracking.configureSnowplow(snowplow)
		// Collection runs until coroutineScope is cancelled; only isEnabled is forwarded, and the
		// other config fields are ignored here.
		config.onEach {
			tracking.onUpdateConfig(OGTrackingServiceId.Snowplow, SnowplowConfig(it.isEnabled))
		}.launchIn(coroutineScope)
	}
}
