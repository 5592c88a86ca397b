package com.ralnenix.ogkit.base.resilience

import java.time.LocalDateTime

/**
 * A cached [value] with the time it was saved.
 */
data class CacheEntry<T>(val timestamp: LocalDateTime, val value: T)
