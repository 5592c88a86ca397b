package com.ralnenix.ogkit.ui.util

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * Makes active accessibility services, such as a screen reader, speak a message.
 */
class AccessibilityAnnouncer(
    private val accessibilityManager: AccessibilityManager,
    private val context: Context,
) {
    /** Announces [message]; does nothing while no accessibility service is enabled. */
    fun announceForAccessibility(message: String) {
        if (!accessibilityManager.isEnabled) return
        @Suppress("DEPRECATION")
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            packageName = context.packageName
            className = AccessibilityAnnouncer::class.java.name
            text.add(message)
        }
        accessibilityManager.sendAccessibilityEvent(event)
    }
}
