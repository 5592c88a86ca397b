/*
 * Declares an empty sealed interface that kotlinx.serialization can serialize polymorphically by
 * subtype.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

@Serializable
sealed interface ProductReviewsComponentConfig
