package com.ralnenix.ogkit.tenantselection

import com.ralnenix.ogkit.base.tenant.Tenant

/**
 * One row of the country selection: a tenant and whether it is the current one.
 */
data class TenantSelectionItem(
    val tenant: Tenant,
    val isSelected: Boolean,
)
