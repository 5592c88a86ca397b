package com.ralnenix.ogkit.ui

import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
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
 * Reads the feature configuration [T] from the [ConfigurationRepository], falling back to the
 * identifiers of its [AlternativeFeatureId] annotations and finally to its default instance.
 */
internal inline fun <reified T : FeatureConfiguration> Scope.configFlow(): Flow<T> {
    val repository = get<ConfigurationRepository>()
    // createInstance needs a constructor callable without arguments, or it throws. The instance
    // supplies the identifier and is also the fallback value.
    val configuration = T::class.createInstance()
    // This is an empty array when T has no such annotation, which takes the shortcut below.
    val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
    val primary = repository.getOrNull(configuration.identifier, Json.serializersModule.serializer<T>())
    if (alternativeIds.isEmpty()) {
        return primary.map { it ?: configuration }
    }
    val alternatives = alternativeIds.map {
        repository.getOrNull(it.identifier, Json.serializersModule.serializer<T>())
    }
    // The pairwise combine with a ?: b lets earlier flows win. For example, primary null, first
    // alternative X and second Y gives X. Nothing is emitted until every flow has emitted at least
    // once.
    return (listOf(primary) + alternatives)
        .reduce { first, second -> combine(first, second) { a, b -> a ?: b } }
        .map { it ?: configuration }
}

/**
 * [configFlow] shared eagerly in the Koin coroutine scope, starting with the default instance of [T].
 */
internal inline fun <reified T : FeatureConfiguration> Scope.configStateFlow(): StateFlow<T> =
    configFlow<T>().stateIn(getCoroutineScope(), SharingStarted.Eagerly, T::class.createInstance())
