/*
 * Logger pairs a configuration with a tag. Its companion is a shared Logger with an empty tag that
 * writes through one LogcatWriter at DEFAULT_MIN_SEVERITY.
 */
package co.touchlab.kermit

open class Logger(config: LoggerConfig, open val tag: String?) : BaseLogger(config) {

    companion object : Logger(
        JvmMutableLoggerConfig().apply {
            _minSeverity = DEFAULT_MIN_SEVERITY
            _loggerList = listOf(LogcatWriter())
        },
        ""
    ) {

        override val tag: String
            get() = ""

        // Calls message only when Debug passes minSeverity, then logs the result under a fixed tag
        // literal.
        inline fun d(message: () -> String) {
            if (config.minSeverity <= Severity.Debug) {
                val m = message()
                if (config.minSeverity <= Severity.Debug) {
                    processLog(Severity.Debug, "DynamicYield", m, null)
                }
            }
        }
    }
}
