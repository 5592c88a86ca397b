/*
 * Sets up app tracking once the app is created. It feeds the live tracking configuration into
 * OGTracking and forwards three event streams to it: finished shop page loads, tracking contexts
 * from the web bridge, and native navigations. Every pipeline is launched in the injected scope,
 * so they run until that scope is cancelled. Each call to onPostCreate launches another full set
 * of collectors.
 */
package com.ralnenix.blossom.tracking

import com.ralnenix.appkit.tracking.LogLevel
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.OGTrackingConfig
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.uri.UrlMatcher
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.ShopEvent
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

internal class OGTrackingInitializer(
    private val ogTracking: OGTracking,
    private val trackingConfig: StateFlow<OGTrackingFeatureConfiguration>,
    private val navigator: Navigator,
    private val eventDispatcher: ShopEventDispatcher,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val scope: CoroutineScope,
) : PostCreate {

    override fun onPostCreate() {
        // Each emission rebuilds the whole OGTrackingConfig and applies it. Because trackingConfig
        // is a StateFlow, its current value is applied as soon as collection starts.
        trackingConfig.map { config ->
            val enabled = config.isEnabled

            // Keys that resolve to no View.Screen object are dropped. For example, a key "home"
            // maps only if a sealed subclass named Home (matched in any case) exists and is an
            // object. Each config URL string becomes its own UrlMatcher.
            val mapping = config.viewEventMapping
                .mapNotNull { (key, list) ->
                    val screen = screenForName(key)
                    if (screen != null) {
                        screen to list.map { configUrl -> UrlMatcher(configUrl.urlString) }
                    } else {
                        null
                    }
                }
                .toMap()
            // The log level is fixed at Assert whatever the configuration says.
            OGTrackingConfig(enabled, LogLevel.Assert, mapping)
        }.onEach {
            ogTracking.configure(it)
        }.launchIn(scope)

        // Pages loaded in the shop's web views; page loads without a url are skipped.
        eventDispatcher.shopEvents
            .filterIsInstance<ShopEvent.Finished>()
            .mapNotNull { it.url }
            .onEach {
                ogTracking.onDidLoad(it)
            }.launchIn(scope)

        // The global context that the web bridge sends for each tracking service.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.TrackingGlobalContext>()
            .onEach {
                // Each service's context is updated only when the bridge event carries it. A null
                // field leaves that service untouched for this event.
                it.firebase?.let { context -> ogTracking.updateGlobalContext(OGTrackingServiceId.Firebase, context) }
                it.adjust?.let { context -> ogTracking.updateGlobalContext(OGTrackingServiceId.Adjust, context) }
                it.airship?.let { context -> ogTracking.updateGlobalContext(OGTrackingServiceId.Airship, context) }
                it.snowplow?.let { context -> ogTracking.updateGlobalContext(OGTrackingServiceId.Snowplow, context) }
            }.launchIn(scope)

        navigator.navigationEvents.onEach { navigationEvent ->
            val event = navigationEvent.content
            // Navigations carrying web fragment arguments are not reported here
            if (event is Navigation.JetpackNavigation && event.arguments?.containsKey("webFragmentArgs") != true) {
                // Native screens are reported through the same onDidLoad path as pages finished in
                // the shop's web views.
                ogTracking.onDidLoad(event.url)
            }
        }.launchIn(scope)
    }
}

/**
 * Resolves the [View.Screen] object whose class name matches [name], ignoring case.
 */
private fun screenForName(name: String): View.Screen? =
    View.Screen::class.sealedSubclasses
        .find { it.simpleName?.lowercase() == name.lowercase() }
        ?.objectInstance
