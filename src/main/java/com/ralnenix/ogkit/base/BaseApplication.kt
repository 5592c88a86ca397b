/*
 * Base Application that records the package name in a static field at startup and owns a
 * SupervisorJob that is cancelled on termination.
 */
package com.ralnenix.ogkit.base

import android.app.Application
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

open class BaseApplication : Application() {

    companion object {
        const val APPLICATION_JOB = "application_job"
        /**
         * Throws UninitializedPropertyAccessException if read before onCreate runs.
         */
        lateinit var packageName : String
    }

    /**
     * With a supervisor job, one failing child does not cancel its siblings or this job.
     */
    internal val supervisorJob: CompletableJob = SupervisorJob()

    final override fun onCreate() {
        super.onCreate()
        BaseApplication.packageName = packageName
    }

    override fun onTerminate() {
        super.onTerminate()
        supervisorJob.cancel()
    }
}
