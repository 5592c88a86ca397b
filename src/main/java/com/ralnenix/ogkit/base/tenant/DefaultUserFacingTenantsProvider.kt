package com.ralnenix.ogkit.base.tenant

/**
 * Provides the tenants a user can choose from.
 */
class DefaultUserFacingTenantsProvider(val tenantsProvider: AssetsFilesTenantsProvider) {
    fun getTenants(): List<Tenant> = tenantsProvider.getTenants()
}
