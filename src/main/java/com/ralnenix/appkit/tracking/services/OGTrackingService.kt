package com.ralnenix.appkit.tracking.services

import com.ralnenix.appkit.tracking.OGTrackingDealer
import com.ralnenix.appkit.tracking.collectEvents
import com.ralnenix.appkit.tracking.consent.collectConsentForService
import com.ralnenix.appkit.tracking.event.OGEvent
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

/**
 * A [OGTrackingService] receives [OGEvent]s from the [OGTrackingDealer]
 * and can redirect them to some tracking provider.
 *
 * **The entry point to implement a tracking provider/service**
 *
 * A [OGTrackingService] needs a `Flow<ServiceConfig>` depending on the
 * provider flavor to configure itself
 *
 * @property config the [StateFlow] based configuration
 */
abstract class OGTrackingService(
  dealer: OGTrackingDealer,
  isInitiallyEnabled: Boolean,
  configFlow: Flow<ServiceConfig>,
  serviceId: OGTrackingServiceId,
  scope: CoroutineScope,

  ) {

  internal var isEnabled: Boolean by object : ObservableProperty<Boolean>(isInitiallyEnabled) {
    // enabling is only accepted while the current config enables this service; disabling is always accepted
    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean =
      config.value.isEnabled || !newValue

    // Runs after every accepted assignment, even when newValue equals oldValue, so
    // onIsEnabledChanged must tolerate repeated values.
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
      onIsEnabledChanged(newValue)
    }
  }

  internal abstract val config: StateFlow<ServiceConfig>

  init {

    // mapEvent runs for every event even while disabled; only the tracking call is skipped, so
    // events arriving while disabled are dropped, not queued.
    dealer.collectEvents { event ->
      mapEvent(event)?.takeIf { isEnabled }
        ?.let { performTrackEvent(it) }
    }
    dealer.consent.collectConsentForService(
      serviceId,
    ) {
      // wait before applying the consent state
      delay(500)
      // Enabling is vetoed while config.value.isEnabled is false; the consent value is then discarded, and
      // nothing here reapplies it once the config enables the service.
      isEnabled = it
    }
    // Every config emission reapplies the default parameters; collection lasts as long as scope.
    configFlow.map { serviceConfig ->
      // default params
      setDefaultParameters(serviceConfig.globalContext)
    }.launchIn(scope)
  }

  /**
   * setup default event values
   */
  abstract fun setDefaultParameters(parameters: List<CustomProperty>)

  /**
   * handle consent changes
   */
  abstract fun onIsEnabledChanged(newIsEnabled: Boolean)


  /**
   * map the [OGEvent] to some [ServiceEvent]
   * @return [ServiceEvent] or null if this provider should ignore it
   */
  abstract fun mapEvent(ogEvent: OGEvent): ServiceEvent?


  /**
   * implement each tracking provider here
   * mapped from ogEvent, no further checks are needed
   */
  abstract fun performTrackEvent(serviceEvent: ServiceEvent)

}
