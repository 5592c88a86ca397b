package com.ralnenix.ogkit.base.tenant

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the tenant the app currently runs for.
 */
interface TenantRepository {
    val tenantFlow: StateFlow<Tenant>

    /**
     * The current tenant, read from [tenantFlow].
     */
    val tenant: Tenant
        get() = tenantFlow.value

    fun setTenantId(id: String)
}
