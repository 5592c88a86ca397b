/*
 * Decides whether onboarding should be shown by combining a remote-config switch, the local
 * feature config and the stored onboarding state. The remote value, when present, takes precedence
 * over the local config's isEnabled, and onboarding shows only when it is enabled and the stored
 * state does not mark it handled.
 */
package com.ralnenix.blossom.ogkitcompat.onboarding

import androidx.datastore.core.DataStore
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigRepository
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import com.ralnenix.ogkit.onboarding.OnboardingRepository
import com.ralnenix.ogkit.onboarding.OnboardingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal class BlossomOnboardingRepository(
    private val configFlow: Flow<OnboardingFeatureConfig>,
    private val storage: DataStore<OnboardingState>,
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
) : OnboardingRepository(configFlow, storage) {
    override suspend fun shouldDisplayOnboarding(): Boolean {
        // Suspends until lastUpdated emits once and discards the value, so the contents read on
        // the next line come only after that first emission.
        firebaseRemoteConfigRepository.lastUpdated.first()
        val remoteConfigContents = firebaseRemoteConfigRepository.remoteConfigContents.first()
        val onboardingIdentifier = OnboardingFeatureConfig().identifier
        // Remote config keys have the form `[<prefix>__]<identifier>_isEnabled`, so any prefix is accepted.
        val remoteConfigOnboardingIdentifier =
            remoteConfigContents.entries.firstOrNull { (key) ->
                Regex("(.+__)?${onboardingIdentifier}_isEnabled").matches(key)
            }
        // Only a missing key or null value yields null here, so any matching key overrides the
        // local config below.
        val remoteEnabledValue = remoteConfigOnboardingIdentifier?.value?.toBoolean()
        val enabled = remoteEnabledValue ?: configFlow.first().isEnabled
        if (!enabled) {
            return false
        }

        // A missing state counts as not handled: if the store emits nothing, null != true gives
        // true and onboarding is shown.
        return storage.data.firstOrNull()?.onboardingHandled != true
    }
}
