package com.ralnenix.appkit.tracking.services.firebase

/**
 * Consent status of one Firebase consent type.
 */
sealed interface ConsentStatus {
    data object GRANTED : ConsentStatus

    data object DENIED : ConsentStatus
}
