/*
 * Handles a data-store corruption by returning the fixed fallback TrackingIds and ignoring the
 * exception.
 */
package com.ralnenix.blossom.adjust

import androidx.datastore.core.CorruptionException

class JsonDataStoreCorruptionHandler(
    private val fallback: TrackingIds
) : (CorruptionException) -> TrackingIds {
    override operator fun invoke(it: CorruptionException): TrackingIds = fallback
}
