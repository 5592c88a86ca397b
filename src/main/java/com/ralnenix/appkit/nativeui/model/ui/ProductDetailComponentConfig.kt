/*
 * Common sealed type for product detail component configs, decoded polymorphically by each
 * subtype's serial name.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

@Serializable
sealed interface ProductDetailComponentConfig
