package com.ralnenix.ogkit.base.performance

/**
 * A service that [Performance] reports to; each implementation is bound to this type in Koin.
 */
interface PerformanceService
