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
