/*
 * Fetches the assortment through the session's API and wraps the outcome in Either, so callers get
 * failure as a value.
 */
package com.ralnenix.blossom.assortment.api

import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.resilience.toOGKitError
import com.ralnenix.ogkit.network.SessionRepository
import kotlin.coroutines.cancellation.CancellationException

class AssortmentRemoteDataSource(
    private val sessionRepository: SessionRepository,
) {
    /**
     * Loads the assortment from [url]; any Throwable except cancellation becomes Either.Error.
     */
    suspend fun getAssortment(url: String): Either<OGKitError, Set<ApiAssortmentEntry>> = try {
        val api = sessionRepository.getApi(AssortmentApi::class.java) as AssortmentApi
        Either.Success(api.getAssortment(url))
    } catch (exception: CancellationException) {
        // Rethrown so that cancelling the calling coroutine still stops it, instead of turning
        // into an error result.
        throw exception
    } catch (exception: Throwable) {
        Either.Error(exception.toOGKitError())
    }
}
