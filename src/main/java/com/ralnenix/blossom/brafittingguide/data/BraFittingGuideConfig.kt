/*
 * Serializable holder for the guide's cup sizes, underbust sizes and bra categories, each kept as
 * a list.
 */
package com.ralnenix.blossom.brafittingguide.data

import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import kotlinx.serialization.Serializable

@Serializable
class BraFittingGuideConfig(
    val cupSizes: List<String>,
    val underbustSizes: List<String>,
    val categories: List<BraCategory>,
)
