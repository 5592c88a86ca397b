/*
 * Holds the whole tracking configuration in one StateFlow: the base config plus per-service
 * configs keyed by service id. Writes go through updateConfig, or straight to _configState from
 * OGTrackingImpl.configure. Readers get derived flows for tracking enablement and for each
 * service.
 */
package com.ralnenix.appkit.tracking.config

import com.ralnenix.appkit.tracking.OGTrackingConfig
import com.ralnenix.appkit.tracking.OGTrackingConfiguration
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.ServiceConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

internal class OGConfigDispatcher(initialBaseConfig: OGTrackingConfig) : OGTrackingConfiguration {
    data class OGConfig(
        val baseConfig: OGTrackingConfig,
        val serviceConfigs: Map<OGTrackingServiceId, ServiceConfig>
    )

    /**
     * Starts with no service configs, so configForService emits null until updateConfig is called.
     */
    internal val _configState: MutableStateFlow<OGConfig> =
        MutableStateFlow(OGConfig(initialBaseConfig, emptyMap()))
    val configState: StateFlow<OGConfig> = _configState.asStateFlow()

    /**
     * Follows the base config's trackingEnabled.
     */
    override val trackingEnabledFlow: Flow<Boolean> = configState.map { it.baseConfig.trackingEnabled }

    /**
     * Emits on every state change, even when this service's entry is unchanged, so callers dedupe
     * the flow themselves.
     */
    fun configForService(serviceId: OGTrackingServiceId): Flow<ServiceConfig?> =
        _configState.map { it.serviceConfigs[serviceId] as? ServiceConfig }

    /**
     * Adding the pair overwrites any existing entry for the same id. If the result equals the
     * current state, the StateFlow does not emit.
     */
    fun updateConfig(serviceId: OGTrackingServiceId, config: ServiceConfig) {
        val current = _configState.value
        _configState.value = current.copy(serviceConfigs = current.serviceConfigs + (serviceId to config))
    }
}
