/*
 * Sends a countrySelection view event that carries the caller's origin value, through the view
 * model's trackingDealer.
 */
package com.ralnenix.ogkit.tenantselection

import com.ralnenix.ogkit.tracking.api.ViewEvent

suspend fun TenantSelectionViewModel.trackCountrySelection(origin: String) {
    trackingDealer.trackEvent(
        ViewEvent(
            "countrySelection",
            mapOf(
                "origin" to origin,
            ),
        ),
    )
}
