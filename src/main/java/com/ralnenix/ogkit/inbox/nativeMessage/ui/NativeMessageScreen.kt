/*
 * Calls the supplied loading-finished callback once from a suspending context.
 */
package com.ralnenix.ogkit.inbox.nativeMessage.ui

suspend fun notifyLoadingFinished(onLoadingFinished: () -> Unit) {
    onLoadingFinished.invoke()
}
