package com.ralnenix.ogkit.push.ui.pushoptin

/**
 * Used while the app supplies no texts of its own: without custom data the promotion layer is not
 * shown.
 */
class DefaultCustomPromotionLayerDataRepository : CustomPromotionLayerDataRepository {
    override val customViewData: CustomViewData? = null
}
