/*
 * Keeps recent Timber log calls in memory as a hot shared flow, so collectors that subscribe later
 * still receive the last 200 entries.
 */
package com.ralnenix.ogkit.base.firebase

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

object CachingTimberTree : Timber.Tree() {
    private val _logs = MutableSharedFlow<LogEntry>(
        replay = 200,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val logs: SharedFlow<LogEntry> = _logs.asSharedFlow()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // tryEmit never suspends and does not fail here, because DROP_OLDEST discards the oldest
        // buffered entry once 200 are held.
        _logs.tryEmit(LogEntry(priority, tag, message, t))
    }
}
