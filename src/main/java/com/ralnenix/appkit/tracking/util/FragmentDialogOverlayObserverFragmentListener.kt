/*
 * Reports DialogFragment start and stop to an OverlayHandler as an overlay shown and dismissed;
 * callbacks for any other fragment type are ignored, so only dialogs count as overlays.
 */
package com.ralnenix.appkit.tracking.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralnenix.appkit.tracking.overlays.OverlayHandler

/**
 * Interface implementation for [FragmentManager.FragmentLifecycleCallbacks] that reports shown and dismissed
 * dialog fragments to an [OverlayHandler].
 */
internal class FragmentDialogOverlayObserverFragmentListener(private val overlayHandler: OverlayHandler) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        if (f is DialogFragment) {
            // The fragment's toString() is the overlay name, and onFragmentStopped derives the
            // name the same way for the dismiss call.
            val name = f.toString()
            overlayHandler.onShowOverlay(name)
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        if (f is DialogFragment) {
            val name = f.toString()
            overlayHandler.onDismissOverlay(name)
        }
    }

}
