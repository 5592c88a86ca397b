/*
 * Republishes the repository's login and user info, and saves the values carried by web bridge
 * Login and User events.
 */
package com.ralnenix.blossom.user.impl

import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.web.WebBridgeEvent

internal class UserDispatcherImpl(private val repository: UserRepository): UserDispatcher {

  override val login = repository.login

  override val userInfo = repository.userInfo

  suspend fun onWebBridgeCall(event: WebBridgeEvent) {
    // Every other event type is ignored.
    when (event) {
      is WebBridgeEvent.Login -> repository.saveLogin(event.login)
      is WebBridgeEvent.User -> repository.saveUserInfo(event.userInfo)
      else -> Unit
    }
  }
}
