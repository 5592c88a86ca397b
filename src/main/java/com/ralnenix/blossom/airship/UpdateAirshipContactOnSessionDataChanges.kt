/*
 * After Airship take-off, keeps Airship in step with the user's session. The login flow drives a
 * "loggedIn" channel tag, and the user-info flow identifies or resets the contact. Both flows are
 * collected at the same time in one supervisor scope, so the call suspends until both end. The
 * keepContactAssociation flag is read from its StateFlow at each event and decides whether logging
 * out or losing user data resets the contact.
 */
package com.ralnenix.blossom.airship

import com.ralnenix.blossom.airship.tracking.AirshipTrackingService
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.user.api.UserInfo
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.airship.airship
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.supervisorScope

internal class UpdateAirshipContactOnSessionDataChanges(
    private val airshipProvider: AirshipProvider,
    private val airshipTrackingService: AirshipTrackingService,
    private val userDispatcher: UserDispatcher,
    private val airshipTrackingFeatureConfiguration: StateFlow<AirshipTrackingFeatureConfiguration>
) : AirshipInitializerAction {

    override suspend fun doAfterAirshipTakeOff() {
        // supervisorScope waits for both collectors, and a failure in one child does not cancel
        // the other.
        supervisorScope {
            userDispatcher.login
                .onEach { isLoggedIn -> onLoginChange(isLoggedIn) }
                .launchIn(this)

            userDispatcher.userInfo
                .onEach { userInfo -> onUserDataChanged(userInfo) }
                .launchIn(this)
        }
    }

    // Keeps the "loggedIn" channel tag in sync with the login state.
    private fun onLoginChange(isLoggedIn: Boolean) {
        val airship = airshipProvider.airship
        val tagEditor = airship.channel.editTags()
        if (isLoggedIn) {
            tagEditor.addTag("loggedIn")
        } else {
            tagEditor.removeTag("loggedIn")
            // The contact reset on logout does not depend on whether tracking is enabled, unlike
            // the reset in onUserDataChanged.
            if (!airshipTrackingFeatureConfiguration.value.keepContactAssociation) {
                airship.contact.reset()
            }
        }
        // Staged tag changes from either branch are committed together here.
        tagEditor.apply()
    }

    private fun onUserDataChanged(userInfo: UserInfo?) {
        if (airshipTrackingService.isEnabled) {
            val contact = airshipProvider.airship.contact
            // A null user and a user with an empty id both fall through to the reset check.
            if (userInfo != null && userInfo.id.isNotEmpty()) {
                contact.identify(userInfo.id)
            } else if (!airshipTrackingFeatureConfiguration.value.keepContactAssociation) {
                contact.reset()
            }
        }
    }
}
