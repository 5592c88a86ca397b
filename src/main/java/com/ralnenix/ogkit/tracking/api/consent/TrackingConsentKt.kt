package com.ralnenix.ogkit.tracking.api.consent

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

public fun TrackingConsent.collectConsentForService(serviceName: String, onConsent: (Boolean) -> Unit) {
    coroutineScope.launch {
        // Any state change re-emits, so repeated values and the unset null never reach onConsent.
        consentForService(serviceName).distinctUntilChanged().collect {
            if (it != null) {
                onConsent(it)
            }
        }
    }
}

/**
 * Calls [onConsent] with the service name whenever the stored consent of one of [serviceNames]
 * changes.
 */
public fun TrackingConsent.collectConsentsForServices(
    serviceNames: List<String>,
    onConsent: (serviceName: String, enabled: Boolean) -> Unit,
) {
    serviceNames.forEach { serviceName ->
        collectConsentForService(serviceName) { onConsent(serviceName, it) }
    }
}
