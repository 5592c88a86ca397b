/*
 * Fetches the guide's configuration and bra recommendations over the network. Each call reads its
 * endpoint from the configuration StateFlow at call time and rejects an empty one. It then gets
 * the API from the session repository and wraps either the result or the failure in Either.
 * Cancellation is rethrown so that coroutine cancellation still propagates.
 */
package com.ralnenix.blossom.brafittingguide.data

import com.ralnenix.blossom.brafittingguide.entities.BraFittingRecommendation
import com.ralnenix.blossom.brafittingguide.entities.RecommendationPayload
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.network.SessionRepository
import kotlinx.coroutines.flow.StateFlow
import com.ralnenix.ogkit.base.resilience.toOGKitError
import kotlin.coroutines.cancellation.CancellationException

class BraFittingGuideNetworkDataSource(
    private val braFittingGuideConfig: StateFlow<BraFittingGuideFeatureConfiguration>,
    private val sessionRepository: SessionRepository
) {

    suspend fun getBFGConfig(): Either<OGKitError, BraFittingGuideConfig> {
        // Because the value is read on each call, a configuration update applies to the next
        // request.
        val endpoint = braFittingGuideConfig.value.configEndpoint
        if (endpoint.isEmpty()) {
            return Either.Error(OGKitError.UnexpectedException(IllegalStateException("Wrong endpoint")))
        }
        return try {
            val config = (sessionRepository.getApi(BraFittingGuideApi::class.java) as BraFittingGuideApi).getConfig(endpoint)
            Either.Success(config)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Either.Error(e.toOGKitError())
        }
    }

    suspend fun getRecommendedBras(payload: RecommendationPayload): Either<OGKitError, BraFittingRecommendation> {
        val endpoint = braFittingGuideConfig.value.recommendationEndpoint
        if (endpoint.isEmpty()) {
            return Either.Error(OGKitError.UnexpectedException(IllegalStateException("Wrong endpoint")))
        }
        return try {
            // The payload's cupFit is sent as its value property; the other fields are sent as
            // they are.
            val recommendation = (sessionRepository.getApi(BraFittingGuideApi::class.java) as BraFittingGuideApi).getRecommendation(
                endpoint,
                payload.cup,
                payload.size,
                payload.cupFit.value,
                payload.underbust,
                payload.useCase,
            )
            Either.Success(recommendation)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Either.Error(e.toOGKitError())
        }
    }
}
