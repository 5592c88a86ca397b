package com.ralnenix.blossom.assortment.api

import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import com.ralnenix.blossom.base.Priority
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.CachingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The assortment from the configured endpoint, cached by [cachingRepository] as a fallback for
 * failed requests. It sits between the top and the bottom configuration entries.
 */
class RemoteAssortmentContributor(
    internal val assortmentRemoteDataSource: AssortmentRemoteDataSource,
    internal val coroutineScope: CoroutineScope,
    internal val configFlow: StateFlow<AssortmentFeatureConfiguration>,
    internal val baseUrlFlow: StateFlow<BaseUrlFeatureConfiguration>,
    cachingRepository: CachingRepository,
) : AssortmentContributor, CachingRepository by cachingRepository {

    override val priority: Int
        get() = Priority.Value.DEFAULT.value

    override val assortment: Flow<Collection<ApiAssortmentEntry>>
        get() = assortmentFlow()
}
