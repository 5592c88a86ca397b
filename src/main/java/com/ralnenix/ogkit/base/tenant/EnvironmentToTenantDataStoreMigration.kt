/*
 * Carries a tenant choice over from an older store that held an environment value, as a DataStore
 * migration. shouldMigrate runs it only when the environment store holds a non-null value. migrate
 * returns the identifier of the tenant whose rewritten baseUrl web address equals that value, or
 * null. cleanUp then empties the environment store.
 */
package com.ralnenix.ogkit.base.tenant

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore

import com.ralnenix.appkit.base.lenientJson

import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class EnvironmentToTenantDataStoreMigration(
    private val environmentDataStore: DataStore<String?>,
    private val tenantsProvider: AssetsFilesTenantsProvider
) : DataMigration<String?> {
    override suspend fun shouldMigrate(currentData: String?): Boolean {
        val environment = environmentDataStore.data.first()
        return environment != null
    }

    override suspend fun migrate(currentData: String?): String? {
        val environment = environmentDataStore.data.first() ?: return null
        // The first tenant that lacks a baseUrl entry, a custom object or a web value throws
        // IllegalStateException, which fails the migration.
        val tenant = tenantsProvider.getTenants().find { tenant ->
            (tenant.config
                .find { it.featureName == "baseUrl" }?.let {
                    lenientJson.parseToJsonElement(it.value).jsonObject["custom"] as? JsonObject
                }?.get("web")?.jsonPrimitive?.content?.let {
                    Regex("[/.:]").replace(it, "_")
                } ?: throw IllegalStateException("Tenant ${tenant.identifier} has no baseUrl.")) == environment
        }
        return tenant?.identifier
    }

    override suspend fun cleanUp() {
        environmentDataStore.updateData { null }
    }
}
