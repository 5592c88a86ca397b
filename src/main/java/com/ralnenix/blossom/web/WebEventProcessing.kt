package com.ralnenix.blossom.web

/**
 * Parses a bridge event of the page at [url] and hands it to the view model and to every
 * collector of the web bridge events; an event that cannot be parsed is dropped.
 */
internal suspend fun BlossomWebFragmentViewModel.processNewBridgeEvent(url: String, key: String, message: String?) {
    val event = webBridgeEventParser.parse(url, key, message) ?: return
    localBridgeEvents.emit(event)
    webBridgeEventDispatcher.dispatch(event, url)
}

internal suspend fun BlossomWebFragmentViewModel.processPageStarted(url: String?) {
    shopEventDispatcher.dispatch(ShopEvent.Started(url))
}

internal suspend fun BlossomWebFragmentViewModel.processPageFinished(hasError: Boolean, url: String?) {
    shopEventDispatcher.dispatch(
        if (hasError) ShopEvent.FinishedWithError(url) else ShopEvent.Finished(url)
    )
}
