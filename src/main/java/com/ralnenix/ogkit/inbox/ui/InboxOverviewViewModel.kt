/*
 * Drives the inbox overview screen through a state flow that starts as an empty inbox with the
 * push opt-in shown. After that, a new state is built each time the stored messages, the push
 * opt-in status or the inbox feature config changes. UI events arrive through onEvent, which
 * navigates, sends tracking events and sets or clears the system-permission dialog flag on the
 * empty-inbox state. OnResume starts a repository refresh, and the combined flow turns whatever
 * messages are then emitted into the next state.
 */
package com.ralnenix.ogkit.inbox.ui

import androidx.lifecycle.viewModelScope

import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.ralnenix.ogkit.ui.BaseViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InboxOverviewViewModel(
    private val inboxRepository: InboxRepository,
    private val inboxNavigator: InboxNavigator,
    private val pushOptInRepository: PushOptInRepository,
    private val urlMappingFeatureConfig: Flow<UrlMappingFeatureConfig>,
    private val navigator: Navigator,
    private val trackingDealer: TrackingDealer,
    initialInboxFeatureConfig: Flow<InboxFeatureConfig>,
    private val deepLink: String?,
) : BaseViewModel<InboxOverviewContract.State, InboxOverviewContract.Event>(
    InboxOverviewContract.State.EmptyInbox(showPushOptIn = true, showSystemPermissionDialog = false)
) {

    /**
     * Eagerly started so a value is available at once; the default InboxFeatureConfig() applies
     * until the upstream flow emits.
     */
    val inboxFeatureConfig = initialInboxFeatureConfig.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        InboxFeatureConfig(),
    )

    init {
        viewModelScope.launch {
            // combine runs again whenever any of the three flows emits, so the view event below is
            // tracked on every recomputation and not once per visit.
            combine(
                inboxRepository.messages,
                pushOptInRepository.pushOptInFlow,
                inboxFeatureConfig,
            ) { messages, pushOptIn, inboxFeatureConfig ->
                if (messages.isNotEmpty()) {
                    // When deepLink is null, the deeplinkUrl entry is dropped and the event
                    // carries an empty map.
                    trackingDealer.trackEvent(ViewEvent("inbox", mapOf("deeplinkUrl" to deepLink).filterNotNullValues()))
                    InboxOverviewContract.State.InboxWithMessages(messages)
                } else {
                    // When deepLink is null, only type=empty remains in the parameters.
                    trackingDealer.trackEvent(ViewEvent("inbox", mapOf("deeplinkUrl" to deepLink, "type" to "empty").filterNotNullValues()))
                    // The opt-in shows only if the config enables it and the combined opt-in state
                    // is false; for example, a config value of true while the user is opted in
                    // gives false. Every recomputation also resets the dialog flag to false.
                    InboxOverviewContract.State.EmptyInbox(
                        showPushOptIn = inboxFeatureConfig.showPushOptInOnEmptyOverview && !pushOptIn.combinedOptInState,
                        showSystemPermissionDialog = false
                    )
                }
            }.collect { _state.value = it }
        }
    }

    fun onEvent(event: InboxOverviewContract.Event) {
        when (event) {
            is InboxOverviewContract.Event.OnMessageClicked -> {
                val id = event.message.id
                // Passes null as the url, while InboxUrlHandler passes the original link for
                // message navigation.
                inboxNavigator.navigator.navigate(inboxNavigator.getMessageNavigation(id, null))
                trackingDealer.trackEvent(ClickEvent("inbox_overview_openMessage", mapOf("message_id" to id)))
            }
            InboxOverviewContract.Event.OnDataPrivacyClicked -> viewModelScope.launch {
                // Reads only the current config value; if getWebNavigation returns null, no
                // navigation happens.
                navigator.getWebNavigation(urlMappingFeatureConfig.first().privacyPolicy, null)?.let(navigator::navigate)
            }
            InboxOverviewContract.Event.OnEnableNotificationsClicked -> viewModelScope.launch {
                // Only EmptyInbox carries the dialog flag, so this event does nothing while
                // messages are shown.
                _state.update {
                    if (it is InboxOverviewContract.State.EmptyInbox) it.copy(showSystemPermissionDialog = true)
                    else it
                }
            }
            is InboxOverviewContract.Event.OnSystemPermissionDialogDismissed -> {
                // Tracks only when the system dialog actually appeared. A null didGrantPermission
                // still sends the view event but no click event.
                if (event.didShowSystemDialog) {
                    trackingDealer.trackEvent(ViewEvent("pushNotifications_systemPush", mapOf("origin" to "inbox_overview")))
                    val clickEvent = when (event.didGrantPermission) {
                        true -> ClickEvent("pushNotifications_systemPush_yes", mapOf("origin" to "inbox_overview"))
                        false -> ClickEvent("pushNotifications_systemPush_no", mapOf("origin" to "inbox_overview"))
                        else -> null
                    }
                    clickEvent?.let { trackingDealer.trackEvent(it) }
                }
                // Cleared whether or not the dialog was shown.
                _state.update {
                    if (it is InboxOverviewContract.State.EmptyInbox) it.copy(showSystemPermissionDialog = false)
                    else it
                }
            }
            InboxOverviewContract.Event.OnResume -> viewModelScope.launch {
                inboxRepository.refresh()
            }
        }
    }
}

/**
 * Keeps only entries whose values are non-null, for example {deeplinkUrl=null, type=empty} becomes
 * {type=empty}.
 */
private fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
