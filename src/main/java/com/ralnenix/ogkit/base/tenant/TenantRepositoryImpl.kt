/*
 * Exposes the selected tenant as a StateFlow driven by the stored tenant id. Each stored id maps
 * to a tenant, and ids with no matching tenant are dropped. setTenantId writes the new id in the
 * coroutine scope without waiting, and the flow changes once that write is stored.
 */
package com.ralnenix.ogkit.base.tenant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class TenantRepositoryImpl(
    private val localDataSource: TenantIdLocalDataSource,
    private val tenantsProvider: AssetsFilesTenantsProvider,
    private val systemLocaleTenantMapping: SystemLocaleTenantMapping,
    private val coroutineScope: CoroutineScope,
) : TenantRepository {
    /**
     * Building this blocks the calling thread until the initial tenant is found. Because unknown
     * ids are filtered out, the flow keeps its last tenant.
     */
    override val tenantFlow: StateFlow<Tenant> = localDataSource
        .tenantId
        .map { tenantsProvider.findTenantById(it) }
        .filterNotNull()
        .stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            runBlocking { getInitialTenant() }
        )

    // Falls back to the system locale, then the default tenant, then the first tenant, and stores the choice.
    private suspend fun getInitialTenant(): Tenant {
        return tenantsProvider.findTenantById(localDataSource.tenantId.first())
            ?: (systemLocaleTenantMapping
                .findTenantFromSystemLocale()
                ?: tenantsProvider.getTenants()
                    .find { it.isDefault }
                ?: tenantsProvider.getTenants().first()).also {
                // Only a fallback choice is saved. The save is launched rather than awaited, so it
                // may finish after this returns.
                setTenantId(it.identifier)
            }
    }

    override fun setTenantId(id: String) {
        coroutineScope.launch {
            localDataSource.dataSource.updateData { id }
        }
    }
}
