package com.ralnenix.appkit.tracking

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Supplies the dispatcher that tracking work runs on.
 */
interface OGCoroutineContextProvider {
    val defaultDispatcher: CoroutineDispatcher
}
