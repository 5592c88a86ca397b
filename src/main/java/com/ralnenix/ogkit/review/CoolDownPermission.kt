/*
 * Allows an app review only once a configured number of days has passed since the last recorded
 * one. isAppReviewPermitted reads the epoch-millisecond timestamp from the preferences store and
 * compares it with the UTC clock. onAppReview stores the current time, so each recorded review
 * starts a new cool-down.
 */
package com.ralnenix.ogkit.review

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import java.time.Clock
import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toJavaDuration
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

public class CoolDownPermission(
    private val dataStore: DataStore<Preferences>,
    private val config: StateFlow<ReviewFeatureConfiguration>
) : AppReviewPermission {

    companion object {
        /**
         * Holds the last review time as epoch milliseconds, written by onAppReview.
         */
        val timestampKey = longPreferencesKey("coolDownAppReviewPermissionTimestamp")
    }

    private val clock = Clock.systemUTC()

    override suspend fun isAppReviewPermitted(): Boolean {
        val lastAppReview = dataStore.data
            .map { preferences -> preferences[timestampKey]?.let { Instant.ofEpochMilli(it) } }
            // Read errors are treated as if no review has happened yet
            .catch { }
            .firstOrNull()
        val now = clock.instant()
        // Example: with 30 days and a review at day 0, day 31 is permitted because day 1 is after
        // day 0; at exactly day 30 isAfter is false. A missing timestamp or a failed read also
        // permits.
        val coolDownPassed =
            (lastAppReview == null) || now.minus(
                config.value.coolDownDurationInDays.toDuration(DurationUnit.DAYS).toJavaDuration()
            ).isAfter(lastAppReview)

        return coolDownPassed
    }

    override suspend fun onAppReview() {
        dataStore.edit { it[timestampKey] = clock.millis() }
    }
}
