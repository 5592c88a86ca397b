/*
 * Serializable wrapper whose only property, campaigns, holds a list of Campaign values.
 */
package com.ralnenix.appkit.xadeal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class Campaigns(
    internal val campaigns: List<Campaign>
)
