/*
 * Describes one tenant. Equality and hash use only the identifier, so two tenants with the same
 * identifier but different configuration count as equal.
 */
package com.ralnenix.ogkit.base.tenant

import com.ralnenix.ogkit.base.configuration.PartialConfiguration
import java.util.Locale

/**
 * The class representing a tenant.
 */
data class Tenant(
    val identifier: String,
    val displayName: String,
    val locales: List<Locale>,
    val config: List<PartialConfiguration>,
    val isDefault: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        return other is Tenant && identifier == other.identifier
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }
}
