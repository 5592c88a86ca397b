/*
 * Serializable tab pairing a label and optional image teaser with its text entries and a default
 * flag.
 */
package com.ralnenix.blossom.assortment.data

import com.ralnenix.ogkit.base.util.LabelSource
import kotlinx.serialization.Serializable

@Serializable
data class Tab(
    val labelSource: LabelSource,
    val teaser: UIAssortmentEntry.Image?,
    val children: List<UIAssortmentEntry.Text>,
    val default: Boolean,
)
