/*
 * Holds the coordinator feature's serializable settings: a debounce interval defaulting to 500 ms,
 * a behavior list, an enabled flag and an identifier.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.blossom.coordinator.behavior.Behavior
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.serialization.Serializable

@Serializable
public data class CoordinatorFeatureConfiguration(
        val debounceMs: Long = 500,
        val behaviors: List<Behavior> = emptyList(),
        override val isEnabled: Boolean = true,
        override val identifier: String = "coordinator"
) : FeatureConfiguration
