package com.ralnenix.blossom.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration and falls back to the second.
class Lambda4Combine2 {
    operator suspend fun invoke(
		current: FeatureConfiguration?,
		fallback: FeatureConfiguration?,
	): FeatureConfiguration? {
		val configuration = current
		val fallbackConfiguration = fallback
		// Null only when both inputs are null; (A, B) gives A, and (null, B) gives B.
		return configuration ?: fallbackConfiguration
	}
}
