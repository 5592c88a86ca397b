package com.ralnenix.ogkit.base.tenant

/**
 * The tenants read from the assets files.
 */
fun AssetsFilesTenantsProvider.getTenants(): List<Tenant> = tenantsFlow.value

/**
 * The tenant with the given [id], or null if there is none.
 */
fun AssetsFilesTenantsProvider.findTenantById(id: String?): Tenant? = getTenants().find { it.identifier == id }
