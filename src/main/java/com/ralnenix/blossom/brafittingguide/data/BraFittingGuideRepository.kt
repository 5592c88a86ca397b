/*
 * Keeps the bra fitting guide's selection progress and config in a local store and fetches config
 * and recommendations over the network. getConfig returns the cached config unless none exists or
 * forceRefresh is set. A network fetch caches the result and seeds default progress if none has
 * been set. requestRecommendedBras builds its request from the currently stored progress, so its
 * answer reflects the most recent updateBfgProgress or seeded defaults.
 */
package com.ralnenix.blossom.brafittingguide.data

import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import com.ralnenix.blossom.brafittingguide.entities.BraFit
import com.ralnenix.blossom.brafittingguide.entities.BraFittingRecommendation
import com.ralnenix.blossom.brafittingguide.entities.RecommendationPayload
import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError

import kotlinx.coroutines.flow.first

class BraFittingGuideRepository(
    private val networkDataSource: BraFittingGuideNetworkDataSource,
    private val localDataSource: BfgHolderLocalDataSource,
) {
    suspend fun updateBfgProgress(
        underbustSize: String? = null,
        cupSize: String? = null,
        underbustFit: BraFit? = null,
        cupFit: BraFit? = null,
        category: BraCategory? = null
    ) {
        localDataSource.storeBfgProgress(
            underbustSize = underbustSize,
            cupSize = cupSize,
            underbustFit = underbustFit,
            cupFit = cupFit,
            category = category
        )
    }

    fun getBfgSelectionProgress() = localDataSource.getBfgProgress()

    suspend fun getConfig(forceRefresh: Boolean): Either<OGKitError, BraFittingGuideConfig> {
        // Takes only the first emission of the cached config flow, where null means nothing is
        // cached yet.
        val localConfig = localDataSource.getBfgConfig().first()
        if (localConfig != null && !forceRefresh) {
            val result = Either.Success(localConfig)
            return result
        } else {
            return when (val networkResult = networkDataSource.getBFGConfig()) {
                is Either.Success -> {
                    // The fetched config is stored before progress is seeded, so later calls
                    // without forceRefresh are served locally.
                    localDataSource.storeBfgConfig(networkResult.value)
                    val localProgress = localDataSource.getBfgProgress().first()
                    // Defaults are written only while progress still equals the uninitialized
                    // marker, so a forced refresh never overwrites a user's choices. The defaults
                    // are the first underbust size, cup size and category, with both fits OK, and
                    // first() throws if any of those lists is empty.
                    if (localProgress == SelectionProgress.uninitialized) {
                        localDataSource.initializeBfgProgress(
                            SelectionProgress(
                                networkResult.value.underbustSizes.first().toString(),
                                networkResult.value.cupSizes.first(),
                                BraFit.OK,
                                BraFit.OK,
                                networkResult.value.categories.first()
                            )
                        )
                    }
                    Either.Success(networkResult.value)
                }

                is Either.Error -> {
                    // On failure the error is passed on as is, and nothing is cached or seeded.
                    Either.Error(networkResult.value)
                }
            }
        }
    }

    suspend fun requestRecommendedBras(): Either<OGKitError, BraFittingRecommendation> {
        // Reads one snapshot of progress. The underbust fit is sent as its string, so TIGHT
        // becomes "tight", and the category is sent by its id as the use case.
        val braFittingGuideAnswer = localDataSource.getBfgProgress().first()
        val result = networkDataSource.getRecommendedBras(
            RecommendationPayload(
                size = braFittingGuideAnswer.underbustSize,
                cup = braFittingGuideAnswer.cupSize,
                underbust = braFittingGuideAnswer.underbustFit.value,
                cupFit = braFittingGuideAnswer.cupFit,
                useCase = braFittingGuideAnswer.category.id
            )
        )
        return result
    }
}
