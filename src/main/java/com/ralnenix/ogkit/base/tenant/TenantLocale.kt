package com.ralnenix.ogkit.base.tenant

import java.util.Locale

/**
 * The tenant's main locale, the first of its supported locales.
 */
fun Tenant.getLocale(): Locale = locales.first()
