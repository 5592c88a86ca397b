/*
 * Emits a contributor's remote service entries, fetched through a cache with a one-day lifetime. A
 * failed fetch is logged and an empty list is emitted, so the collector gets a list instead of an
 * exception.
 */
package com.ralnenix.blossom.account.navigation

import com.ralnenix.blossom.account.api.ApiServiceEntry
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.log
import com.ralnenix.ogkit.navigation.absoluteUri
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal suspend fun RemoteEntriesContributor.emitEntries(collector: FlowCollector<List<UIServiceEntry>>) {
    // The key joins the API base URL with the configured endpoint, so changing either one uses a
    // different cache entry.
    val cacheKey = baseUrlFlow.value.api.absoluteUri(configFlow.value.serviceEndpoint).toString()
    val either = cache(
        Json.serializersModule.serializer<List<ApiServiceEntry>>(),
        cacheKey,
        1.days,
        coroutineScope,
    ) {
        serviceNavigationEntriesDataSource.getEntries()
    }
    when (either) {
        is Either.Success -> collector.emit(converter.convert(either.value))
        is Either.Error -> {
            either.value.log("Failed to fetch service navigation entries")
            collector.emit(listOf())
        }
    }
}
