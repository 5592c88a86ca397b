package com.ralnenix.blossom.firebaseconfig

import com.ralnenix.ogkit.splash.SplashContributor
import kotlinx.coroutines.flow.first

/**
 * Postpones load of the splash screen until the [remoteConfigRepository] has at least fetched once
 * and has a result.
 */

class FirebaseRemoteConfigSplashContributor(
    private val remoteConfigRepository: FirebaseRemoteConfigRepository,
) : SplashContributor {
    override suspend fun getResult(): SplashContributor.Result {
        // Suspends until the first successful activation. Because of replay, an earlier activation
        // still counts. If no activation ever succeeds, this waits forever.
        remoteConfigRepository.lastUpdated.first()
        return SplashContributor.Result.Ok
    }
}
