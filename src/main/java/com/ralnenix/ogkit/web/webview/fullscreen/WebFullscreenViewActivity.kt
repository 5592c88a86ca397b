/*
 * Shows the controller's current fullscreen view in a full-size FrameLayout while the activity is
 * started. On stop it reports the custom view as hidden, drops the callback and clears the view,
 * and the controller then finishes this activity.
 */
package com.ralnenix.ogkit.web.webview.fullscreen

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

internal class WebFullscreenViewActivity : ComponentActivity() {

    private lateinit var containerFrameLayout: FrameLayout

    /**
     * Resolved from Koin on first use, so the collector in onCreate and the code in onStop share
     * one instance.
     */
    val controller: WebFullscreenViewController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerFrameLayout = with(this@WebFullscreenViewActivity) {
            FrameLayout(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
                setContentView(this)
            }
        }

        lifecycleScope.launch {
            // Collection pauses below STARTED; on restart the StateFlow hands back its current
            // value, so the view is attached again.
            controller.fullscreenView.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { view ->
                    // Show the current fullscreen view inside the container
                    containerFrameLayout.removeAllViews()
                    if (view != null) {
                        containerFrameLayout.addView(view)
                    }
                }
        }
    }

    override fun onStop() {
        with(controller) {
            // The callback is invoked before it is set to null, so a later stop finds nothing left
            // to notify.
            callback?.onCustomViewHidden()
            callback = null
            _fullscreenView.value = null
        }
        super.onStop()
    }
}
