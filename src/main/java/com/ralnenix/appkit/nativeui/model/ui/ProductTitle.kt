/*
 * Wraps a product title component configuration that has no settings.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ProductTitle {

    /**
     * Singleton object, serialized under the name ProductTitle.
     */
    @Serializable
    @SerialName("ProductTitle")
    data object Config : ProductDetailComponentConfig
}
