/*
 * Loads the remote assortment through a one-day cache keyed by its URL and emits it once, or an
 * empty list if loading fails.
 */
package com.ralnenix.blossom.assortment.api

import com.ralnenix.ogkit.base.resilience.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.builtins.SetSerializer
import com.ralnenix.ogkit.navigation.absoluteUri
import kotlin.time.Duration.Companion.days

internal fun RemoteAssortmentContributor.assortmentFlow(): Flow<Collection<ApiAssortmentEntry>> = flow {
    // Reads the current values once per collection, so later base URL or config changes take
    // effect only when the flow is collected again.
    val assortmentUrl = baseUrlFlow.value.api.absoluteUri(configFlow.value.assortmentEndpoint ?: "")
        .toString()

    val assortment = cache(
        serializer = SetSerializer(ApiAssortmentEntry.serializer()),
        key = assortmentUrl,
        expireAfter = 1.days,
        coroutineScope = coroutineScope
    ) {
        assortmentRemoteDataSource.getAssortment(assortmentUrl)
    }

    when (assortment) {
        is Either.Success -> emit(assortment.value)
        is Either.Error -> emit(emptyList())
    }
}
