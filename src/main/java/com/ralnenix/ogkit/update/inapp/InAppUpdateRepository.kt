/*
 * Holds in-app update info fetched from the Play AppUpdateManager as observable state. initialize
 * reads the configuration once and calls fetchAppUpdate only when in-app updates are enabled.
 * fetchAppUpdate writes the result into appUpdateInfo, and canPerformImmediateInAppUpdate derives
 * a boolean from it.
 */
package com.ralnenix.ogkit.update.inapp

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.ralnenix.ogkit.base.resilience.OGKitError.UnexpectedException
import com.ralnenix.ogkit.base.resilience.log
import com.ralnenix.ogkit.update.AppUpdateFeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class InAppUpdateRepository(
    private val appUpdateManager: AppUpdateManager,
    private val config: Flow<AppUpdateFeatureConfiguration>
) {
    /**
     * Stays null until a fetch returns matching info; a failed or non-matching fetch resets it to
     * null.
     */
    val appUpdateInfo = MutableStateFlow<AppUpdateInfo?>(null)
    /**
     * Null info maps to false, so collectors see false before any fetch.
     */
    val canPerformImmediateInAppUpdate = appUpdateInfo.map {
        it != null && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
    }

    suspend fun fetchAppUpdate() {
        // A failed request is logged, not rethrown, and ends as null.
        runCatching {
            appUpdateManager.requestAppUpdateInfo()
        }
            .onFailure {
                UnexpectedException(it).log("Failed to request app update info")
            }
            .getOrNull()
            .let { info ->
                // Only keep the info when an update is available
                appUpdateInfo.value = info.takeIf { it?.updateAvailability() == 2 }
            }
    }

    suspend fun initialize() {
        // first() suspends until the configuration emits, and reads only that one value, so later
        // changes are not applied here.
        if (config.first().isInAppUpdateEnabled) {
            fetchAppUpdate()
        }
    }
}
