package com.ralnenix.ogkit.network

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlin.time.Duration.Companion.minutes
import kotlinx.serialization.Serializable

/**
 * Configuration for the managed session.
 *
 * @property sessionTimeout the duration before the session is considered expired
 * @property isEnabled whether the session management is enabled or not
 */
@Serializable
public data class SessionFeatureConfiguration(
    public val sessionTimeout: Long = 30.minutes.inWholeMilliseconds,
    override val isEnabled: Boolean = true,
    override val identifier: String = "session"
) : FeatureConfiguration
