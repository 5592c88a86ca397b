/*
 * Serializable sealed base for search events that implement OGEvent, each carrying an optional
 * suggestionType string.
 */
package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

@Serializable
sealed class InteractionSearch(
    public val suggestionType: String?
) : OGEvent
