/*
 * Fetches search suggestions for a query and wraps the outcome in Either instead of throwing. On
 * every call it looks up the SearchSuggestionsApi from the session repository, reads the current
 * suggestions URL from config, appends the encoded query, and calls the API. Cancellation is
 * rethrown. Any other failure is converted to an OGKitError.
 */
package com.ralnenix.blossom.search.repository.remote

import com.ralnenix.blossom.search.repository.SearchRemoteDataSource
import com.ralnenix.blossom.search.repository.SearchSuggestionsApi
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.search.repository.data.suggestions.model.SearchSuggestionData
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.resilience.toOGKitError
import com.ralnenix.ogkit.network.SessionRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.StateFlow
import java.net.URLEncoder

class SearchRemoteDataSourceImpl(
    private val sessionRepository: SessionRepository,
    private val searchConfig: StateFlow<SearchFeatureConfig>,
) : SearchRemoteDataSource {

  override suspend fun suggestionsFor(query: String): Either<OGKitError, SearchSuggestionData> {
    return try {
      // The cast assumes getApi returns an instance of the requested interface; if it does not,
      // the resulting exception is caught below.
      val searchSuggestionApi = sessionRepository.getApi(SearchSuggestionsApi::class.java) as SearchSuggestionsApi
      // The URL is read per call. URLEncoder uses form encoding, so the query red roses is sent as
      // red+roses.
      val apiUrl = searchConfig.value.suggestionsApiUrl
      // The query is URL-encoded and appended with no separator, so the configured URL has to
      // end exactly where the query text belongs.
      val searchSuggestions = searchSuggestionApi.suggestions(apiUrl + URLEncoder.encode(query, "UTF-8"))
      Either.Success(searchSuggestions)
    } catch (exception: CancellationException) {
      // Rethrowing keeps coroutine cancellation working instead of reporting it as an API error.
      throw exception
    } catch (exception: Throwable) {
      // Catching Throwable turns network, parsing and other failures into Either.Error.
      Either.Error(exception.toOGKitError())
    }
  }

}
