/*
 * Sends a countrySelection view event with origin fixed to account through the view model's
 * trackingDealer.
 */
package com.ralnenix.ogkit.tenantselection

import com.ralnenix.ogkit.tracking.api.ViewEvent

suspend fun TenantSelectionViewModel.trackAccountCountrySelection() {
    trackingDealer.trackEvent(
        ViewEvent(
            "countrySelection",
            mapOf(
                "origin" to "account",
            ),
        ),
    )
}
