/*
 * Exposes the user info stored in a DataStore as observable state and replaces it on save.
 */
package com.ralnenix.blossom.user.impl

import androidx.datastore.core.DataStore
import com.ralnenix.blossom.user.api.UserInfo
import com.ralnenix.ogkit.base.util.stateMap
import kotlinx.coroutines.CoroutineScope

internal class PersistentUserInfo(
  private val dataStore: DataStore<PersistableUserInfo>,
  coroutineScope: CoroutineScope
) {

  val userInfo = dataStore.data.stateMap(
    coroutineScope,
    PersistableUserInfo()
  ) { it.userInfo }

  /**
   * updateData applies the copy atomically and returns the persisted record, so the caller gets
   * back the value actually stored.
   */
  suspend fun saveUserInfo(userInfo: UserInfo?) =
    dataStore.updateData { it.copy(userInfo = userInfo) }.userInfo

}
