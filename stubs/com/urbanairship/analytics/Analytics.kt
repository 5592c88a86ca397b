// Stand-in for Analytics of the Airship SDK, which is not served here (a push service): only the
// members the app calls. There is no backend, so screens and events are dropped.
package com.urbanairship.analytics

class Analytics {

    fun trackScreen(screen: String?) = Unit

    fun recordCustomEvent(event: CustomEvent) = Unit
}
