/*
 * Stateless reviews config; as a data object, every reference compares equal and prints "Config".
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

@Serializable
data object ReviewsSortingOptionsConfig : ProductReviewsComponentConfig {
    override fun toString(): String = "Config"
}
