package com.ralnenix.ogkit.base.performance

/**
 * Reports to Firebase Performance Monitoring, which its Koin definition sets up first.
 */
class FirebasePerformanceService : PerformanceService
