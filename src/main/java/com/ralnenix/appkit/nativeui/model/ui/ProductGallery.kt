/*
 * The gallery component needs no settings, so a single object stands for its config.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ProductGallery {

    @Serializable
    @SerialName("ProductGallery")
    data object Config : ProductDetailComponentConfig
}
