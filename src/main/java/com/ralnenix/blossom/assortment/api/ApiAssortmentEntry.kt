package com.ralnenix.blossom.assortment.api

import kotlinx.serialization.Serializable

/**
 * One entry of the assortment as the assortment API and the static configuration entries send it.
 * A "banner" entry is only shown once a resolver has set its [resolvedState].
 */
@Serializable
data class ApiAssortmentEntry(
    val id: String? = null,
    val type: String? = null,
    val label: String? = null,
    val l10n: String? = null,
    val url: String? = null,
    val icon: ApiAssortmentImage? = null,
    val teaser: ApiAssortmentImage? = null,
    val displayType: DisplayMode? = null,
    val children: List<ApiAssortmentEntry>? = null,
    val resolvedState: ApiBannerState? = null,
)
