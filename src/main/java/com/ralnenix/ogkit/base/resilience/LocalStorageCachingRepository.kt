package com.ralnenix.ogkit.base.resilience

import java.time.LocalDateTime
import kotlin.time.Duration
import kotlin.time.toJavaDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

/**
 * Keeps the last successful results in local storage as a fallback for failed requests.
 */
class LocalStorageCachingRepository(private val localDataSource: CachingLocalDataSource) : CachingRepository {

    override suspend fun <T> cache(
        serializer: KSerializer<T>,
        key: String,
        expireAfter: Duration,
        coroutineScope: CoroutineScope,
        block: suspend () -> Either<OGKitError, T>,
    ): Either<OGKitError, T> = when (val result = block()) {
        is Either.Success -> {
            // Saved in the given scope, so the write finishes even if the caller is cancelled.
            coroutineScope.launch { localDataSource.saveCacheEntry(key, result.value, serializer) }
            result
        }
        is Either.Error -> {
            val cached = localDataSource.readCachedData(key, serializer)
            val entry = (cached as? Either.Success)?.value
            if (entry != null && entry.timestamp.plus(expireAfter.toJavaDuration()).isAfter(LocalDateTime.now())) {
                Either.Success(entry.value)
            } else {
                result
            }
        }
    }
}
