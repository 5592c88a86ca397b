package com.ralnenix.blossom.assortment.api

import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.base.tokensafe.TokenSafe.TokenKey
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Interceptor
import timber.log.Timber

/**
 * Adds the stored API key and auth token to assortment requests only.
 */
class AssortmentNavigationHeaderContributor(
    private val configStateFlow: StateFlow<AssortmentFeatureConfiguration>,
    private val tokenSafe: TokenSafe,
) : NetworkInterceptorContributor {

    override val interceptor = Interceptor { chain ->
        val request = chain.request()
        val endpoint = configStateFlow.value.assortmentEndpoint
        // The endpoint may be relative to the API base URL, so the request URL has to end with it.
        if (endpoint.isNullOrBlank() || !request.url.toString().endsWith(endpoint)) {
            return@Interceptor chain.proceed(request)
        }
        val newRequest = request.newBuilder()
        tokenSafe.getToken(TokenKey.NAVIGATION_ASSORTMENT_API_KEY)?.let {
            if (request.headers["x-api-key"] != null) Timber.w("overriding x-api-key header for assortment")
            newRequest.header("x-api-key", it)
        }
        tokenSafe.getToken(TokenKey.NAVIGATION_ASSORTMENT_AUTH)?.let {
            if (request.headers["Authorization"] != null) Timber.w("overriding Authorization header for assortment")
            newRequest.header("Authorization", it)
        }
        chain.proceed(newRequest.build())
    }
}
