/*
 * Reads and writes tracking consent kept in a local data source: reads map its state flow to one
 * service's entry, and writes launch in the given scope, so they may finish after the call
 * returns.
 */
package com.ralnenix.ogkit.tracking.api.consent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TrackingConsent(
    val coroutineScope: CoroutineScope,
    val trackingConsentLocalDataSource: TrackingConsentLocalDataSource
) {
    // Emits the stored consent of the given service, or null if none was stored yet.
    fun consentForService(serviceName: String): Flow<Boolean?> =
        trackingConsentLocalDataSource.trackingConsentState.map { it.serviceConsents[serviceName] }

    fun setGlobalConsent(consent: Boolean){
        coroutineScope.launch {
            trackingConsentLocalDataSource.dataStore.updateData { it.copy(globalConsent = consent) }
        }
    }

    fun setConsentsForServices(consents: Map<String, Boolean>){
        coroutineScope.launch {
            // New entries replace stored ones with the same name and keep the rest, e.g. {a=true}
            // + {a=false, b=true} gives {a=false, b=true}.
            trackingConsentLocalDataSource.dataStore.updateData { it.copy(serviceConsents = it.serviceConsents + consents) }
        }
    }

}
