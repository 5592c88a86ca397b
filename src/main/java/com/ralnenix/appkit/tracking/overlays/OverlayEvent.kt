package com.ralnenix.appkit.tracking.overlays

/**
 * An overlay, such as a dialog, was shown or dismissed.
 */
internal sealed interface OverlayEvent {
    val overlayId: String

    data class Show(override val overlayId: String) : OverlayEvent

    data class Dismiss(override val overlayId: String) : OverlayEvent
}
