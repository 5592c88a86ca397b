package com.ralnenix.blossom.ogkitcompat

import androidx.datastore.core.CorruptionException
import com.ralnenix.ogkit.onboarding.OnboardingState

/**
 * Supplies the default value when the stored data is corrupt.
 */
class CorruptionFallback(
    private val defaultValue: OnboardingState
) : (CorruptionException) -> OnboardingState {
    /**
     * The exception is ignored, and the corrupt file is replaced with the default state.
     */
    override fun invoke(corruption: CorruptionException): OnboardingState {
        return defaultValue
    }
}
