package com.ralnenix.ogkit.base.tenant

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * Stores the id of the selected tenant; null until a tenant has been chosen.
 */
class TenantIdLocalDataSource(val dataSource: DataStore<String?>) {
    val tenantId: Flow<String?> = dataSource.data
}
