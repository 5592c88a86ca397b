/*
 * Serializable DataStore record holding saved user info, null when none stored.
 */
package com.ralnenix.blossom.user.impl

import com.ralnenix.blossom.user.api.UserInfo
import kotlinx.serialization.Serializable

@Serializable
internal data class PersistableUserInfo (
  val userInfo: UserInfo? = null
)
