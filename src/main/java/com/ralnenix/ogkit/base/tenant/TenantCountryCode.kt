package com.ralnenix.ogkit.base.tenant

/**
 * The country of the tenant's first locale, e.g. "DE" for de-DE; empty if that locale has none.
 */
fun Tenant.getCountryCode(): String = getLocale().country
