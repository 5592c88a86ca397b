/*
 * Models the events of a page load as started, finished or finished with error, each carrying a
 * URL that may be null.
 */
package com.ralnenix.blossom.web

sealed interface ShopEvent {
    data class Started(
        override val url: String?,
    ) : ShopEvent

    data class Finished(
        override val url: String?,
    ) : ShopEvent

    data class FinishedWithError(
        override val url: String?,
    ) : ShopEvent

    val url: String?
}
