/*
 * Retrofit endpoint that fetches suggestion data with GET from a full URL supplied per call.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.suggestions.model.SearchSuggestionData
import retrofit2.http.GET
import retrofit2.http.Url

interface SearchSuggestionsApi {
    @GET
    suspend fun suggestions(@Url url: String): SearchSuggestionData
}
