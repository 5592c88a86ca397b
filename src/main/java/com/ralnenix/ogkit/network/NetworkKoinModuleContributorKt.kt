/*
 * Maps a BaseUrlFeatureConfiguration to a Koin scope whose id is the class's full name plus the
 * configuration's hashCode, creating the scope on first use under one file-wide Mutex.
 */
package com.ralnenix.ogkit.network

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.Koin
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

private val mutex = Mutex()

suspend fun Koin.baseUrlScope(
    configuration: BaseUrlFeatureConfiguration
): Scope = run {
    // Configurations with equal hashCodes get the same id, and so the same scope.
    val id = BaseUrlFeatureConfiguration::class.getFullName() + "@" + configuration.hashCode()

    // Check again under the lock so concurrent callers share one scope
    return@run getScopeOrNull(id) ?: mutex.withLock {
        getScopeOrNull(id) ?: createScope<BaseUrlFeatureConfiguration>(id)
    }
}
