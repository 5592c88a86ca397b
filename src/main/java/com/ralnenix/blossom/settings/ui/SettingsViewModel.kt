/*
 * Drives the settings screen by combining the push opt-in state and the motion options into a list
 * of header and entry nodes, publishing that list as screen state, and handling the events the
 * nodes and screen send back. Each emission from either source rebuilds the whole list. A rebuild
 * keeps any snackbar message or permission flag already held in Success. onEvent dispatches each
 * event to the clipboard, navigator, search history, push repository, tracker, accessibility
 * announcer or motion data source. Version taps share a counter and a pending job, so a quick
 * burst opens a dialog while a lone tap copies the version string.
 */
package com.ralnenix.blossom.settings.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.lifecycle.viewModelScope

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.accessibility.MotionOptionsLocalDataSource
import com.ralnenix.blossom.search.api.SearchHistoryClear
import com.ralnenix.blossom.settings.R
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.push.data.OptInChangeResult
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State starts as Loading and turns into Success on the first combined emission; the effect type
 * is Nothing, so every result reaches the UI through state.
 */
class SettingsViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val clipboard: ClipboardManager,
    private val context: Context,
    private val navigator: Navigator,
    private val searchHistory: SearchHistoryClear,
    private val pushOptInRepository: PushOptInRepository,
    private val tracker: OGTracking,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val l10n: OGL10n,
    private val motionOptionsLocalDataSource: MotionOptionsLocalDataSource,
) : BaseViewModel<SettingsContract.State, Nothing>(initialState = SettingsContract.State.Loading) {
    companion object {
        /**
         * With this value, the fourth tap in a row opens the dialog, as long as no tap waits
         * longer than the copy delay.
         */
        const val CHANNEL_ID_DIALOG_CLICK_THRESHOLD = 4
        /**
         * The gap in milliseconds a tap waits before copying; a further tap inside this window
         * cancels the copy and continues the count.
         */
        const val VERSION_INFO_COPY_DELAY = 300L
    }

    /**
     * Counts taps in the current burst and is reset to zero either by a completed copy or by
     * reaching the threshold.
     */
    private var versionInfoClickCount = 0

    /**
     * The pending copy for the latest tap, kept so the next tap can cancel it.
     */
    private var versionInfoClickJob: Job? = null

    init {
        // combine waits until both flows have emitted once, then rebuilds on every later emission
        // from either flow. The rows come out in a fixed order: info header, version, licences,
        // search history, push switch, motion switch.
        combine(
            pushOptInRepository.pushOptInFlow,
            motionOptionsLocalDataSource.motionOptions,
        ) { pushOptInState, options ->

            val nodes = listOf(
                Node.Header(
                    label = LabelSource.String(l10n.settings.info),
                ),
                Node.Entry(
                    label = LabelSource.String(l10n.settings.version),
                    labelExtended = LabelSource.String(versionString()),
                    eventTriggered = SettingsContract.Event.VersionInfoClick,
                ),
                Node.Entry(
                    label = LabelSource.String(l10n.settings.openSourceLicences),
                    labelExtended = LabelSource.String(l10n.settings.openSourceLicences),
                    eventTriggered = SettingsContract.Event.OpenOss,
                ),
            ) + listOf(
                Node.Entry(
                    label = LabelSource.String(l10n.search.removeHistory.button),
                    labelExtended = LabelSource.String(l10n.settings.searchHistory.summary),
                    eventTriggered = SettingsContract.Event.DeleteSearchHistory,
                ),
            ) + listOf(
                Node.Entry(
                    label = LabelSource.String(l10n.settings.pushNotification.title),
                    labelExtended = LabelSource.String(l10n.settings.pushNotification.summary),
                    eventTriggered = SettingsContract.Event.TogglePushNotifications(
                        newOptInState = !pushOptInState.combinedOptInState,
                    ),
                    trailing = SwitchState(
                        isChecked = pushOptInState.combinedOptInState,
                    ),
                ),
            ) + listOf(
                Node.Entry(
                    label = LabelSource.String(l10n.general.motionSetting.toggle.title),
                    labelExtended = LabelSource.String(l10n.general.motionSetting.sheet.copy),
                    eventTriggered = SettingsContract.Event.ToggleMotionOption(
                        newMotionState = !options.motionEnabled,
                    ),
                    trailing = SwitchState(isChecked = options.motionEnabled),
                ),
            )

            // Replaces only the nodes, so a snackbar message or requestPushPermission flag set by
            // an event is kept across rebuilds.
            _state.update { currentState ->
                when (currentState) {
                    is SettingsContract.State.Loading -> SettingsContract.State.Success(nodes)
                    is SettingsContract.State.Success -> currentState.copy(
                        nodes = nodes,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onEvent(event: SettingsContract.Event) {
        when (event) {
            SettingsContract.Event.VersionInfoClick -> {
                // Repeated taps open the channel id dialog; a single tap copies the version after a short delay.
                versionInfoClickJob?.cancel()
                // Example: taps at 0, 100 and 200 ms give counts 1 to 3, each cancelling the
                // previous copy. A tap at 300 ms makes the count 4, opens the dialog, and no copy
                // ever runs.
                versionInfoClickCount++
                if (versionInfoClickCount >= CHANNEL_ID_DIALOG_CLICK_THRESHOLD) {
                    versionInfoClickCount = 0
                    navigator.navigate("app://openChannelIdDialog")
                } else {
                    // This job only survives if no further tap arrives within the delay.
                    versionInfoClickJob = viewModelScope.launch {
                        delay(VERSION_INFO_COPY_DELAY)
                        // After a completed copy, the next tap starts a new burst at count one.
                        versionInfoClickCount = 0
                        // Writes the same text shown in the version row to the system clipboard.
                        clipboard.setPrimaryClip(
                            ClipData.newPlainText(
                                "Version",
                                versionString(),
                            ),
                        )

                        val message = l10n.settings.versionCopied
                        // Launched on viewModelScope rather than as a child of the click job, so
                        // cancelling versionInfoClickJob later does not stop the snackbar from
                        // being cleared.
                        viewModelScope.launch {
                            _state.update { currentState ->
                                when (currentState) {
                                    is SettingsContract.State.Loading -> currentState
                                    is SettingsContract.State.Success -> currentState.copy(
                                        snackbarMessage = message,
                                    )
                                }
                            }
                            // If a second message is set within this second, the first message's
                            // clear runs early and removes the newer one as well.
                            delay(1000L)
                            _state.update { currentState ->
                                when (currentState) {
                                    is SettingsContract.State.Loading -> currentState
                                    is SettingsContract.State.Success -> currentState.copy(
                                        snackbarMessage = null,
                                    )
                                }
                            }
                        }
                    }
                }
            }

            SettingsContract.Event.OpenOss -> {
                navigator.navigate(Navigation.JetpackNavigation(R.id.ossLicences, null, ""))
            }

            SettingsContract.Event.DeleteSearchHistory -> {
                // Clearing is called synchronously before the confirmation snackbar is set and the
                // interaction is tracked.
                searchHistory.clear()
                val message = l10n.settings.history.deleted
                viewModelScope.launch {
                    _state.update { currentState ->
                        when (currentState) {
                            is SettingsContract.State.Loading -> currentState
                            is SettingsContract.State.Success -> currentState.copy(
                                snackbarMessage = message,
                            )
                        }
                    }
                    delay(1000)
                    _state.update { state ->
                        when (state) {
                            is SettingsContract.State.Loading -> state
                            is SettingsContract.State.Success -> state.copy(
                                snackbarMessage = null,
                            )
                        }
                    }
                }
                tracker.track(Interaction.SearchDeleteHistory)
            }

            is SettingsContract.Event.TogglePushNotifications -> viewModelScope.launch {
                val newPushOptInState = event.newOptInState
                // The event carries the negated switch state from the latest rebuild, so a tap
                // asks for the opposite of what the switch shows.
                val changeResult = pushOptInRepository.setPushOptInState(newPushOptInState)
                // Tracking follows the requested state whatever result the repository returns.
                if (newPushOptInState) {
                    tracker.track(Interaction.AccountPushEnable)
                } else {
                    tracker.track(Interaction.AccountPushDisable)
                }
                // Only a missing system permission asks the screen to request it; in Loading the
                // flag cannot be set and is dropped.
                if (changeResult == OptInChangeResult.SYSTEM_PERMISSION_MISSING) {
                    _state.update { currentState ->
                        when (currentState) {
                            is SettingsContract.State.Loading -> currentState
                            is SettingsContract.State.Success -> {
                                currentState.copy(requestPushPermission = true)
                            }
                        }
                    }
                }
            }

            is SettingsContract.Event.PushPermissionRequested -> {
                // When the system dialog was shown but the grant result is null, the method
                // returns here, so requestPushPermission stays true.
                if (event.didShowSystemDialog) {
                    tracker.track(View.Overlay.PushSystemDialogAccount)
                    when (event.didGrantPermission) {
                        true -> tracker.track(Interaction.PushSystemConfirmAccount)
                        false -> tracker.track(Interaction.PushSystemCloseAccount)
                        else -> return
                    }
                }
                // Reached when the dialog was not shown or a grant result was tracked, and it
                // resets the request so the screen does not prompt again.
                _state.update { currentState ->
                    when (currentState) {
                        is SettingsContract.State.Loading -> currentState
                        is SettingsContract.State.Success -> {
                            currentState.copy(requestPushPermission = false)
                        }
                    }
                }
            }

            is SettingsContract.Event.AnnounceForA11y -> {
                // Passes the message to the announcer as it is.
                accessibilityAnnouncer.announceForAccessibility(event.message)
            }

            is SettingsContract.Event.ToggleMotionOption -> viewModelScope.launch {
                val newMotionState = event.newMotionState
                // Only stores the value; the motion switch changes once motionOptions emits it and
                // the node list is rebuilt.
                motionOptionsLocalDataSource.updateMotionOption(newMotionState)
            }
        }
    }

    /**
     * Joins the version name, the version code and the commit id from resources, so name "1.2",
     * code 42 and commit "abc" give "1.2 (42, abc)".
     */
    private fun versionString(): String =
        "%s (%d, %s)".format(
            buildConfiguration.versionName,
            buildConfiguration.versionCode,
            context.getString(R.string.app_commit_id),
        )
}
