/*
 * Bundles the endpoint, locale and API key sent with deals requests; only module code can
 * construct or copy it.
 */
package com.ralnenix.appkit.deals.config

@ConsistentCopyVisibility
data class DealsConfig internal constructor(
    val baseUrl: String,
    val locale: String,
    val apiKey: String
)
