/*
 * Holds the current fullscreen custom view and its WebChromeClient callback, and turns changes of
 * that view into opening or closing the fullscreen activity. A non-null view launches
 * WebFullscreenViewActivity, reusing an existing task. A null view finishes any such activity.
 */
package com.ralnenix.ogkit.web.webview.fullscreen

import android.app.Activity
import android.view.View
import android.webkit.WebChromeClient
import com.ralnenix.ogkit.base.ActivityListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

public class WebFullscreenViewController internal constructor(
    private val activityListener: ActivityListener,
    scope: CoroutineScope
) {
    internal val _fullscreenView = MutableStateFlow<View?>(null)
    internal val fullscreenView = _fullscreenView.asStateFlow()
    public var callback: WebChromeClient.CustomViewCallback? = null

    /**
     * drop(1) skips the initial null that the StateFlow replays, so nothing is finished at
     * startup; equal values in a row are not emitted again.
     */
    init {
        // Opens the fullscreen activity when a view is set and finishes it when the view is cleared
        fullscreenView
            .drop(1)
            .flatMapMerge { view ->
                callbackFlow<Unit> {
                    when (view != null) {
                        true -> activityListener.launch(
                            WebFullscreenViewActivity::class.java,
                            launchFlag = ActivityListener.LaunchFlag.REUSE_EXISTING_TASK,
                            result = { result: Control ->
                                when (result) {
                                    // Setting the view to null here sends the flow back through
                                    // the null branch, which finishes the activity.
                                    Control.Dismissed -> _fullscreenView.value = null
                                }
                            }
                        )

                        else -> activityListener.finishIf(condition = { activity: Activity ->
                            activity is WebFullscreenViewActivity
                        })
                    }
                    // callbackFlow throws if its block returns with the channel still open;
                    // closing it ends each inner flow right after its single launch or finish
                    // call.
                    close()
                }.flowOn(Dispatchers.Main.immediate)
            }
            .launchIn(scope)
    }

    public sealed interface Control {
        public data object Dismissed : Control
    }
}
