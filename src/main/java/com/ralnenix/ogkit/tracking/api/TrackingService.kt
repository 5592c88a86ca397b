/*
 * Base class for one tracking backend, which subclasses finish by implementing the perform and
 * on-change hooks. Construction subscribes to the dealer's event stream, its user-property stream
 * and consent updates for the given service names. Events reach performTrackEvent only while the
 * service is enabled. User properties are cached whether or not it is enabled.
 */
package com.ralnenix.ogkit.tracking.api

import com.ralnenix.ogkit.tracking.api.consent.collectConsentsForServices
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

public abstract class TrackingService(
  trackingDealer: TrackingDealer,
  enabled: Boolean,
  serviceNames: List<String>,
) : KoinComponent {
  /**
   * ObservableProperty calls beforeChange on every assignment, even when the value is unchanged.
   * If it returns false, the old value stays and afterChange is skipped.
   */
  public var isEnabled: Boolean by object : ObservableProperty<Boolean>(enabled) {
    // The service may refuse a change of its enabled state
    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean =
      trySetEnabled()

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
      onIsEnabledChanged(newValue)
    }
  }

  /**
   * Holds the latest value per key, including values set while the service is disabled.
   */
  private val cachedUserProperties = ConcurrentHashMap<String, String>()

  init {
    // Events arriving while the service is disabled are dropped, not queued.
    trackingDealer.collectEvents(trackingDealer.coroutineScope) { event ->
      if (isEnabled) performTrackEvent(event)
    }
    trackingDealer.collectUserProperties(trackingDealer.coroutineScope) { userProperty ->
      setUserProperty(userProperty)
    }
    trackingDealer.consent.collectConsentsForServices(serviceNames) { serviceName, enabled ->
      handleConsent(serviceName, enabled)
    }
  }

  public fun setUserProperty(userProperty: UserProperty) {
    cachedUserProperties[userProperty.key] = userProperty.value
    if (!isEnabled) return
    performSetUserProperty(userProperty)
  }

  public abstract fun onIsEnabledChanged(enabled: Boolean)
  public open fun trySetEnabled(): Boolean = true
  public abstract fun performTrackEvent(event: TrackingEvent)
  public open fun performSetUserProperty(userProperty: UserProperty): Unit = Unit
  /**
   * Every listed service name drives the same flag, so the last consent received wins.
   */
  public open fun handleConsent(serviceName: String, enabled: Boolean) {
    isEnabled = enabled
  }

  /**
   * Resolves dependencies from the global Koin context rather than an injected one.
   */
  override fun getKoin(): Koin = GlobalContext.get()
}
