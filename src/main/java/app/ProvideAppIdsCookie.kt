/*
 * Keeps a "bp_appids" cookie in step with the app's identifiers: tenant country code, Google
 * advertising id, Adjust id, Firebase installation id and push id. onPostCreate combines five
 * flows into an AppIds value, formats it as a tilde-separated string and writes it through the
 * cookie manager for the web base domain. Each new emission from any source rewrites the cookie.
 * The Firebase id comes from a callback flow that turns Firebase's task and listener callbacks
 * into emissions.
 */
package app

import android.net.Uri
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.internal.FidListener
import com.ralnenix.blossom.adjust.AdjustTrackingIdsRepository
import com.ralnenix.blossom.airship.AirshipPushProvider
import com.ralnenix.blossom.base.OptCookieManager
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.network.Cookie
import com.ralnenix.blossom.base.network.baseDomain
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getCountryCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal class ProvideAppIdsCookie(
  private val cookieManager: OptCookieManager,
  private val tenantRepository: TenantRepository,
  private val adjustTrackingIdsRepository: AdjustTrackingIdsRepository,
  private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
  private val coroutineScope: CoroutineScope,
  private val pushProvider: AirshipPushProvider,
  private val firebaseInstallations: FirebaseInstallations = FirebaseInstallations.getInstance(),
) : PostCreate {

  override fun onPostCreate() {
    // combine emits nothing until every one of the five flows has emitted once, then rebuilds
    // AppIds whenever any of them changes.
    combine(
      tenantRepository.tenantFlow,
      baseUrl,
      adjustTrackingIdsRepository.trackingIds,
      firebaseInstanceIdFlow,
      pushProvider.pushId,
    ) { tenant, baseUrl, trackingIds, firebaseInstanceId, pushDeviceId ->
      val baseDomain = Uri.parse(baseUrl.web).baseDomain ?: return@combine null

      AppIds(
        countryCode = tenant.getCountryCode(),
        domain = baseDomain,
        deviceId = trackingIds.gpsId,
        adjustId = trackingIds.adjustId,
        firebaseInstanceId = firebaseInstanceId,
        pushDeviceId = pushDeviceId,
      )
    }
      .filterNotNull()
      .map { appIds ->
        val cookieValue =
          "%s~%s~%s~%s~%s~%s".format(
            appIds.countryCode,
            "gaid",
            appIds.deviceId,
            appIds.adjustId,
            appIds.firebaseInstanceId,
            appIds.pushDeviceId,
          )
        val cookie = Cookie(name = "bp_appids", value = cookieValue, domain = appIds.domain)
        cookieManager.set(cookie)
      }
      .catch { Timber.e(it, "Could not update Cookie") }
      .launchIn(coroutineScope)
  }

  /**
   * Emits the current Firebase installation id and every later change of it.
   */
  private val firebaseInstanceIdFlow: Flow<String?> = callbackFlow {
    // The task delivers the current id once, and the FidListener below reports later changes.
    val instanceIdTask = firebaseInstallations.id
    val successListener: (String) -> Unit = { trySend(it) }
    instanceIdTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener)
    val instanceIdListener = FidListener { trySend(it) }
    firebaseInstallations.registerFidListener(instanceIdListener)
    // awaitClose keeps the channel open for later sends until the collector is cancelled.
    awaitClose { }
  }

  data class AppIds(
    val countryCode: String,
    val domain: String,
    val deviceId: String?,
    val adjustId: String?,
    val firebaseInstanceId: String?,
    val pushDeviceId: String?,
  )
}
