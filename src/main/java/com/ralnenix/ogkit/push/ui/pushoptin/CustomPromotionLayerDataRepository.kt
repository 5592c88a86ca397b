package com.ralnenix.ogkit.push.ui.pushoptin

/**
 * Supplies the texts of the push promotion layer; without data the layer is not shown.
 */
interface CustomPromotionLayerDataRepository {
    val customViewData: CustomViewData?
}
