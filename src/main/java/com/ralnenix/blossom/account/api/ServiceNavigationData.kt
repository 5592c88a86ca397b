/*
 * Root of the service navigation response, holding its required list of top-level entries.
 */
package com.ralnenix.blossom.account.api

import kotlinx.serialization.Serializable

@Serializable
data class ServiceNavigationData(
    val navigationEntries: List<ApiServiceEntry>,
)
