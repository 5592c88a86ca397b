package com.ralnenix.ogkit.base.firebase

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the cached log entries to Crashlytics while logging is enabled: each entry goes to the
 * crash log, and the throwable of an error entry is recorded as a non-fatal exception.
 */
internal class CrashlyticsLogCollector(
    private val crashlytics: FirebaseCrashlytics,
    private val firebaseRepository: FirebaseRepository,
) : FlowCollector<LogEntry> {

    override suspend fun emit(value: LogEntry) {
        if (!firebaseRepository.loggingEnabledFlow.value) return
        // Logcat style: priority letter, tag and message, e.g. "E/Tag: message".
        val level = "VDIWEA".getOrElse(value.priority - Log.VERBOSE) { '?' }
        crashlytics.log("$level/${value.tag.orEmpty()}: ${value.message}")
        if (value.t != null && value.priority >= Log.ERROR) {
            crashlytics.recordException(value.t)
        }
    }
}
