package com.ralnenix.appkit.tracking;

/**
 * Log-Level for the OGTracking-Plugin. The messages of the plugin use this level to display a
 * log-message.
 *
 */
public enum LogLevel {
    /**
     * Declared from least to most severe, so ordinal order follows severity.
     */
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert
}
