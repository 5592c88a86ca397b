/*
 * Config for the dimensions component, whose only setting chooses one of four display styles; the
 * outer class just namespaces it.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ProductDimensions {

    @Serializable
    @SerialName("ProductDimensions")
    data class Config(
        val style: Style
    ) : ProductDetailComponentConfig {

        /**
         * Constants are serialized by their names, so renaming one changes the value that input
         * must carry.
         */
        enum class Style {
            FLAT,

            FLATCHIPS,

            NESTED,

            CATEGORIZED
        }
    }
}
