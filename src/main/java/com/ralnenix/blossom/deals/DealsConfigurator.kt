/*
 * Pushes deals settings into OGDeals once the component is created. After a half-second wait, each
 * emitted configuration becomes a DealsConfig built from its API URL, the current tenant
 * identifier and the stored deals API key.
 */
package com.ralnenix.blossom.deals

import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.config.DealsConfig
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.ogkit.base.tenant.TenantRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DealsConfigurator(
    private val tenantRepository: TenantRepository,
    private val tokenSafe: TokenSafe,
    private val ogDeals: OGDeals,
    private val configFlow: Flow<DealsFeatureConfiguration>,
    private val coroutineScope: CoroutineScope
) : PostCreate {

    override fun onPostCreate() {
        configFlow.onEach {
            delay(500)
            // For an emission without an API URL, configure is not called at all. A missing API
            // key is sent as an empty string.
            it.apiUrl?.let { apiUrl ->
                ogDeals.configure(
                    config = DealsConfig(
                        baseUrl = apiUrl,
                        locale = tenantRepository.tenant.identifier,
                        apiKey = tokenSafe.getToken(TokenSafe.TokenKey.DEALS_API_KEY).orEmpty()
                    )
                )
            }
        }.launchIn(coroutineScope)
    }
}
