/*
 * Pairs an action and its id with conditions and optional limits, as serializable data.
 */
package com.ralnenix.blossom.coordinator.behavior

import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Decoding fails without conditions, action or id; other absent fields become null or empty.
 */
@Serializable
data class Behavior(
    val precondition: Precondition? = null,
    val conditions: List<Condition>,
    val action: Action,
    val id: String,
    val maxInvocations: Int? = null,
    val disabledUrls: List<UrlMatcher> = emptyList(),
    val minutesBetweenInvocations: Int? = null
)
