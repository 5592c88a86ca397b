package com.ralnenix.ogkit.web.webview.nestedscroll

/**
 * Gesture state used to tell scrolls inside the page's content from scrolls of the page itself.
 */
internal class InternalScrollDetector {
    var isEnabled = false
    var isScrolling = false
    var pageScrollChangedWhileScrolling = false
    var initialX: Float? = null
    var initialY: Float? = null
    var activePointerId = -1
}
