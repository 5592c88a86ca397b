package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ProductRating {

    /**
     * The serial name, not the class path, identifies this config when encoded, so the class can
     * be moved or renamed without breaking stored data.
     */
    @Serializable
    @SerialName("ProductRating")
    data class Config(
        /**
         * If the actual count of reviews should be shown.
         */
        val showCount: Boolean = true,

        /**
         * Configures how the product rating should be rounded.
         */
        val rounding: Rounding = Rounding.HALF,
    ) : ProductDetailComponentConfig {

        /**
         * Constants are encoded by name, so renaming one breaks decoding of existing configs.
         */
        enum class Rounding {
            /**
             * Rounds to a whole number like 4.
             */
            WHOLE,

            /**
             * Rounds to a half number like 4.5.
             */
            HALF,

            /**
             * Does not round.
             */
            NONE
        }
    }
}
