package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

/**
 * Base interface of all tracking events.
 */
@Serializable
public sealed interface OGEvent
