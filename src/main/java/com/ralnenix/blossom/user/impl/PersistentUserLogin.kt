/*
 * Keeps the login flag in a DataStore, exposing it through stateMap and overwriting it on save.
 */
package com.ralnenix.blossom.user.impl

import androidx.datastore.core.DataStore
import com.ralnenix.ogkit.base.util.stateMap
import kotlinx.coroutines.CoroutineScope

internal class PersistentUserLogin(
  private val dataStore: DataStore<PersistableUserLogin>,
  coroutineScope: CoroutineScope
) {

  val loginState = dataStore.data.stateMap(
    coroutineScope,
    PersistableUserLogin(),
  ) { it.login }

  /**
   * Returns the flag read back from updateData's persisted result rather than the argument.
   */
  suspend fun saveLoginState(loginState: Boolean) =
    dataStore.updateData { it.copy(login = loginState) }.login
}
