/*
 * Registers the app's Koin singletons on top of the base and assortment contributors named in
 * dependencies(). Most of the code builds the base-URL configuration that ProvideAppIdsCookie
 * receives as a state flow: it reads the primary feature id and any alternative ids from the
 * configuration repository, merges them, and falls back to a default instance. Two of the
 * singletons are also bound to PostCreate.
 */
package app

import app.theme.BpxThemeConfiguration
import com.ralnenix.blossom.adjust.AdjustTrackingIdsRepository
import com.ralnenix.blossom.airship.AirshipPushProvider
import com.ralnenix.blossom.assortment.AssortmentKoinModuleContributor
import com.ralnenix.blossom.base.BaseKoinModuleContributor
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.OptCookieManager
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.ui.theme.SunshineThemeConfiguration
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.base.tenant.TenantRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import timber.log.Timber
import kotlin.reflect.full.createInstance

class AppModule : KoinModuleContributor {

    override fun dependencies(): List<Class<out KoinModuleContributor>> = listOf(
        BaseKoinModuleContributor::class.java,
        AssortmentKoinModuleContributor::class.java,
    )

    override fun modules(): List<Module> = listOf(
        module {
            // The bind makes this same singleton resolvable as PostCreate as well as by its own
            // type.
            single<AppStoreSecretsInTokenSafe> { AppStoreSecretsInTokenSafe(get(), get()) } bind PostCreate::class
            single<BuildConfiguration> { AppBuildConfiguration() }
            single<OptCookieManager> { OptCookieManager() }
            single<ProvideAppIdsCookie> {
                ProvideAppIdsCookie(
                    cookieManager = get<OptCookieManager>(),
                    tenantRepository = get<TenantRepository>(),
                    adjustTrackingIdsRepository = get<AdjustTrackingIdsRepository>(),
                    baseUrl = get<ConfigurationRepository>().let { configurationRepository ->
                        val defaultConfiguration = BaseUrlFeatureConfiguration::class.createInstance()
                        // Alternative ids come from AlternativeFeatureId annotations on the
                        // configuration class. getAnnotationsByType also returns repeated
                        // annotations, and it gives an empty array when there are none.
                        val alternativeFeatureIds = defaultConfiguration.javaClass
                            .getAnnotationsByType(AlternativeFeatureId::class.java)
                        val primaryFlow = configurationRepository.getOrNull(
                            defaultConfiguration.identifier,
                            BaseUrlFeatureConfiguration.serializer(),
                        )
                        // The first flow that provides a configuration wins, alternative ids only fill in gaps
                        val configurationFlow = if (alternativeFeatureIds.isEmpty()) {
                            // With no alternatives, the primary flow is used unchanged and no
                            // combine is added.
                            primaryFlow
                        } else {
                            (listOf(primaryFlow) + alternativeFeatureIds.map {
                                // The reduce nests combine calls pairwise. For primary P and
                                // alternatives A and B it builds combine(combine(P, A), B), which
                                // yields P ?: A ?: B. Because combine waits for every source to
                                // emit once, nothing flows until all ids have emitted.
                                configurationRepository.getOrNull(it.identifier, BaseUrlFeatureConfiguration.serializer())
                            }).reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
                        }
                        // A null left after the merge means no id had a configuration. It is
                        // replaced by the default instance, and a log line is written on each such
                        // emission.
                        configurationFlow
                            .map { configuration ->
                                configuration ?: defaultConfiguration.also {
                                    Timber.i("Flow for ${BaseUrlFeatureConfiguration::class} (including alternative names) emitting default instance")
                                }
                            }
                            .stateIn(
                                getCoroutineScope(),
                                SharingStarted.Eagerly,
                                BaseUrlFeatureConfiguration::class.createInstance(),
                            )
                    },
                    coroutineScope = getCoroutineScope(),
                    pushProvider = get<AirshipPushProvider>(),
                )
            } bind PostCreate::class
            // Requests for SunshineThemeConfiguration get a BpxThemeConfiguration, whose single
            // dependency is resolved by type.
            single<SunshineThemeConfiguration> {
                BpxThemeConfiguration(get())
            }
        },
    )
}
