/*
 * Stores tracking consent and reports it per service. Setters launch in the shared scope and
 * return before the write completes; the collector maps each stored state to one boolean per
 * service, its own entry winning over the global flag.
 */
package com.ralnenix.appkit.tracking.consent

import com.ralnenix.appkit.tracking.services.OGTrackingServiceId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class OGTrackingConsent internal constructor(
    internal val coroutineScope: CoroutineScope,
    internal val trackingConsentLocalDataSource: OGTrackingConsentLocalDataSource
) {
    fun setConsentsForServices(
        consents: Map<OGTrackingServiceId, Boolean>,
        replacePrevious: Boolean = false
    ) {
        coroutineScope.launch {
            // Example: stored A=true plus new A=false and B=true gives A=false, B=true; with
            // replacePrevious only the new map remains.
            trackingConsentLocalDataSource.dataStore.updateData { current ->
                // Either replaces the stored service consents or merges the new ones over them
                current.copy(
                    serviceConsents = if (replacePrevious) consents else current.serviceConsents + consents
                )
            }
        }
    }

    fun setGlobalConsent(consent: Boolean) {
        coroutineScope.launch {
            trackingConsentLocalDataSource.dataStore.updateData { current ->
                current.copy(
                    globalConsent = consent
                )
            }
        }
    }
}

fun OGTrackingConsent.collectConsentForService(
    serviceName: OGTrackingServiceId,
    onConsent: suspend (Boolean) -> Unit
) {
    coroutineScope.launch {
        // Repeated values are dropped, so changing the global flag never reaches a service that
        // has its own entry.
        trackingConsentLocalDataSource.trackingConsentState
            .map { it.serviceConsents[serviceName] ?: it.globalConsent }
            .distinctUntilChanged()
            .collect { onConsent(it) }
    }
}
