/*
 * Starts the coordinator when the app starts. It takes the dispatcher from Koin and reports the
 * app start. It then launches three coroutines that feed finished shop page targets, navigation
 * events and web bridge events into that dispatcher. The dependency list makes Koin start first.
 */
package com.ralnenix.blossom.coordinator

import android.content.Context
import android.net.Uri
import androidx.startup.Initializer
import com.ralnenix.blossom.web.ShopEvent
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

public class CoordinatorInitializer : Initializer<Unit>, KoinComponent {

    override fun create(context: Context) {
        val coordinatorEventDispatcher: CoordinatorEventDispatcher = getKoin().get()

        // This runs before any collector is launched, so the start is reported ahead of every
        // forwarded event.
        coordinatorEventDispatcher.onAppStart()

        val coroutineScope = getCoroutineScope()

        coroutineScope.launch {
            val shopEventDispatcher: ShopEventDispatcher = getKoin().get()
            // Target URL without query and fragment, with normalized slashes
            shopEventDispatcher.shopEvents.filterIsInstance<ShopEvent.Finished>().map {
                // A Finished event with a null url maps to null. Because a URL with ?a=1 and the
                // bare URL give the same target, repeated loads are reported only once.
                it.url?.let { url -> Uri.parse(url) }?.let { uri ->
                    uri.buildUpon().clearQuery().fragment("").build().cleanUpSlashes().toString()
                }
            }.distinctUntilChanged().collect {
                coordinatorEventDispatcher.targetChanged(it)
            }
        }
        
        // Each flow is collected in its own coroutine, so one long-lived collection never blocks
        // the others.
        coroutineScope.launch {
            val navigator: Navigator = getKoin().get()
            navigator.navigationEvents.collect {
                coordinatorEventDispatcher.onNavigation(it)
            }
        }

        coroutineScope.launch {
            val bridgeDispatcher: WebBridgeEventDispatcher = getKoin().get()
            bridgeDispatcher.bridgeEvents.collect {
                coordinatorEventDispatcher.onBridgeEvent(it)
            }
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf(
        /**
         * Ensure KoinInitializer is created first
         */
        KoinInitializer::class.java
    )

}
