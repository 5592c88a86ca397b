/*
 * A serializable singleton logout event that implements OGEvent directly, without Interaction
 * fields.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
data object LoggedOut : OGEvent
