/*
 * One snapshot of the saved opt-in, the system opt-in and their combination.
 */
package com.ralnenix.ogkit.push.data

import java.time.Instant

data class PushOptInState(
    val hasOptedIn: Boolean?,
    val lastChangeTimeStamp: Instant?,
    val lastChangeBundleVersion: Long?,
    val systemOptIn: Boolean,
    val combinedOptInState: Boolean,
)
