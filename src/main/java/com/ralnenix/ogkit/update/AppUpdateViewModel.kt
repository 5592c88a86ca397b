/*
 * Backs an app update screen: it turns each feature configuration into screen texts, watches the
 * repository for the chance to run an immediate Play in-app update, and answers two UI events. A
 * TriggerInAppUpdate effect leads the screen to send OnPerformInAppUpdate, which starts Play's
 * flow with the repository's stored AppUpdateInfo. OnUpdateSelected instead emits an effect that
 * opens the configuration's external URL.
 */
package com.ralnenix.ogkit.update

import android.app.Activity
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.update.inapp.InAppUpdateRepository

import es.bonprix.bonprix.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

internal class AppUpdateViewModel(
    private val inAppUpdateRepository: InAppUpdateRepository,
    private val featureConfig: Flow<AppUpdateFeatureConfiguration>,
    private val appUpdateManager: AppUpdateManager,
) : BaseViewModel<AppUpdateContract.State, AppUpdateContract.Effect>(
    initialState = INITIAL_STATE
) {

    init {
        viewModelScope.launch {
            // collect suspends until the repository flow completes, so initialize() below runs
            // only after that; each true value emits one TriggerInAppUpdate effect.
            inAppUpdateRepository.canPerformImmediateInAppUpdate.collect {
                if (it) triggerEffect(AppUpdateContract.Effect.TriggerInAppUpdate)
            }
            inAppUpdateRepository.initialize()
        }

        // Runs on every configuration emission; a null text falls back to a localized string
        // looked up by key, and the resource id is carried alongside it.
        updateStateFromData(featureConfig) {
            AppUpdateContract.State(
                title = FallbackStringResource(it.headlineText ?: getString("error.update.title"), R.string.appUpdate_title),
                text = FallbackStringResource(it.bodyText ?: getString("error.update.description"), R.string.appUpdate_text_android),
                buttonUpdateText = FallbackStringResource(it.actionText ?: getString("error.update.button"), R.string.appUpdate_buttonUpdate_android),
            )
        }
    }

    fun onEvent(event: AppUpdateContract.Event) {
        when (event) {
            is AppUpdateContract.Event.OnPerformInAppUpdate -> {
                val activity: Activity = event.activity
                val appUpdateInfo = inAppUpdateRepository.appUpdateInfo
                val info: AppUpdateInfo? = appUpdateInfo.value
                // Null either before any info has arrived or after an earlier attempt cleared it,
                // so a repeated event only logs a warning.
                if (info == null) {
                    Timber.w("Trying to launch in-app update without corresponding AppUpdateInfo")
                } else {
                    // The update info is consumed by this attempt.
                    appUpdateInfo.value = null
                    try {
                        // Play starts at most one flow per info object.
                        appUpdateManager.startUpdateFlowForResult(
                            info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), event.requestCode
                        )
                    } catch (e: Throwable) {
                        // Failures from Play are logged, not rethrown, and the info stays cleared.
                        Timber.e(e, "Failed to start in-app update flow")
                    }
                }
            }
            AppUpdateContract.Event.OnUpdateSelected -> viewModelScope.launch {
                // Suspends until the configuration flow has emitted at least once, then uses its
                // current URL.
                val url = featureConfig.first().externalTargetUrl
                triggerEffect(AppUpdateContract.Effect.LaunchIntentForUri(uri = Uri.parse(url)))
            }
        }
    }

    companion object {
        /**
         * Null texts leave only the resource ids to show until the first configuration arrives.
         */
        val INITIAL_STATE = AppUpdateContract.State(
            title = FallbackStringResource(null, R.string.appUpdate_title),
            text = FallbackStringResource(null, R.string.appUpdate_text_android),
            buttonUpdateText = FallbackStringResource(null, R.string.appUpdate_buttonUpdate_android)
        )
    }
}
