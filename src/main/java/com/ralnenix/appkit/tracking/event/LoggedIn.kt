/*
 * A serializable singleton login event that implements OGEvent directly, without Interaction
 * fields.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
data object LoggedIn : OGEvent
