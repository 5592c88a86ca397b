/*
 * Turns a web view into a vertical nested-scrolling child that runs its own drag, fling and
 * edge-glow logic on top of the web view's touch handling. In onTouchEvent, each drag step goes
 * first to a nested parent as a pre-scroll. The page is then scrolled through overScrollByCompat,
 * and whatever is left is passed back to the parent. On release, a fling runs on an OverScroller,
 * and computeScroll advances it each frame with the same pre-scroll, scroll and leftover steps
 * under the non-touch type. mChildHelper holds the parent link, and the arrays mScrollConsumed and
 * mScrollOffset are reused across dispatches. An optional detector skips this handling while a
 * gesture moves content inside the page, and every touch event still reaches the web view's own
 * onTouchEvent.
 */
package com.ralnenix.ogkit.web.webview.nestedscroll

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.OverScroller

import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.core.widget.EdgeEffectCompat

import com.ralnenix.ogkit.web.webview.OGKitWebView

/**
 * A WebView acting as a nested scrolling child with its own drag, fling and over-scroll handling.
 * Optionally notifies a listener when a nested scroll stops.
 */
open class NestedScrollWebView(context: Context) : OGKitWebView(context, null, 0), NestedScrollingChild {
    /**
     * Id of the pointer that drives the drag; -1 means no gesture is being tracked.
     */
    internal var mActivePointerId = -1
    /**
     * Set once a move passes the touch slop and cleared on up or cancel. While it is true,
     * overScrollBy does not apply the web view's own scroll requests.
     */
    internal var mIsBeingDragged = false
    /**
     * Reused output array for the window offset a nested parent reports; only index 1 (vertical)
     * is read.
     */
    private val mScrollOffset = intArrayOf(0, 0)
    /**
     * Reused output array for the distance a nested parent consumed; only index 1 (vertical) is
     * read, and some paths zero it before a dispatch.
     */
    private val mScrollConsumed = intArrayOf(0, 0)
    private var mEdgeGlowBottom: EdgeEffect
    private var mEdgeGlowTop: EdgeEffect
    private var mLastMotionY = 0
    /**
     * Scroller Y seen on the previous computeScroll pass, so each frame works with a delta rather
     * than an absolute position.
     */
    private var mLastScrollerY = 0
    private var mMaximumVelocity = 0
    private var mMinimumVelocity = 0
    /**
     * Sum of the window offsets parents reported during the current gesture. It is reset on
     * ACTION_DOWN and added to the copy of each event fed to the velocity tracker.
     */
    private var mNestedYOffset = 0
    private var mOnNestedScrollStoppedListener: OnNestedScrollStoppedListener? = null
    private var mScroller: OverScroller
    private var mTouchSlop = 0
    private var mVelocityTracker: VelocityTracker? = null
    /**
     * Tracks whether the current gesture scrolls content inside the page rather than the page
     * itself; it is only consulted when its isEnabled flag is set.
     */
    private val internalScrollDetector = InternalScrollDetector()
    private val mChildHelper: NestedScrollingChildHelper

    init {
        // With OVER_SCROLL_NEVER, every canOverscroll check below is false and overScrollByCompat
        // allows no overscroll margin, unless the mode is changed after construction.
        overScrollMode = View.OVER_SCROLL_NEVER
        mEdgeGlowTop = EdgeEffectCompat.create(context, null)
        mEdgeGlowBottom = EdgeEffectCompat.create(context, null)
        mScroller = OverScroller(context)
        isFocusable = true
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        setWillNotDraw(false)
        val configuration = ViewConfiguration.get(context)
        // ViewConfiguration values are already scaled for the screen density, so they compare
        // directly with pixel deltas and pixels-per-second velocities.
        mTouchSlop = configuration.scaledTouchSlop
        mMinimumVelocity = configuration.scaledMinimumFlingVelocity
        mMaximumVelocity = configuration.scaledMaximumFlingVelocity
        mChildHelper = NestedScrollingChildHelper(this)
        // This setter forwards to mChildHelper, so it must run after the helper is created on the
        // line above.
        isNestedScrollingEnabled = true
    }

    /**
     * Furthest scrollY the content allows. For example, a range of 3000 and an extent of 1000 give
     * 2000; content shorter than the view gives 0, not a negative value.
     */
    private fun getScrollRange(): Int {
        return Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent())
    }

    /**
     * Adds the view's top on screen to the pointer's local Y, giving the finger's screen Y. That
     * value does not shift when a nested parent moves this view, so successive moves compare
     * consistently.
     */
    fun compatRawY(ev: MotionEvent, pointerIndex: Int): Float {
        val locations = intArrayOf(0, 0)
        getLocationOnScreen(locations)
        return ev.getY(pointerIndex) + locations[1].toFloat()
    }

    /**
     * Advances a running fling by one frame. The frame's delta is offered to the parent as a
     * pre-scroll, then scrolled here, then the leftover goes to the parent. Any remainder after
     * that stops the fling. The next frame is requested until the scroller finishes.
     */
    override fun computeScroll() {
        val edgeGlowBottom = mEdgeGlowBottom
        val edgeGlowTop = mEdgeGlowTop
        val scroller = mScroller
        // No fling is running; returning here also skips requesting another frame.
        if (scroller.isFinished) {
            return
        }
        scroller.computeScrollOffset()
        val y = scroller.currY
        // For example, a currY of 500 after 480 gives a dy of 20. If the parent pre-consumes 5, 15
        // remain for this view.
        var dy = y - mLastScrollerY
        mLastScrollerY = y
        mScrollConsumed[1] = 0
        mChildHelper.dispatchNestedPreScroll(0, dy, mScrollConsumed, null, 1)
        dy -= mScrollConsumed[1]
        val scrollRange = getScrollRange()
        if (dy != 0) {
            val oldY = scrollY
            // The scroller's position is unbounded (see the fling on release), so the clamping to
            // 0..scrollRange happens here.
            overScrollByCompat(0, dy, scrollX, oldY, 0, scrollRange, 0, 0)
            val myConsumed = scrollY - oldY
            val myUnconsumed = dy - myConsumed
            mScrollConsumed[1] = 0
            mChildHelper.dispatchNestedScroll(0, myConsumed, 0, myUnconsumed, mScrollOffset, 1,
                mScrollConsumed)
            // Whatever neither this view nor the parent took remains. For example, at the bottom
            // limit with 15 requested and 10 scrolled, 5 goes to the parent; if it takes none, 5
            // is left and the fling ends.
            dy = myUnconsumed - mScrollConsumed[1]
        }
        if (dy != 0) {
            val mode = overScrollMode
            val canOverscroll = (mode == OVER_SCROLL_ALWAYS
                    || mode == OVER_SCROLL_IF_CONTENT_SCROLLS && scrollRange > 0)
            if (canOverscroll) {
                if (dy < 0) {
                    if (edgeGlowTop.isFinished) {
                        // A finished glow absorbs the fling's current speed, so the impact shows
                        // at the edge the fling ran into.
                        edgeGlowTop.onAbsorb(scroller.currVelocity.toInt())
                    }
                } else {
                    if (edgeGlowBottom.isFinished) {
                        edgeGlowBottom.onAbsorb(scroller.currVelocity.toInt())
                    }
                }
            }
            // Leftover movement means the edge was hit and nobody took the rest, so the fling is
            // cut off and the non-touch nested scroll is ended.
            scroller.abortAnimation()
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }
        if (!scroller.isFinished) {
            postInvalidateOnAnimation()
        } else {
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
    ): Boolean {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
    ): Boolean {
        return mChildHelper.dispatchNestedScroll(dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow)
    }

    /**
     * Only the vertical axis is reported, matching the vertical-only scrolling this view performs.
     */
    override fun getNestedScrollAxes(): Int {
        return ViewCompat.SCROLL_AXIS_VERTICAL
    }

    /**
     * Asks only about a parent for the touch type (0).
     */
    override fun hasNestedScrollingParent(): Boolean {
        return mChildHelper.hasNestedScrollingParent(0)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return mChildHelper.isNestedScrollingEnabled
    }

    /**
     * Any page scroll reported during a tracked gesture marks the gesture as moving the page. That
     * ends its treatment as an internal content scroll.
     */
    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean,
    ) {
        if (internalScrollDetector.isEnabled && internalScrollDetector.isScrolling) {
            internalScrollDetector.pageScrollChangedWhileScrolling = true
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    /**
     * Same marking as in onOverScrolled, for scroll changes reported through this callback.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (internalScrollDetector.isEnabled && internalScrollDetector.isScrolling) {
            internalScrollDetector.pageScrollChangedWhileScrolling = true
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * Returns true while a gesture moves without the page itself being scrolled, i.e. it scrolls
     * content inside the page. Such events skip the nested scroll handling.
     */
    private fun handleInternalScrollDetection(ev: MotionEvent): Boolean {
        // The checks use ev.action rather than ev.actionMasked, so pointer-down and pointer-up
        // events for extra fingers fall through to the else branch.
        val detector = internalScrollDetector
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                detector.initialX = null
                detector.initialY = null
                detector.activePointerId = -1
                detector.isScrolling = false
                detector.pageScrollChangedWhileScrolling = false
                detector.initialX = ev.x
                detector.initialY = ev.y
                // Only the first pointer is followed; later pointers do not change the id.
                detector.activePointerId = ev.getPointerId(0)
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = ev.findPointerIndex(detector.activePointerId)
                val initialY = detector.initialY
                val initialX = detector.initialX
                if (pointerIndex != -1 && initialY != null && initialX != null) {
                    val deltaY = initialY - ev.getY(pointerIndex)
                    val deltaX = initialX - ev.getX(pointerIndex)
                    // Any nonzero offset from the start point counts as movement; no touch slop is
                    // applied here.
                    val moved = !(deltaX == 0f && deltaY == 0f)
                    if (!detector.isScrolling && moved) {
                        detector.isScrolling = true
                    }
                    // While the gesture moves and no page scroll has been seen, it is treated as
                    // scrolling content inside the page, and onTouchEvent skips its nested
                    // handling for this event.
                    if (detector.isScrolling && !detector.pageScrollChangedWhileScrolling) {
                        return true
                    }
                }
                return false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The result is computed before the reset below, because the reset clears both
                // flags it depends on.
                val consume = detector.isScrolling && !detector.pageScrollChangedWhileScrolling
                detector.initialX = null
                detector.initialY = null
                detector.activePointerId = -1
                detector.isScrolling = false
                detector.pageScrollChangedWhileScrolling = false
                return consume
            }
            else -> return false
        }
    }

    /**
     * Returns whatever the web view's own onTouchEvent returns, so the web view sees every event
     * whether or not the nested handling ran.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val scroller = mScroller
        val touchSlop = mTouchSlop
        val childHelper = mChildHelper
        val edgeGlowBottom = mEdgeGlowBottom
        val edgeGlowTop = mEdgeGlowTop

        // The detector is only called when enabled, so a disabled detector keeps its state
        // untouched.
        val consumeTouchEvent =
            (internalScrollDetector.isEnabled && handleInternalScrollDetection(ev))
        if (!consumeTouchEvent) {
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain()
            }
            val actionMasked = ev.actionMasked
            var deltaY: Int
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                // A new gesture starts with no accumulated parent offset.
                mNestedYOffset = 0
                mScrollOffset[1] = 0
            }
            val vtev = MotionEvent.obtain(ev)
            // The copy is shifted by the offset parents have applied so far, so the velocity
            // tracker sees one continuous motion even though this view moved under the finger. The
            // copy is recycled at the end of this branch.
            vtev.offsetLocation(0f, mNestedYOffset.toFloat())
            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // A drag flag still set from an earlier gesture makes the parent stop
                    // intercepting straight away.
                    if (mIsBeingDragged) {
                        val parent = parent
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    if (!scroller.isFinished) {
                        // A touch stops a running fling and ends its non-touch nested scroll.
                        scroller.abortAnimation()
                        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
                    }

                    // Remember where the motion event started
                    mLastMotionY = compatRawY(ev, 0).toInt()
                    mActivePointerId = ev.getPointerId(0)
                    // A touch-type nested scroll is started on every down, so parents can take
                    // part in this gesture's pre-scroll and scroll dispatches.
                    childHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL,
                        ViewCompat.TYPE_TOUCH)
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    val index = ev.actionIndex
                    // A newly added finger takes over the drag, and its Y becomes the reference
                    // for the next delta.
                    mLastMotionY = compatRawY(ev, index).toInt()
                    mActivePointerId = ev.getPointerId(index)
                }
                MotionEvent.ACTION_MOVE -> {
                    val activePointerIndex = ev.findPointerIndex(mActivePointerId)
                    if (activePointerIndex != -1) {
                        val y = compatRawY(ev, activePointerIndex).toInt()
                        // A positive deltaY means the finger moved up, which scrolls the content
                        // toward larger scrollY.
                        deltaY = mLastMotionY - y
                        val x = ev.getX(activePointerIndex) / width
                        val displacement = deltaY.toFloat() / height
                        var consumed = 0f
                        // A stretched glow is relaxed before any scrolling happens. The share of
                        // the move it absorbs, turned into pixels by multiplying by the height, is
                        // taken out of deltaY.
                        if (EdgeEffectCompat.getDistance(edgeGlowTop) != 0f) {
                            consumed = -EdgeEffectCompat.onPullDistance(edgeGlowTop,
                                -displacement,
                                x)
                            if (EdgeEffectCompat.getDistance(edgeGlowTop) == 0f) {
                                edgeGlowTop.onRelease()
                            }
                        } else if (EdgeEffectCompat.getDistance(edgeGlowBottom) != 0f) {
                            consumed = EdgeEffectCompat.onPullDistance(edgeGlowBottom,
                                displacement,
                                1F - x)
                            if (EdgeEffectCompat.getDistance(edgeGlowBottom) == 0f) {
                                edgeGlowBottom.onRelease()
                            }
                        }
                        val pixelsConsumed = Math.round(consumed * height)
                        if (pixelsConsumed != 0) {
                            invalidate()
                        }
                        deltaY -= pixelsConsumed
                        // Dragging starts only once the remaining delta passes the slop, and the
                        // slop itself is not scrolled. For example, a deltaY of 30 with a slop of
                        // 8 starts the drag with 22; -30 gives -22.
                        if (!mIsBeingDragged && Math.abs(deltaY) > touchSlop) {
                            val parent = parent
                            parent?.requestDisallowInterceptTouchEvent(true)
                            mIsBeingDragged = true
                            if (deltaY > 0) {
                                deltaY -= touchSlop
                            } else {
                                deltaY += touchSlop
                            }
                        }
                        if (mIsBeingDragged) { // Scroll to follow the motion event
                            // The parent may take part of the delta first. Its window offset is
                            // added to mNestedYOffset so later velocity samples stay aligned.
                            if (childHelper.dispatchNestedPreScroll(0,
                                    deltaY,
                                    mScrollConsumed,
                                    mScrollOffset,
                                    ViewCompat.TYPE_TOUCH)
                            ) {
                                deltaY -= mScrollConsumed[1]
                                mNestedYOffset += mScrollOffset[1]
                            }
                            mLastMotionY = y - mScrollOffset[1]
                            val oldY = scrollY
                            val range = getScrollRange()
                            val overscrollMode = overScrollMode
                            val canOverscroll = (overscrollMode == OVER_SCROLL_ALWAYS
                                    || overscrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS && range > 0)
                            // A clamped scroll clears the velocity only when no touch-type parent
                            // exists; with a parent, the edge is not treated as a barrier.
                            var clearVelocity = overScrollByCompat(0,
                                deltaY,
                                0,
                                scrollY,
                                0,
                                range,
                                0,
                                0) && !childHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)
                            val scrolledDeltaY = scrollY - oldY
                            // For example, scrolling from 1990 with a range of 2000 and a deltaY
                            // of 30 moves 10, so 20 is offered to the parent.
                            val unconsumedY = deltaY - scrolledDeltaY
                            mScrollConsumed[1] = 0
                            childHelper.dispatchNestedScroll(0,
                                scrolledDeltaY,
                                0,
                                unconsumedY,
                                mScrollOffset,
                                ViewCompat.TYPE_TOUCH,
                                mScrollConsumed)
                            // The parent's reaction can move this view, so the reference Y and the
                            // accumulated offset both take that into account before the next move.
                            mLastMotionY -= mScrollOffset[1]
                            mNestedYOffset += mScrollOffset[1]
                            if (canOverscroll) {
                                deltaY -= mScrollConsumed[1]
                                // The position the finger tried to reach decides which glow to
                                // stretch. For example, from an oldY of 0 with -40 left, pulledToY
                                // is -40, so the top glow is pulled by 40 divided by the height.
                                val pulledToY = oldY + deltaY
                                if (pulledToY < 0) {
                                    EdgeEffectCompat.onPullDistance(edgeGlowTop,
                                        -deltaY.toFloat() / height,
                                        ev.getX(activePointerIndex) / width)
                                    if (!edgeGlowBottom.isFinished) {
                                        edgeGlowBottom.onRelease()
                                    }
                                } else if (pulledToY > range) {
                                    EdgeEffectCompat.onPullDistance(edgeGlowBottom,
                                        deltaY.toFloat() / height,
                                        1F - ev.getX(activePointerIndex) / width)
                                    if (!edgeGlowTop.isFinished) {
                                        edgeGlowTop.onRelease()
                                    }
                                }
                                // While a glow is stretched, another frame is requested and the
                                // velocity is kept.
                                if (!edgeGlowTop.isFinished || !edgeGlowBottom.isFinished) {
                                    postInvalidateOnAnimation()
                                    clearVelocity = false
                                }
                            }
                            if (clearVelocity) { // Break our velocity if we hit a scroll barrier.
                                mVelocityTracker!!.clear()
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val velocityTracker = mVelocityTracker
                    // The velocity is in pixels per second and is capped at the maximum fling
                    // velocity. A finger moving up gives a negative Y velocity, which is why the
                    // fling uses its negation.
                    velocityTracker!!.computeCurrentVelocity(1000, mMaximumVelocity.toFloat())
                    val initialVelocity =
                        velocityTracker.getYVelocity(mActivePointerId).toInt()
                    if (Math.abs(initialVelocity) >= mMinimumVelocity) {
                        var consumed = false
                        // If a glow is stretched, it absorbs the release speed instead of the page
                        // flinging.
                        if (EdgeEffectCompat.getDistance(edgeGlowTop) != 0f) {
                            edgeGlowTop.onAbsorb(initialVelocity)
                            consumed = true
                        } else if (EdgeEffectCompat.getDistance(edgeGlowBottom) != 0f) {
                            edgeGlowBottom.onAbsorb(-initialVelocity)
                            consumed = true
                        }
                        if (!consumed) {
                            val canFling =
                                (!childHelper.dispatchNestedPreFling(0f, -initialVelocity.toFloat()))
                            if (canFling) {
                                dispatchNestedFling(0f, -initialVelocity.toFloat(), true)
                                // The fling bounds are the full Int range, so the scroller itself
                                // never stops at the content edges. computeScroll clamps each
                                // frame through overScrollByCompat and ends the fling when
                                // movement is left over.
                                scroller.fling(scrollX,
                                    scrollY,
                                    0,
                                    -initialVelocity,
                                    0,
                                    0,
                                    Int.MIN_VALUE,
                                    Int.MAX_VALUE,
                                    0,
                                    0)
                                childHelper.startNestedScroll(
                                    ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
                                // Starts the per-frame delta from the current scrollY, so the
                                // first computeScroll pass does not jump.
                                mLastScrollerY = scrollY
                                postInvalidateOnAnimation()
                            }
                        }
                    } else {
                        // A slow release only snaps the page back if it is outside
                        // 0..getScrollRange().
                        if (scroller.springBack(scrollX, scrollY, 0, 0, 0, getScrollRange())) {
                            postInvalidateOnAnimation()
                        }
                    }
                    mActivePointerId = -1
                    mIsBeingDragged = false
                    if (mVelocityTracker != null) {
                        mVelocityTracker!!.recycle()
                        mVelocityTracker = null
                    }
                    // The touch-type nested scroll ends here, while a fling started above keeps
                    // its own non-touch session open.
                    stopNestedScroll(ViewCompat.TYPE_TOUCH)
                    edgeGlowTop.onRelease()
                    edgeGlowBottom.onRelease()
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    val pointerIndex = ev.actionIndex
                    val pointerId = ev.getPointerId(pointerIndex)
                    if (pointerId == mActivePointerId) { // This was our active pointer going up.
                        // Choose a new active pointer.
                        val newPointerIndex = if (pointerIndex == 0) 1 else 0
                        mLastMotionY =
                            compatRawY(ev, newPointerIndex).toInt()
                        mActivePointerId = ev.getPointerId(newPointerIndex)
                        if (mVelocityTracker != null) {
                            // The velocity history belonged to the lifted pointer, so it is
                            // cleared.
                            mVelocityTracker!!.clear()
                        }
                    }
                    // The reference Y is re-read from the active pointer on every pointer-up,
                    // including when a non-driving finger lifts.
                    mLastMotionY =
                        compatRawY(ev, ev.findPointerIndex(mActivePointerId)).toInt()
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled drag still springs back into range, but no fling is started.
                    if (mIsBeingDragged && scroller.springBack(scrollX, scrollY, 0, 0, 0, getScrollRange())) {
                        postInvalidateOnAnimation()
                    }
                    mActivePointerId = -1
                    mIsBeingDragged = false
                    if (mVelocityTracker != null) {
                        mVelocityTracker!!.recycle()
                        mVelocityTracker = null
                    }
                    stopNestedScroll(ViewCompat.TYPE_TOUCH)
                    edgeGlowTop.onRelease()
                    edgeGlowBottom.onRelease()
                }
            }
            if (mVelocityTracker != null) {
                mVelocityTracker!!.addMovement(vtev)
            }
            vtev.recycle()
        }
        return super.onTouchEvent(ev)
    }

    /**
     * The web view's own scroll requests end up here. Apart from the early return, the method
     * always reports true, so callers are told the scroll was clamped whatever overScrollByCompat
     * found.
     */
    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean,
    ): Boolean {
        if (isCustomViewClosing && deltaY == -scrollY) {
            // Prevent over scrolling when we are in a closing animation for a custom view.
            return false
        }

        // Leave the custom view closing state once no vertical movement is reported.
        if (deltaY == 0) {
            isCustomViewClosing = false
        }

        // While dragging, scrolling is applied from onTouchEvent.
        if (!mIsBeingDragged) overScrollByCompat(deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            maxOverScrollX,
            maxOverScrollY)

        return true
    }

    /**
     * Applies a scroll within 0..range plus the allowed overscroll margin, and reports whether
     * either axis was clamped. For example, a scrollY of 1990 with a deltaY of 30, a range of 2000
     * and a margin of 0 gives 2020, clamped to 2000, and returns true.
     */
    fun overScrollByCompat(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
    ): Boolean {
        var maxOverScrollX = maxOverScrollX
        var maxOverScrollY = maxOverScrollY
        val overScrollMode = overScrollMode
        val canScrollHorizontalInternal = computeHorizontalScrollRange() > computeHorizontalScrollExtent()
        val canScrollVerticalInternal = computeVerticalScrollRange() > computeVerticalScrollExtent()
        val overScrollHorizontal = ((overScrollMode == OVER_SCROLL_ALWAYS) ||
                (overScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS &&
                        canScrollHorizontalInternal))
        val overScrollVertical = ((overScrollMode == OVER_SCROLL_ALWAYS) ||
                (overScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS &&
                        canScrollVerticalInternal))
        var newScrollX = scrollX + deltaX
        // The overscroll margin is kept only when the mode allows it; otherwise the limits are
        // exactly 0 and the scroll range.
        if (!overScrollHorizontal) {
            maxOverScrollX = 0
        }
        var newScrollY = scrollY + deltaY
        if (!overScrollVertical) {
            maxOverScrollY = 0
        }
        // Clamp values if at the limits and record
        val left = -maxOverScrollX
        val right = maxOverScrollX + scrollRangeX
        val top = -maxOverScrollY
        val bottom = maxOverScrollY + scrollRangeY
        var clampedX = false
        if (newScrollX > right) {
            newScrollX = right
            clampedX = true
        } else if (newScrollX < left) {
            newScrollX = left
            clampedX = true
        }
        var clampedY = false
        if (newScrollY > bottom) {
            newScrollY = bottom
            clampedY = true
        } else if (newScrollY < top) {
            newScrollY = top
            clampedY = true
        }
        // A vertical clamp with no non-touch parent asks the scroller to spring back into
        // 0..getScrollRange().
        if (clampedY && !mChildHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            mScroller.springBack(newScrollX, newScrollY, 0, 0, 0, getScrollRange())
        }
        // The clamped position is applied through onOverScrolled. This also marks the internal
        // scroll detector when it is tracking a gesture.
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY)
        return clampedX || clampedY
    }

    /**
     * When this is enabled, onTouchEvent consults the detector on each event. The reset only
     * happens when the value actually changes, so repeating the current value leaves a gesture in
     * progress undisturbed.
     */
    fun setBlockNestedScrollingOnInternalContentScrollsEnabled(enabled: Boolean) {
        // Reset internal scroll detection, if changing state of feature, because otherwise
        // the internal logic is carried on regardless.
        if (internalScrollDetector.isEnabled != enabled) {
            internalScrollDetector.activePointerId = -1
            internalScrollDetector.initialX = null
            internalScrollDetector.initialY = null
            internalScrollDetector.isScrolling = false
            internalScrollDetector.pageScrollChangedWhileScrolling = false
        }
        internalScrollDetector.isEnabled = enabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        mChildHelper.isNestedScrollingEnabled = enabled
    }

    /**
     * Set a listener callback to be called when a nested scroll operation stops while
     * no fling is running.
     *
     * @param behavior the listener to notify, or null to remove it
     */
    fun setOnNestedScrollStoppedListener(behavior: OnNestedScrollStoppedListener?) {
        mOnNestedScrollStoppedListener = behavior
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return mChildHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH)
    }

    override fun stopNestedScroll() {
        stopNestedScroll(ViewCompat.TYPE_TOUCH)
    }

    /**
     * The listener is called before the helper stops the nested scroll, while a parent is still
     * attached. It is notified only if a touch-type parent exists and no fling is running,
     * whichever type is being stopped.
     */
    fun stopNestedScroll(type: Int) {
        val listener = mOnNestedScrollStoppedListener
        if (listener != null && hasNestedScrollingParent() && mScroller.isFinished) {
            listener.onNestedScrollStopped()
        }
        mChildHelper.stopNestedScroll(type)
    }

    /** Notified when a nested scroll stops while no fling is running. */
    fun interface OnNestedScrollStoppedListener {
        fun onNestedScrollStopped()
    }
}
