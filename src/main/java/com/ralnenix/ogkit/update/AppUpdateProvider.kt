package com.ralnenix.ogkit.update

import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.OGKitError

/**
 * A source of app updates, queried by the [AppUpdateRepository].
 */
interface AppUpdateProvider {

    /** Returns the available update, or success with null when there is none. */
    suspend fun getAvailableUpdate(): Either<OGKitError, AppUpdate?>
}
