package com.ralnenix.ogkit.base.performance

/**
 * Reports to the log.
 */
class LogPerformanceService : PerformanceService
