/*
 * Watches the tenant locale, the stored base URL configuration and the stored basic-auth
 * configuration, and notifies each TrackingEnvironment registered in Koin when they change. At
 * startup, create launches a coroutine that turns each configuration into a flow that never yields
 * null. It combines the three into TrackingData, debounces the result and passes values on only
 * while the process is resumed. Each value is paired with the one before it: a change in TLS
 * client auth triggers onRebuildClient, and a change in locale or tracking URL triggers
 * onRestartPostWorker. Koin must be set up first, which dependencies declares.
 */
package com.ralnenix.ogkit.tracking.api

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.util.combineWithPreviousValue
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getLocale
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.java.KoinJavaComponent

/**
 * Supervises the registered [TrackingEnvironment]s and notifies them whenever
 * the tracking locale, URL or client authentication changes while the process
 * is resumed.
 */
public class TrackingEnvironmentSupervisionInitializer : Initializer<Unit>, KoinComponent {
    /**
     * Starts the supervision in the background.
     */
    override fun create(context: Context) {
        // The work runs in the scope from getCoroutineScope, so create returns at once and the
        // supervision lasts as long as that scope.
        getCoroutineScope().launch {
            val repository = get<ConfigurationRepository>()

            // Stored configuration, falling back to alternative feature ids and finally to the default instance
            val baseUrlDefault = BaseUrlFeatureConfiguration::class.createInstance()
            // Alternative ids come from AlternativeFeatureId annotations on the configuration
            // class; when there are none, only the primary identifier is read.
            val baseUrlAlternativeIds = baseUrlDefault.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
            val baseUrlPrimary = repository.getOrNull(
                baseUrlDefault.identifier,
                Json.serializersModule.serializer<BaseUrlFeatureConfiguration>()
            )
            // With alternatives, combine folds the flows pairwise so the first non-null value
            // wins, in the order primary, then each alternative. For example, a null primary and a
            // set first alternative yield the alternative, and all null yields the default
            // instance. Combine emits only after every source flow has emitted once.
            val baseUrlFlow: Flow<BaseUrlFeatureConfiguration> = if (baseUrlAlternativeIds.isEmpty()) {
                baseUrlPrimary.map { it ?: baseUrlDefault }
            } else {
                val alternatives = baseUrlAlternativeIds.map {
                    repository.getOrNull(it.identifier, Json.serializersModule.serializer<BaseUrlFeatureConfiguration>())
                }
                (listOf(baseUrlPrimary) + alternatives)
                    .reduce { first, second -> combine(first, second) { a, b -> a ?: b } }
                    .map { it ?: baseUrlDefault }
            }

            // This resolves the basic-auth configuration the same way as the base URL: primary,
            // then alternatives, then the default instance.
            val basicAuthDefault = BasicAuthFeatureConfiguration::class.createInstance()
            val basicAuthAlternativeIds = basicAuthDefault.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
            val basicAuthPrimary = repository.getOrNull(
                basicAuthDefault.identifier,
                Json.serializersModule.serializer<BasicAuthFeatureConfiguration>()
            )
            val basicAuthFlow: Flow<BasicAuthFeatureConfiguration> = if (basicAuthAlternativeIds.isEmpty()) {
                basicAuthPrimary.map { it ?: basicAuthDefault }
            } else {
                val alternatives = basicAuthAlternativeIds.map {
                    repository.getOrNull(it.identifier, Json.serializersModule.serializer<BasicAuthFeatureConfiguration>())
                }
                (listOf(basicAuthPrimary) + alternatives)
                    .reduce { first, second -> combine(first, second) { a, b -> a ?: b } }
                    .map { it ?: basicAuthDefault }
            }

            // An emission from any of the three sources builds new TrackingData; debounce(100)
            // keeps only the last of changes that arrive within 100 ms of each other.
            combine(
                get<TenantRepository>().tenantFlow,
                baseUrlFlow,
                basicAuthFlow
            ) { tenant, baseUrl, basicAuth ->
                TrackingData(
                    locale = tenant.getLocale(),
                    trackingUrl = baseUrl.web,
                    useTlsClientAuth = basicAuth.isEnabled,
                )
            }.debounce(100)
                .flowWithLifecycle(ProcessLifecycleOwner.get().lifecycle, Lifecycle.State.RESUMED)
                .combineWithPreviousValue()
                .collect { latest: Pair<TrackingData?, TrackingData> ->
                    val previous = latest.first ?: return@collect
                    // The first value has no predecessor and is skipped above, so nothing is
                    // notified for the initial state, only for later changes.
                    val current = latest.second

                    // Track if environment changes as it will lead to restart of post worker
                    val shouldRestartPostWorker = previous.locale != current.locale ||
                        previous.trackingUrl != current.trackingUrl

                    // Track if client authentication changes as switch from basic auth to tls client
                    // requires re-creation via a client builder.
                    val shouldRebuildClient = previous.useTlsClientAuth != current.useTlsClientAuth

                    // Environments are looked up again on every change, so each
                    // TrackingEnvironment registered in Koin at that moment is notified.
                    val trackingEnvironments = getKoin().getAll<TrackingEnvironment>()

                    // Restart underlying client in case of tls client auth changes
                    if (shouldRebuildClient) {
                        // The calls are sequential suspend calls. When both flags are set, every
                        // environment gets onRebuildClient before any gets onRestartPostWorker.
                        trackingEnvironments.forEach {
                            it.onRebuildClient()
                        }
                    }

                    if (shouldRestartPostWorker) {
                        // The locale is passed as its language tag string, and the URL is the web
                        // field of the resolved base URL configuration.
                        trackingEnvironments.forEach {
                            it.onRestartPostWorker(baseUrl = current.trackingUrl, locale = current.locale.toLanguageTag())
                        }
                    }
                }
        }
    }

    /**
     * Koin comes from the global KoinJavaComponent instance, so the get calls above resolve from
     * the application's started Koin.
     */
    override fun getKoin(): Koin = KoinJavaComponent.getKoin()

    /**
     * Listing KoinInitializer makes App Startup run it first, so Koin is ready before create
     * resolves anything.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf(KoinInitializer::class.java)

    /**
     * An environment notified by the enclosing supervision.
     */
    public interface TrackingEnvironment {
        /**
         * Called when the client authentication changed and the client
         * has to be created again.
         */
        public suspend fun onRebuildClient()

        /**
         * Called when the tracking URL or locale changed.
         */
        public suspend fun onRestartPostWorker(baseUrl: String, locale: String)
    }
}
