package com.ralnenix.ogkit.navigation

import android.net.Uri
import kotlinx.parcelize.Parcelize

/**
 * Asks the user to change to the tenant [targetTenantId] to open [uri].
 */
@Parcelize
data class TenantChangeNavigation(
    val uri: Uri,
    val targetTenantId: String,
    val referrerUri: Uri?,
) : Navigation()
