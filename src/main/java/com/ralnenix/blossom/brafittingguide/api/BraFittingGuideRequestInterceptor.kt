/*
 * Adds the bra fitting API key and the tenant identifier (as Accept-Language) to requests aimed at
 * the configured recommendation, config or images endpoints, and passes every other request
 * through untouched. The configuration is read afresh for each request.
 */
package com.ralnenix.blossom.brafittingguide.api

import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Interceptor
import timber.log.Timber

class BraFittingGuideRequestInterceptor(
    private val braFittingGuideConfig: StateFlow<@JvmSuppressWildcards BraFittingGuideFeatureConfiguration>,
    private val tokenSafe: TokenSafe,
    private val tenantRepository: TenantRepository,
) : NetworkInterceptorContributor {

    override val priority: Int = 1

    override val interceptor: Interceptor = Interceptor { chain ->
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
        // Taking one snapshot per request keeps all three endpoint checks consistent.
        val config = braFittingGuideConfig.value
        val url = originalRequest.url.toString()

        // The isNotEmpty guards matter because startsWith on an empty prefix is true for every
        // URL. The config endpoint needs an exact match, so added query parameters skip it.
        return@Interceptor when {
            // Get the backend api key for this tenant and insert it into the header
            (config.recommendationEndpoint.isNotEmpty() && url.startsWith(config.recommendationEndpoint)) ||
                url == config.configEndpoint || (config.imagesEndpoint.isNotEmpty() && url.startsWith(
                config.imagesEndpoint)) -> {
                // With no stored token the builder stays unmodified, so the request proceeds
                // exactly as the original.
                tokenSafe.getToken(TokenSafe.TokenKey.BRA_FITTING_AUTH_KEY)?.let { apiKey ->
                    if (originalRequest.headers["x-api-key"] != null)
                        Timber.w("overriding x-api-key header for bra fitting api")
                    newRequest.header("x-api-key", apiKey)
                    newRequest.header("Accept-Language", tenantRepository.tenant.identifier)
                }
                return@Interceptor chain.proceed(newRequest.build())
            }

            else -> chain.proceed(originalRequest)
        }
    }
}
