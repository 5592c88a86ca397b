package com.ralnenix.ogkit.splash

import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider

/**
 * Gives the splash screen what it needs to decide whether a launch link belongs to this app.
 */
class SplashDeepLinkProvider(
    val tenantHostAssociationProvider: TenantHostAssociationProvider,
)
