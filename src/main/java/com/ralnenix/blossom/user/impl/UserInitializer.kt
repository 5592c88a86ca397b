/*
 * App Startup initializer that launches a coroutine forwarding web bridge Login and User events to
 * the user dispatcher, which saves them through the repository. dependencies() makes the startup
 * library run KoinInitializer first, because create() resolves both dispatchers from Koin.
 */
package com.ralnenix.blossom.user.impl

import android.content.Context
import androidx.startup.Initializer
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

internal class UserInitializer: Initializer<Unit>, KoinComponent {
  @OptIn(FlowPreview::class)
  override fun create(context: Context) {
    getCoroutineScope().launch {
      val eventDispatcher = getKoin().get<WebBridgeEventDispatcher>()
      val userDispatcher = getKoin().get<UserDispatcherImpl>()
      // One collector handles both filtered streams, so each event's save finishes before the next
      // event is processed.
      merge(
        eventDispatcher.bridgeEvents.filterIsInstance<WebBridgeEvent.Login>(),
        eventDispatcher.bridgeEvents.filterIsInstance<WebBridgeEvent.User>()
      ).collect {
        userDispatcher.onWebBridgeCall(it)
      }
    }
  }

  override fun dependencies(): MutableList<Class<out Initializer<*>>> {
    return mutableListOf(KoinInitializer::class.java)
  }
}
