package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

// Prefers the first configuration and falls back to the second one.
class ChooseConfigurationC : suspend (FeatureConfiguration?, FeatureConfiguration?) -> FeatureConfiguration? { override suspend fun invoke(first: FeatureConfiguration?, second: FeatureConfiguration?): FeatureConfiguration? { return first ?: second } }
