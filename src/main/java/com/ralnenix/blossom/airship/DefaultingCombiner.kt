package com.ralnenix.blossom.airship

/**
 * Yields null only when both arguments are null.
 */
class DefaultingCombiner {
    // Prefers the first value and falls back to the second when it is null.
    suspend operator fun <T> invoke(first: T?, second: T?): T? =
        first ?: second
}
