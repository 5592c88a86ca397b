/*
 * Android Dialog that shows a Compose dialog's content full screen over the view that opened it.
 * The init block sets the window edge to edge, clears child clipping down the decor tree and
 * installs FullScreenDialogContent as the content view. It then copies the lifecycle,
 * ViewModel-store and saved-state owners from composeView, and only after that hands the window to
 * onWindowCreated. Back presses are routed to onDismissRequest, and cancel does nothing.
 */
package com.ralnenix.ogkit.ui.compose

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import es.bonprix.bonprix.R
import java.util.UUID

class FullScreenDialogWrapper(
    composeView: View,
    dialogId: UUID,
    private val onDismissRequest: () -> Unit,
    onWindowCreated: (Window) -> Unit
) : Dialog(
    ContextThemeWrapper(composeView.context, R.style.Dialog_Fullscreen),
    R.style.ThemeOverlay_MaterialComponents
) {

    internal val dialogContent =
        FullScreenDialogContent(context).apply {
            // The tag keys this content's saveable state by the dialog's UUID, so each dialog
            // opened from the same composeView gets its own key.
            setTag(R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
            clipChildren = false
        }

    init {
        val window = window ?: error("Dialog has no window")

        // Prepare the window for the content to be placed inside
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Turn off all clipping
        (window.decorView as? ViewGroup)?.let {
            disableClipping(it)
        }
        // With ADJUST_NOTHING the window is neither resized nor panned when the soft keyboard
        // appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        setContentView(dialogContent)
        // A dialog window has its own view tree, so lookups that start from dialogContent would
        // not reach composeView's owners unless they are copied here.
        dialogContent.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        dialogContent.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        dialogContent.setViewTreeSavedStateRegistryOwner(
            composeView.findViewTreeSavedStateRegistryOwner()
        )
        onWindowCreated(window)
    }

    override fun cancel() {
        // Ignored; dismissal goes through onDismissRequest
    }

    override fun onBackPressed() {
        onDismissRequest()
    }

    companion object {
        private fun disableClipping(viewGroup: ViewGroup) {
            viewGroup.clipChildren = false
            // Recursion stops at FullScreenDialogContent: its own clipChildren is cleared, but the
            // views inside it keep their clipping.
            if (viewGroup is FullScreenDialogContent) return
            for (index in 0 until viewGroup.childCount) {
                (viewGroup.getChildAt(index) as? ViewGroup)?.let { disableClipping(it) }
            }
        }
    }
}
