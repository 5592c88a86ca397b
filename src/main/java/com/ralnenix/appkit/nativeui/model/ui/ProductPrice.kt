/*
 * Config for the price component, which holds one optional conditions URL.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ProductPrice {

    /**
     * The serial name is the type tag that picks this subtype; conditionsUrl may be null.
     */
    @Serializable
    @SerialName("ProductPrice")
    data class Config(
        val conditionsUrl: String?
    ) : ProductDetailComponentConfig
}
