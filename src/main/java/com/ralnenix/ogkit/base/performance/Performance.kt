package com.ralnenix.ogkit.base.performance

/**
 * Entry point for performance measurements, reporting to every registered [PerformanceService].
 */
class Performance(private val services: List<PerformanceService>)
