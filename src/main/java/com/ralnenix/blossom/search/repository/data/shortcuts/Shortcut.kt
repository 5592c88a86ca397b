/*
 * Describes a shortcut by its label, icon and URL string; LabelSource and ImageSource must also be
 * serializable for this to compile.
 */
package com.ralnenix.blossom.search.repository.data.shortcuts

import com.ralnenix.blossom.ui.ImageSource
import com.ralnenix.ogkit.base.util.LabelSource
import kotlinx.serialization.Serializable

@Serializable
data class Shortcut(
    val label: LabelSource,
    val icon: ImageSource,
    val url: String
)
