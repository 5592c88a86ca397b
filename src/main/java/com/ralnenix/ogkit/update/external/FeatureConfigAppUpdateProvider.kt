/*
 * Turns the feature configuration into an update result. When starting the app is not allowed, it
 * reports a required update whose deferred intent opens the update activity; otherwise it reports
 * no update. Both paths return Success, never Error.
 */
package com.ralnenix.ogkit.update.external

import android.content.Intent
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.base.util.FutureIntent
import com.ralnenix.ogkit.update.AppUpdate
import com.ralnenix.ogkit.update.AppUpdateActivity
import com.ralnenix.ogkit.update.AppUpdateFeatureConfiguration
import com.ralnenix.ogkit.update.AppUpdateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class FeatureConfigAppUpdateProvider(
    private val config: Flow<AppUpdateFeatureConfiguration>
) : AppUpdateProvider {

    override suspend fun getAvailableUpdate(): Either<OGKitError, AppUpdate?> {
        val result = config.first()
        // Success(null) means no update is needed; the repository drops it with filterNotNull.
        if (result.isAllowedToStart) return Either.Success(null)
        // Launch the update screen in a fresh task on top of home.
        val intent = FutureIntent(
            AppUpdateActivity::class.java,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        )
        return Either.Success(AppUpdate.RequiredUpdate(intent))
    }
}
