package com.ralnenix.blossom.coordinator

/**
 * Events the coordinator is evaluating.
 */
sealed interface CoordinatorEvent {
   /**
    * Called when a page is viewed. [url] is the current page's URL.
    */
   data class ScreenView(val url: String?) : CoordinatorEvent

   /**
    * Called when the app is started.
    */
   data object AppStart : CoordinatorEvent

   /**
    * Called when the web bridge is called. [name] is the name of the call.
    */
   data class WebBridgeCall(val name: String) : CoordinatorEvent
}
