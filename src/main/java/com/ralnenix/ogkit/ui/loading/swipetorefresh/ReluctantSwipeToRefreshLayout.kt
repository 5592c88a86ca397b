package com.ralnenix.ogkit.ui.loading.swipetorefresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * A [SwipeRefreshLayout] that leaves a gesture to its child once it has moved sideways by more
 * than [touchSlop], so horizontal scrolling in the content does not start a refresh.
 */
class ReluctantSwipeToRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    var touchSlop = 0

    private var startX = 0f
    private var declined = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                declined = false
            }

            MotionEvent.ACTION_MOVE -> if (declined || abs(ev.x - startX) > touchSlop) {
                declined = true
                return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
