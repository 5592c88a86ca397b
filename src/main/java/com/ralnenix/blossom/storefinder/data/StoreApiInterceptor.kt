/*
 * Contributes an OkHttp interceptor that adds the shop finder key from the token store as an
 * x-api-key header, but only on requests whose URL equals the configured stores endpoint. The
 * endpoint is read from the config flow on every request, so config changes apply to later calls.
 */
package com.ralnenix.blossom.storefinder.data

import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.ogkit.network.NetworkInterceptorContributor

import kotlinx.coroutines.flow.StateFlow

import okhttp3.Interceptor

import timber.log.Timber

class StoreApiInterceptor(
    private val tokenSafe: TokenSafe,
    private val storeFinderConfig: StateFlow<StoreFinderFeatureConfiguration>
) : NetworkInterceptorContributor {

    // Adds the shop finder API key to requests against the stores endpoint.
    override val interceptor = Interceptor { chain ->
        with(chain.request().newBuilder()) {
            val storesEndpoint = storeFinderConfig.value.storesEndpoint
            // This is an exact match on the full URL, so a differing query string or trailing
            // slash skips the header.
            if (chain.request().url.toString() == storesEndpoint) {
                tokenSafe.getToken(TokenSafe.TokenKey.SHOP_FINDER_AUTH_KEY)?.let {
                    if ((chain.request().headers["x-api-key"] != null)) {
                        Timber.w("overriding x-api-key header for service navigation")
                    }
                    header("x-api-key", it)
                }
                chain.proceed(build())
            } else {
                chain.proceed(chain.request())
            }
        }
    }

    override val priority = -1
}
