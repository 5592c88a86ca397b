/*
 * Serializable singleton config for the add-to-basket product detail component.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

@Serializable
object AddToBasketButtonConfig : ProductDetailComponentConfig
