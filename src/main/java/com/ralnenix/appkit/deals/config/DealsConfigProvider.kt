package com.ralnenix.appkit.deals.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the deals configuration that [com.ralnenix.appkit.deals.OGDeals.configure] sets; empty until then. */
class DealsConfigProvider {
    private val _configState = MutableStateFlow(DealsConfig(baseUrl = "", locale = "", apiKey = ""))
    val configState: StateFlow<DealsConfig> = _configState

    fun update(config: DealsConfig) {
        _configState.value = config
    }
}
