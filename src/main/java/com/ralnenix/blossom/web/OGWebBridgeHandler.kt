package com.ralnenix.blossom.web

import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError

/**
 * The view model of a web view that answers the calls of [OGWebBridge].
 */
interface OGWebBridgeHandler {
    /**
     * The page at [url] reported [key] with [jsonData].
     */
    fun onNewBridgeEvent(url: String, key: String, jsonData: String?)

    /**
     * The value of the bridge property [key], asked for by the page at [url].
     */
    suspend fun onRetrieveBridgeProperty(key: String, url: String?): Either<OGKitError, Any>
}
