package com.ralnenix.blossom.web

import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError

/**
 * Gives the value of one property that pages can read over the web bridge.
 */
interface WebBridgePropertyContributor {
    /**
     * The name pages ask for; lookups ignore case.
     */
    val propertyName: String
        get() = "installationId"

    suspend fun onRetrieveWebBridgeProperty(): Either<OGKitError, Any>
}
