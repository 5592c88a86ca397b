/*
 * Contract for fetching suggestion data for a query, reporting failure as an OGKitError inside
 * Either.
 */
package com.ralnenix.blossom.search.repository

import com.ralnenix.blossom.search.repository.data.suggestions.model.SearchSuggestionData
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError

interface SearchRemoteDataSource {
    suspend fun suggestionsFor(query: String): Either<OGKitError, SearchSuggestionData>
}
