/*
 * Serializable stored flag for sending crash reports, allowed by default.
 */
package com.ralnenix.ogkit.base.firebase

import kotlinx.serialization.Serializable

@Serializable
data class CrashReportOptInState(
    val sendCrashReportsAllowed: Boolean = true,
)
