/*
 * Gathers pending app updates from every provider, but only while the feature configuration's
 * first emitted value is enabled. Providers are queried at the same time on the default
 * dispatcher. Results keep provider order, and nulls are dropped, whether from an error or from a
 * provider reporting no update.
 */
package com.ralnenix.ogkit.update

import com.ralnenix.ogkit.base.resilience.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class AppUpdateRepository(
    private val appUpdateProviders: List<AppUpdateProvider>,
    private val featureConfig: Flow<AppUpdateFeatureConfiguration>
) {
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    suspend fun getAvailableUpdates(): List<AppUpdate> {
        // Only the first emission is read, so a later configuration change affects the next call,
        // not one already running.
        val isEnabled = featureConfig.first().isEnabled
        if (!isEnabled) return emptyList()

        val scope = CoroutineScope(defaultDispatcher)
        // Query all providers in parallel; failed lookups count as "no update".
        return appUpdateProviders.map {
            scope.async {
                when (val resource = it.getAvailableUpdate()) {
                    is Either.Success -> resource.value
                    is Either.Error -> null
                }
            }
        }.awaitAll().filterNotNull()
    }
}
