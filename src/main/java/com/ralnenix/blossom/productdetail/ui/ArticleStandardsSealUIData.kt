/*
 * Holds one standards seal's category, title, detail text and icon together for display.
 */
package com.ralnenix.blossom.productdetail.ui

import com.ralnenix.ogkit.ui.theme.AssetDefinition

data class ArticleStandardsSealUIData(
    val category: ArticleStandardsCategoryUIData,
    val title: String,
    val detail: String,
    val icon: AssetDefinition
)
