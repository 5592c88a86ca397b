package co.touchlab.kermit.koin

import co.touchlab.kermit.Logger

import org.koin.core.logger.Level
import org.koin.core.logger.Logger as KoinLogger

/**
 * [KoinLogger] implementation for Koin
 *
 * @param logger:  custom Kermit [Logger]
 *
 * <pre>
 * Example:
 *
 * `startKoin {
 *       logger(KermitKoinLogger(Logger(defaultLogger().config, tag = "Koin-Duckoin")))
 *       ..
 * }`
 * </pre>
 */
class KermitKoinLogger(val logger: Logger): KoinLogger(Level.INFO) {
    override fun display(level: Level, msg: String) {
        // Each Koin level goes to the Kermit call of the same severity. Any other level is dropped
        // without logging.
        when (level) {
            Level.DEBUG -> logger.d {msg}
            Level.INFO -> logger.i {msg}
            Level.WARNING -> logger.w {msg}
            Level.ERROR -> logger.e {msg}
            else -> {}
        }
    }

}
