/*
 * Deletes stored search history, either on demand or whenever the tenant changes after startup.
 * Both paths run the deletion as a coroutine in the injected scope.
 */
package com.ralnenix.blossom.search.api

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.ogkit.base.tenant.TenantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ClearSearchHistoryOnCountryChange internal constructor(
    private val searchRepository: SearchRepository,
    private val tenantRepository: TenantRepository,
    private val coroutineScope: CoroutineScope
) : PostCreate, SearchHistoryClear {

    /**
     * Returns at once, because the deletion runs asynchronously in coroutineScope.
     */
    override fun clear() {
        coroutineScope.launch {
            searchRepository.deleteHistory()
        }
    }

    /**
     * drop(1) skips the first tenant the flow emits, so history is deleted only on later changes.
     * Nothing is watched until this method is called.
     */
    override fun onPostCreate() {
        tenantRepository.tenantFlow.drop(1)
            .onEach { searchRepository.deleteHistory() }
            .launchIn(coroutineScope)
    }
}
