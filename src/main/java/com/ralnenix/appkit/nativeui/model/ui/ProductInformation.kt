/*
 * Product information needs no settings, so one object serves as its config.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ProductInformation {

    @Serializable
    @SerialName("ProductInformation")
    data object Config : ProductDetailComponentConfig
}
