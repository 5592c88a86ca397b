package com.ralnenix.ogkit.push.data

import android.content.Context
import androidx.datastore.core.DataStore
import java.time.Clock

/**
 * The opt-in choice the user made in the app, kept in [dataStore]; [clock] stamps each change.
 */
class PushOptInLocalDataSource internal constructor(
    internal val dataStore: DataStore<SavedPushOptInState>,
    val context: Context,
) {
    val clock: Clock = Clock.systemUTC()
}
