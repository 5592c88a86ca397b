/*
 * Persists when each deal code became available and reports the most recently made-available one.
 */
package com.ralnenix.blossom.deals.ui.banner

import androidx.datastore.core.DataStore
import com.ralnenix.appkit.deals.model.Deal
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

public class CodeDealDataStore(private val dataStore: DataStore<Map<String, Instant>>) {

    public suspend fun getLatestAvailableDealCode(): String? {
        val codes = dataStore.data.first()
        // Greatest instant wins; an empty map yields null.
        return codes.maxByOrNull { (_, instant) -> instant }?.key
    }

    /**
     * Re-adding an existing code replaces its instant, so that code becomes the latest again.
     */
    public suspend fun makeCodeDealAvailable(code: Deal.Code) {
        // Remembers when the code became available
        dataStore.updateData { codes -> codes + (code.code to Clock.System.now()) }
    }
}
