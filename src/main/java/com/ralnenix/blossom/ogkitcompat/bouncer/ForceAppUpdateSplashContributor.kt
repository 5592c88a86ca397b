/*
 * Vetoes the regular app start when the repository reports a required update and opens that
 * update's intent instead.
 */
package com.ralnenix.blossom.ogkitcompat.bouncer

import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.splash.SplashContributor.SplashVetoTarget.ActivityTarget
import com.ralnenix.ogkit.update.AppUpdate
import com.ralnenix.ogkit.update.AppUpdateRepository

/**
 * Keeps the app from starting while a required update is available and opens the update screen
 * instead.
 */
class ForceAppUpdateSplashContributor(
    private val appUpdateRepository: AppUpdateRepository,
) : SplashContributor {

    override suspend fun getResult(): SplashContributor.Result {
        // Only the first required update counts. With no updates or only optional ones, the start
        // goes on normally.
        val requiredUpdate = appUpdateRepository.getAvailableUpdates()
            .filterIsInstance<AppUpdate.RequiredUpdate>()
            .firstOrNull()
            ?: return SplashContributor.Result.Ok
        // The update's own intent becomes the activity target that is opened.
        return SplashContributor.Result.VetoRegularAppStart(
            target = ActivityTarget(futureIntent = requiredUpdate.intent),
            priority = SplashContributor.VetoPriority.PREVENT_APP_START,
        )
    }
}
