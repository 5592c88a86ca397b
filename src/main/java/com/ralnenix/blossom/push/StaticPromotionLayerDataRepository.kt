/*
 * Builds the push promotion layer's content from app resources: a title string, a string array of
 * USP texts and a typed array of icon resources. Texts and icons are paired by index into Usp
 * entries with static icons, and a fresh CustomViewData is built on every read.
 */
package com.ralnenix.blossom.push

import android.content.Context
import android.content.res.TypedArray
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.CustomViewData
import com.ralnenix.ogkit.push.ui.pushoptin.Usp
import com.ralnenix.ogkit.push.ui.pushoptin.UspIconSource

class StaticPromotionLayerDataRepository(private val context: Context) : CustomPromotionLayerDataRepository {
    override val customViewData: CustomViewData
        get() {
            val title = context.getString(R.string.push_promotion_layer_title)
            val uspList = context.resources.getStringArray(R.array.push_promotion_usp_txt_list).toList()
            val iconArray: TypedArray = context.resources.obtainTypedArray(R.array.push_promotion_usp_icons)
            val iconList = (0 until iconArray.length()).map { index ->
                iconArray.getResourceId(index, 0)
            }.toList()
            // Recycled only after every id has been read; the TypedArray must not be used after
            // this.
            iconArray.recycle()
            // zip stops at the shorter list, so extra texts or icons are dropped; a missing icon
            // resource gives id 0.
            val uspWithIcons = (uspList zip iconList).map { (usp, icon) ->
                Usp(usp, UspIconSource.StaticIcon(icon))
            }
            return CustomViewData(ArrayList(uspWithIcons), title)
        }
}
