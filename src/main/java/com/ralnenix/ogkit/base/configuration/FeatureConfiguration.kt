package com.ralnenix.ogkit.base.configuration

/**
 * A feature's configuration, stored in the [ConfigurationRepository] under [identifier].
 */
interface FeatureConfiguration {
    val identifier: String
    val isEnabled: Boolean
}
