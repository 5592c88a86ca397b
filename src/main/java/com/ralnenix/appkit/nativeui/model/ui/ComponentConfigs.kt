/*
 * Serializable holder for a list of component configs, covariant in C.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

@Serializable
data class ComponentConfigs<out C : ComponentConfig>(
    val components: List<C>
)
