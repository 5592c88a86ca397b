package com.ralnenix.ogkit.base.koin

import com.ralnenix.ogkit.base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * A scope on the application's supervisor job, so one failing child does not cancel the others,
 * and everything stops when the application terminates.
 */
fun Scope.getCoroutineScope(): CoroutineScope =
    CoroutineScope(get<Job>(named(BaseApplication.APPLICATION_JOB)))

/**
 * [Scope.getCoroutineScope] for Koin components outside of a definition, e.g. initializers.
 */
fun KoinComponent.getCoroutineScope(): CoroutineScope =
    CoroutineScope(getKoin().get<Job>(named(BaseApplication.APPLICATION_JOB)))
