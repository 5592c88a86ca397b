package com.ralnenix.ogkit.web.webview

/**
 * Kind of web view a screen uses: a plain one with swipe to refresh, or one that scrolls
 * together with a collapsing top app bar.
 */
sealed interface OGKitWebViewType {
    data object Normal : OGKitWebViewType

    sealed interface NestedScroll : OGKitWebViewType {
        data object ExitUntilCollapsed : NestedScroll
    }
}
