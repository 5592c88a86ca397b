package com.ralnenix.ogkit.push.data

import kotlinx.serialization.Serializable

/**
 * Just a simple data class to wrap the opt in state together with the time it was captured.
 *
 * @param hasOptedIn True if the user has opted-in to push notifications, false otherwise.
 * Can also be null if the opt-in state has not yet been set.
 * @param lastChangeTimeStamp The timestamp of the last change of the opt-in state.
 * @param lastChangeBundleVersion The version of the app bundle when the opt-in state was last changed.
 */
@Serializable
internal data class SavedPushOptInState(
    val hasOptedIn: Boolean? = null,
    val lastChangeTimeStamp: Long? = null,
    val lastChangeBundleVersion: Long? = null,
)
