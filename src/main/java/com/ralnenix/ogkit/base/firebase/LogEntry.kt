/*
 * Holds the arguments of one Timber log call for later replay.
 */
package com.ralnenix.ogkit.base.firebase

data class LogEntry(
    val priority: Int,
    val tag: String?,
    val message: String,
    val t: Throwable?
)
