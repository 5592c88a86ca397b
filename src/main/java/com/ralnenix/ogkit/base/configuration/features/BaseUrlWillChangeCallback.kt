package com.ralnenix.ogkit.base.configuration.features

/**
 * Told by the ConfigurationRepository about a changed base URL configuration, before readers of the
 * configuration receive it.
 */
interface BaseUrlWillChangeCallback {
    fun baseUrlWillChangeTo(baseUrl: BaseUrlFeatureConfiguration)
}
