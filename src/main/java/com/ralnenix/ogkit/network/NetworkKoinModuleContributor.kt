package com.ralnenix.ogkit.network

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.Koin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * One lock guards the creation of every base-URL scope.
 */
internal val mutex = Mutex()

internal suspend fun Koin.baseUrlScope(baseUrlFeature: BaseUrlFeatureConfiguration): Scope {
    // The id depends on hashCode, so configurations with equal hash codes share one scope.
    val scopeId = "${BaseUrlFeatureConfiguration::class.getFullName()}@${baseUrlFeature.hashCode()}"

    // Checked again under the lock so that concurrent callers create the scope only once
    return getScopeOrNull(scopeId)
        ?: mutex.withLock {
            getScopeOrNull(scopeId) ?: createScope(scopeId, TypeQualifier(BaseUrlFeatureConfiguration::class))
        }
}
