/*
 * Stores, per campaign id, the instant its onboarding was finished, and reports whether that
 * instant falls on the same local calendar day as a given threshold.
 */
package com.ralnenix.blossom.deals.ui

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class CampaignDataStore(private val dataStore: DataStore<Map<String, Instant>>) {

    /**
     * Returns false when no instant is stored for the id; only dates in the system time zone are
     * compared, never times.
     */
    suspend fun didShowOnboarding(id: String, threshold: Instant): Boolean {
        return dataStore.data.first()[id]
            ?.let { it.toLocalDateTime(TimeZone.currentSystemDefault()).date ==
                    threshold.toLocalDateTime(TimeZone.currentSystemDefault()).date
            }
            ?: false
    }

    /**
     * Replaces any earlier instant for the same id.
     */
    suspend fun onFinishOnboarding(id: String) {
        // Remember when the onboarding of this campaign was finished
        dataStore.updateData { it + (id to Clock.System.now()) }
    }
}
