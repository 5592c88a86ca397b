/*
 * Adds search headers to outgoing HTTP requests whose URL path matches the configured suggestions
 * endpoint. The config is read from a StateFlow on every request, so a change applies to the next
 * call. A matching request gets the x-api-key header when the token store has that key, and an
 * Accept-Language header built from the tenant locale. Every other request passes through
 * unchanged.
 */
package com.ralnenix.blossom.search.repository.remote

import android.net.Uri
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getLocale
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Interceptor

class SearchHeaderInterceptor(
  private val tokenSafe: TokenSafe,
  private val searchConfig: StateFlow<SearchFeatureConfig>,
  private val tenantRepository: TenantRepository,
) : NetworkInterceptorContributor {

  override val priority: Int = 1

  override val interceptor: Interceptor = Interceptor { chain ->
    val request = chain.request()
    val builder = request.newBuilder()
    val path = request.url.toUrl().path
    val httpUrl = request.url
    val apiUrl = searchConfig.value.suggestionsApiUrl
    val isSearchRequest = try {
      // Only paths are compared, so scheme, host and query are ignored. A request for
      // /suggest?q=rose matches a configured URL whose path is /suggest.
      Uri.parse(httpUrl.toString()).path == Uri.parse(apiUrl).path
    } catch (e: Exception) {
      // If either URL fails to parse, the request is treated as a non-search request and left
      // unchanged.
      false
    }

    if (!isSearchRequest) {
      chain.proceed(request)
    } else {
      val apiKey = tokenSafe.getToken(TokenSafe.TokenKey.SEARCH_SUGGESTION_API_KEY)
      // When no token is stored, the request goes out without an API key rather than failing.
      apiKey?.let { builder.header("x-api-key", it) }
      var language = tenantRepository.tenant.getLocale().language
      val country = tenantRepository.tenant.getLocale().country
      // A locale with language en and country GB produces en-GB. With an empty country, only en is
      // sent.
      if (country.isNotEmpty()) {
        language = "$language-$country"
      }
      // header() replaces any Accept-Language value already set on the request.
      builder.header("Accept-Language", language)

      val newRequest = builder.build()
      chain.proceed(newRequest)
    }
  }
}
