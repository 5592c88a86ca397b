/*
 * Keeps the top-level asset nodes; addChild appends a sibling, while wrap nests everything under
 * one new node.
 */
package com.ralnenix.blossom.deals.ui.screens.assets

import com.ralnenix.appkit.deals.model.Asset

class AssetTree {
    var children: List<AssetNode> = listOf(); private set

    fun addChild(asset: Asset.Content) {
        children = children + AssetNode(asset)
    }

    fun wrap(asset: Asset.Content) {
        // Wrapping children [A, B] with C leaves only C, built over the previous list.
        children = listOf(AssetNode(asset, children))
    }
}
