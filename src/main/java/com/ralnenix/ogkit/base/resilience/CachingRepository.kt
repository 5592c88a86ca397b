package com.ralnenix.ogkit.base.resilience

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer

interface CachingRepository {

    /**
     * Runs [block] and caches a successful result under [key]. If [block] fails, a cached value not
     * older than [expireAfter] is returned instead of the error.
     */
    suspend fun <T> cache(
        serializer: KSerializer<T>,
        key: String,
        expireAfter: Duration,
        coroutineScope: CoroutineScope,
        block: suspend () -> Either<OGKitError, T>,
    ): Either<OGKitError, T>
}
