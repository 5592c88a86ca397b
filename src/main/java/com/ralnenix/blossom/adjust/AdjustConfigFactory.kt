package com.ralnenix.blossom.adjust

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
class AdjustConfigFactory
internal constructor(
  private val context: Context,
  private val buildConfiguration: BuildConfiguration,
  private val tokenSafe: TokenSafe,
  private val coroutineScope: CoroutineScope,
  val repository: AdjustTrackingIdsRepository,
) {
  /**
   * Creates a new [AdjustConfig]
   *
   * @return a new AdjustConfig
   */
  internal fun create(): AdjustConfig {
    // Only release builds report to the production environment; every other build goes to sandbox.
    val environment = if (buildConfiguration.isReleaseVersion) {
      AdjustConfig.ENVIRONMENT_PRODUCTION
    } else {
      AdjustConfig.ENVIRONMENT_SANDBOX
    }

    val adjustConfig = AdjustConfig(
      context,
      tokenSafe.getToken(TokenSafe.TokenKey.TRACKING_ADJUST_TOKEN),
      environment
    )

    // Release builds suppress Adjust logging and keep sending while backgrounded; other builds log
    // at INFO.
    if (buildConfiguration.isReleaseVersion) {
      adjustConfig.setLogLevel(LogLevel.SUPPRESS)
      adjustConfig.enableSendingInBackground()
    } else {
      adjustConfig.setLogLevel(LogLevel.INFO)
    }

    /**
     * add deeplinked call back.This will be called when the user has come to the app via an adjust tracker link
     * and contains a deeplink
     */
    adjustConfig.setOnDeferredDeeplinkResponseListener { true }

    // add adjust callback listener which should be called whenever new
    // tracking data is processed by Adjust backend
    adjustConfig.setOnAttributionChangedListener { Adjust.getAdid { adid -> onAdid(adid) } }

    // fetch advertising id
    Adjust.getGoogleAdId(adjustConfig.context) { gpsId -> onGpsId(gpsId) }
    return adjustConfig
  }

  // A null gpsId is stored as null, overwriting any earlier value; the update changes only this
  // field of the stored ids.
  private fun onGpsId(gpsId: String?) {
    coroutineScope.launch {
      repository.updateTrackingIds { trackingIds -> trackingIds.copy(gpsId = gpsId) }
    }
  }

  // Same rule as onGpsId: a null adid also clears the stored one.
  private fun onAdid(adid: String?) {
    coroutineScope.launch {
      repository.updateTrackingIds { trackingIds -> trackingIds.copy(adjustId = adid) }
    }
  }
}
