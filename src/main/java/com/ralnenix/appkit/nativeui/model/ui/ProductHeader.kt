/*
 * The header component takes no settings, so its config is one shared object.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ProductHeader {

    @Serializable
    @SerialName("ProductHeader")
    data object Config : ProductDetailComponentConfig
}
