/*
 * Maps the tracking LogLevel onto Kermit's Severity and sets it as Kermit's minimum severity.
 */
package com.ralnenix.appkit.tracking.log

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.ralnenix.appkit.tracking.LogLevel

internal class ApplyLogLevel {

    fun apply(level: LogLevel) {
        val severity = when (level) {
            LogLevel.Verbose -> Severity.Verbose
            LogLevel.Debug -> Severity.Debug
            LogLevel.Info -> Severity.Info
            LogLevel.Warn -> Severity.Warn
            LogLevel.Error -> Severity.Error
            LogLevel.Assert -> Severity.Assert
        }
        // Changes the shared default Logger config, so later Logger calls below this severity are
        // dropped.
        Logger.setMinSeverity(severity)
    }
}
