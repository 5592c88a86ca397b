package com.ralnenix.ogkit.navigation

import android.net.Uri

/**
 * What the tenant change dialog shows and what its buttons act on.
 */
data class TenantChangeData(
    val targetTenantId: String,
    val targetTenantDisplayName: String,
    val currentTenantDisplayName: String,
    val targetUri: Uri,
    val referrerUri: Uri?,
)
