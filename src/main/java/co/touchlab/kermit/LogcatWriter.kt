/*
 * Forwards each entry to the android.util.Log call that matches its severity, adding the throwable
 * only when one is present. Logcat always receives an empty tag. If the Log call throws an
 * Exception, CommonWriter prints the entry with its original tag instead.
 */
package co.touchlab.kermit

import android.util.Log

class LogcatWriter : LogWriter() {
    val messageStringFormatter: MessageStringFormatter = DefaultFormatter
    /**
     * Used only as the fallback in the catch block of log.
     */
    val testWriter = CommonWriter()

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        // Catching Exception rather than Throwable lets Errors from the Log call propagate to the
        // caller.
        try {
            val actualTag = ""
            when (severity) {
                Severity.Verbose -> if (throwable == null) Log.v(actualTag, message) else Log.v(actualTag, message, throwable)
                Severity.Debug -> if (throwable == null) Log.d(actualTag, message) else Log.d(actualTag, message, throwable)
                Severity.Info -> if (throwable == null) Log.i(actualTag, message) else Log.i(actualTag, message, throwable)
                Severity.Warn -> if (throwable == null) Log.w(actualTag, message) else Log.w(actualTag, message, throwable)
                Severity.Error -> if (throwable == null) Log.e(actualTag, message) else Log.e(actualTag, message, throwable)
                Severity.Assert -> if (throwable == null) Log.wtf(actualTag, message) else Log.wtf(actualTag, message, throwable)
            }
        } catch (e: Exception) {
            // Falls back to stdout when android.util.Log is unavailable
            testWriter.log(severity, message, tag, throwable)
        }
    }
}
