/*
 * Serializable DataStore record holding the login flag, false until saved.
 */
package com.ralnenix.blossom.user.impl

import kotlinx.serialization.Serializable

@Serializable
internal data class PersistableUserLogin(
  val login: Boolean = false
)
