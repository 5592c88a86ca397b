package com.ralnenix.ogkit.base.configuration.features

import kotlinx.coroutines.flow.StateFlow

/**
 * The current web base URL.
 */
val StateFlow<BaseUrlFeatureConfiguration>.web: String
    get() = value.web
