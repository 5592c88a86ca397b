/*
 * Keeps the push settings screen state in step with the opt-in repository, the provider's push id
 * and the push configuration, and turns screen events into repository calls, tracking events and
 * navigation. The init block starts long-lived collectors in viewModelScope that write into state
 * through updateState, while onEvent handles each event kind. An opt-in change is tracked first
 * and then sent to the repository. If the repository reports a missing system permission,
 * showSystemPermissionRequest is set, and it stays set until the dismiss event clears it.
 */
package com.ralnenix.ogkit.push.ui.settings

import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.push.PushFeatureConfiguration
import com.ralnenix.ogkit.push.PushProvider
import com.ralnenix.ogkit.push.data.OptInChangeResult
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.ralnenix.ogkit.ui.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * View model showing and managing settings of push notifications.
 *
 * @property pushOptInRepository repository to toggle checkbox for push opt in.
 * @property navigator navigator to navigate between screens.
 * @param provider the push provider in use.
 * @property trackingDealer receiver of the tracking events.
 * @property pushConfig stream of the push feature configuration.
 * @property urlMappingFeatureConfig configuration class for urls, which are used within the push settings.
 */
class PushSettingsViewModel(
    private val pushOptInRepository: PushOptInRepository,
    private val navigator: Navigator,
    provider: PushProvider,
    private val trackingDealer: TrackingDealer,
    private val pushConfig: Flow<PushFeatureConfiguration?>,
    private val urlMappingFeatureConfig: Flow<UrlMappingFeatureConfig>,
) : BaseViewModel<PushSettingsContract.State, PushSettingsContract.Event>(
    PushSettingsContract.State(
        pushOptInState = true,
        showSystemPermissionRequest = false,
        showGoToSettingsDialog = true,
        pushId = "",
    ),
) {

    init {
        // The opt-in flow is collected in a child coroutine because collect suspends until its
        // flow completes, so the push id collection below would otherwise not start while the
        // opt-in flow is active.
        viewModelScope.launch {
            val collectPushOptInState: suspend CoroutineScope.() -> Unit = {
                pushOptInRepository.pushOptInFlow.collect { isOptedIn ->
                    updateState { copy(pushOptInState = isOptedIn.combinedOptInState) }
                }
            }
            launch(block = collectPushOptInState)
            // Each emitted push id replaces the one in state, which starts as the empty id from
            // the initial state.
            provider.pushId.collect { pushId ->
                updateState { copy(pushId = pushId) }
            }
        }
        // This runs as a separate coroutine, so configuration updates arrive independently of the
        // opt-in and push id streams.
        viewModelScope.launch {
            pushConfig.collect { configuration ->
                updateState {
                    // A null configuration falls back to true, matching the initial state, so the
                    // dialog is shown unless a configuration sets it to false.
                    copy(showGoToSettingsDialog = configuration?.showGoToSettingsDialog ?: true)
                }
            }
        }
    }

    /**
     * The permission dismiss and more-information branches act at once on the calling thread,
     * while the other two branches do their work in viewModelScope.
     */
    fun onEvent(event: PushSettingsContract.Event) {
        when (event) {
            is PushSettingsContract.Event.ChangePushOptInState -> {
                val newState = event.newState
                // The click is tracked before the repository call, so it is recorded even when the
                // change then reports a missing permission.
                viewModelScope.launch {
                    if (newState) {
                        trackingDealer.trackEvent(
                            ClickEvent(
                                target = "pushNotifications_settings_checkbox_yes",
                                additionalParams = emptyMap(),
                            ),
                        )
                    } else {
                        trackingDealer.trackEvent(
                            ClickEvent(
                                target = "pushNotifications_settings_checkbox_no",
                                additionalParams = emptyMap(),
                            ),
                        )
                    }
                    val result = pushOptInRepository.setPushOptInState(newState)
                    // Any other result changes nothing here, because the shown opt-in state comes
                    // only from pushOptInFlow.
                    if (result == OptInChangeResult.SYSTEM_PERMISSION_MISSING) {
                        updateState {
                            copy(showSystemPermissionRequest = true)
                        }
                    }
                }
            }
            is PushSettingsContract.Event.OnDismissSystemPermissionDialog -> {
                // The view and the answer are tracked only when the system dialog was really
                // shown. A null didGrantPermission tracks the view without a yes or no click.
                if (event.didShowSystemDialog) {
                    trackingDealer.trackEvent(
                        ViewEvent(
                            view = "pushNotifications_systemPush",
                            additionalParams = mapOf("origin" to "settings"),
                        ),
                    )
                    event.didGrantPermission?.let { granted ->
                        trackingDealer.trackEvent(
                            ClickEvent(
                                target = if (granted) {
                                    "pushNotifications_systemPush_yes"
                                } else {
                                    "pushNotifications_systemPush_no"
                                },
                                additionalParams = mapOf("origin" to "settings"),
                            ),
                        )
                    }
                }
                // The flag is cleared on every dismiss, whether the dialog was shown or not, so
                // the request is raised again only by a later opt-in change that reports the
                // missing permission.
                updateState { copy(showSystemPermissionRequest = false) }
            }
            PushSettingsContract.Event.OnLegalClicked -> {
                viewModelScope.launch {
                    // first() reads the current URL mapping once per click instead of collecting
                    // it. The privacy policy link is then opened, and the click is tracked only
                    // after navigate returns.
                    val urlMappingConfig = urlMappingFeatureConfig.first()
                    navigator.navigate(
                        urlMappingConfig.privacyPolicy,
                    )
                    trackingDealer.trackEvent(
                        ClickEvent(
                            target = "pushNotifications_settings_moreInformation_openedText_legalLink",
                            additionalParams = emptyMap(),
                        ),
                    )
                }
            }
            // This event is only tracked, and state is left unchanged.
            PushSettingsContract.Event.OnMoreInformationClicked -> {
                trackingDealer.trackEvent(
                    ClickEvent(
                        target = "pushNotifications_settings_moreInformation",
                        additionalParams = emptyMap(),
                    ),
                )
            }
        }
    }
}
