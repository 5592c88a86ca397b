package com.ralnenix.ogkit.base.configuration

import com.ralnenix.ogkit.base.koin.getCoroutineScope
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.koin.core.scope.Scope

/**
 * Reads the feature configuration [T] together with all of its alternative feature ids,
 * falling back to [default] when none is present.
 */
internal inline fun <reified T : FeatureConfiguration> Scope.getConfigFlow(
    default: T = T::class.createInstance(),
): Flow<T> {
    val repository = get<ConfigurationRepository>()
    // Returns an empty array when T carries no AlternativeFeatureId annotation.
    val alternativeIds = default.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
    val configFlow = repository.getOrNull(default.identifier, Json.serializersModule.serializer<T>())
    // With no alternatives there is nothing to combine, so the primary flow is used directly.
    if (alternativeIds.isEmpty()) {
        return configFlow.map { it ?: default }
    }
    val alternativeFlows = alternativeIds.map {
        repository.getOrNull(it.identifier, Json.serializersModule.serializer<T>())
    }
    // Keeps the first non-null value in list order. Nothing is emitted until every source flow
    // has emitted at least once.
    return (listOf(configFlow) + alternativeFlows)
        .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
        .map { it ?: default }
}

/** [getConfigFlow] shared eagerly in the Koin coroutine scope, starting from [default]. */
internal inline fun <reified T : FeatureConfiguration> Scope.getConfigStateFlow(
    default: T = T::class.createInstance(),
): StateFlow<T> =
    getConfigFlow(default).stateIn(getCoroutineScope(), SharingStarted.Eagerly, default)
