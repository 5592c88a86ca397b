package com.ralnenix.blossom.account.navigation

import com.ralnenix.blossom.account.AccountFeatureConfiguration
import com.ralnenix.blossom.account.api.ServiceNavigationEntriesApiDataSource
import com.ralnenix.blossom.base.Priority
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.CachingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * The service navigation entries from the configured endpoint, cached by [cachingRepository] as a
 * fallback for failed requests. They sit between the top and the bottom configuration entries.
 */
class RemoteEntriesContributor(
    internal val serviceNavigationEntriesDataSource: ServiceNavigationEntriesApiDataSource,
    internal val converter: ApiServiceEntryToUiServiceEntryConverter,
    cachingRepository: CachingRepository,
    internal val configFlow: StateFlow<AccountFeatureConfiguration>,
    internal val baseUrlFlow: StateFlow<BaseUrlFeatureConfiguration>,
    internal val coroutineScope: CoroutineScope,
) : ServiceEntriesContributor, CachingRepository by cachingRepository {

    override val priority: Int
        get() = Priority.Value.DEFAULT.value

    override fun entries(): Flow<List<UIServiceEntry>> = flow { emitEntries(this) }
}
