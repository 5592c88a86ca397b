/*
 * Adds credentials from the token store to HTTP requests whose URL exactly matches the service
 * navigation endpoint, resolved against the base API URL, and passes all other requests through
 * unchanged. Both configurations are read from their state flows on every request, so changes
 * apply to the next call.
 */
package com.ralnenix.blossom.account.api

import com.ralnenix.blossom.account.AccountFeatureConfiguration
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.base.tokensafe.TokenSafe.TokenKey
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.absoluteUri
import com.ralnenix.ogkit.network.NetworkInterceptorContributor

import kotlinx.coroutines.flow.StateFlow

import okhttp3.Interceptor

import timber.log.Timber

internal class AddServiceNavigationHeaderInterceptor(
    private val tokenSafe: TokenSafe,
    private val config: StateFlow<AccountFeatureConfiguration>,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
) : NetworkInterceptorContributor {
    override val priority = -1
    override val interceptor = Interceptor { chain ->
        val request = chain.request()
        val newRequest = request.newBuilder()

        // Only requests to the service navigation endpoint get the extra headers
        if (request.url.toString() != baseUrl.value.api.absoluteUri(config.value.serviceEndpoint).toString())
            // Matching is exact string equality, so a different query string or trailing slash
            // means no headers are added.
            return@Interceptor chain.proceed(request)

        // A missing token leaves any existing x-api-key header as is; a present one replaces it
        // and logs a warning.
        tokenSafe.getToken(TokenKey.NAVIGATION_SERVICE_API_KEY)?.let {
            if (request.headers["x-api-key"] != null) Timber.w("overriding x-api-key header for service navigation")
            newRequest.header("x-api-key", it)
        }

        // Same rule for Authorization, which gets the stored value as is, with no scheme prefix
        // added.
        tokenSafe.getToken(TokenKey.NAVIGATION_SERVICE_AUTH)?.let {
            if (request.headers["Authorization"] != null) Timber.w("overriding Authorization header for service navigation")
            newRequest.header("Authorization", it)
        }

        // If neither token exists, the rebuilt request is identical to the original.
        chain.proceed(newRequest.build())
    }
}
