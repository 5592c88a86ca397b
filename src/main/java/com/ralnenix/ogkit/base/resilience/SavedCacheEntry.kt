package com.ralnenix.ogkit.base.resilience

import kotlinx.serialization.Serializable

/**
 * A serializable cache entry holding a timestamp and a value.
 */
@Serializable
data class SavedCacheEntry(val timestamp: String, val value: String)
