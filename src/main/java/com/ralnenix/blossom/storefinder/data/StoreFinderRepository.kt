/*
 * Fetches the store list from the configured endpoint through the session's API and wraps the
 * outcome in an Either instead of throwing.
 */
package com.ralnenix.blossom.storefinder.data

import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.base.resilience.toOGKitError

import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.cancellation.CancellationException

class StoreFinderRepository(
    private val sessionRepository: SessionRepository,
    private val storeFinderConfig: StateFlow<StoreFinderFeatureConfiguration>
) {

    suspend fun getStoreList() =
        try {
            val shops = (sessionRepository.getApi(StoreFinderApi::class.java) as StoreFinderApi).getStores(
                storeFinderConfig.value.storesEndpoint
            ).shopDetails ?: emptyList()
            Either.Success(shops)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            Either.Error(t.toOGKitError())
        }
}
