/*
 * Builds the objects a Koin container asks for in its inbox, navigation, network, session and
 * onboarding definitions. Each instance carries a numeric classId, and invoke picks the matching
 * branch, resolves dependencies from the given Scope and returns the new object. Most branches
 * read a feature configuration through collectConfigurationFlow, which merges the value stored
 * under the configuration's identifier with any alternative identifiers and falls back to a
 * default instance. They then turn that Flow into a StateFlow with stateInScope, inside the
 * coroutine scope that getCoroutineScope returns. Because sharing starts eagerly, each such build
 * launches a collector that runs as long as that coroutine scope does. Only the inbox overview
 * view model reads call parameters, and it and the onboarding repository receive plain Flows
 * instead of StateFlows.
 */
package com.ralnenix.ogkit.inbox

import android.webkit.CookieManager
import androidx.compose.ui.draw.DrawResult
import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import com.google.android.gms.tasks.zzad
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.ralnenix.ogkit.base.BaseKoinModuleContributorLambda23
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BasicAuthFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.appkit.base.lenientJson
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationControllerImpl
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationUrlHandler
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInvalidatorImpl
import com.ralnenix.ogkit.inbox.ui.InboxNavigator
import com.ralnenix.ogkit.inbox.ui.InboxOverviewViewModel
import com.ralnenix.ogkit.inbox.ui.InboxUrlHandler
import com.ralnenix.ogkit.inbox.ui.InboxUrls
import com.ralnenix.ogkit.navigation.DeeplinkListenerImpl
import com.ralnenix.ogkit.navigation.DefaultCustomTabUrlHandler
import com.ralnenix.ogkit.navigation.DropInternalAppSchemeUrlHandler
import com.ralnenix.ogkit.navigation.ExternalBrowserFeatureConfiguration
import com.ralnenix.ogkit.navigation.ExternalWebUrlHandler
import com.ralnenix.ogkit.navigation.InAppBrowserFeatureConfiguration
import com.ralnenix.ogkit.navigation.NavigationViewModel
import com.ralnenix.ogkit.navigation.NavigatorImpl
import com.ralnenix.ogkit.navigation.TenantChangeUrlHandler
import com.ralnenix.ogkit.network.BasicAuthNetworkInterceptorContributor
import com.ralnenix.ogkit.network.DefaultHeaderProvider
import com.ralnenix.ogkit.network.DefaultSessionProvider
import com.ralnenix.ogkit.network.OkHttpClientProvider
import com.ralnenix.ogkit.network.RetrofitProvider
import com.ralnenix.ogkit.network.SessionFeatureConfiguration
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.network.SslOkHttpConfigurator
import com.ralnenix.ogkit.network.SyncedCookieJar
import com.ralnenix.ogkit.network.UtilsAwaitBlock
import com.ralnenix.ogkit.onboarding.OnboardingElementCatalogContributor
import com.ralnenix.ogkit.onboarding.OnboardingFeatureConfig
import com.ralnenix.ogkit.onboarding.OnboardingRepository
import com.ralnenix.ogkit.onboarding.OnboardingSplashContributor
import com.ralnenix.ogkit.onboarding.OnboardingState
import com.ralnenix.ogkit.push.JsonDataStoreDefault4
import com.ralnenix.ogkit.splash.SplashViewModelLambda0
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.ReflectionFactory
import kotlin.uuid.UuidKt__UuidKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import kotlin.reflect.full.createInstance

/**
 * Koin definition factories of several modules; [classId] selects which definition is built.
 */
class InboxKoinModuleContributorLambda7(val classId: Int) :
    Function2<Scope, org.koin.core.parameter.ParametersHolder, Any> {

    /**
     * Returns Any, so a caller gets an untyped value and relies on the branch for its classId to
     * produce the expected type. For example, classId 5 yields a TabInfoProvider with no
     * dependencies, while any number not matched below, such as 29 or -1, falls into the else
     * branch and builds an OnboardingSplashContributor. Every get call here passes a null
     * qualifier and null parameters, so the default definition for each type is resolved; the
     * onboarding DataStore lookup is the only exception.
     */
    override operator fun invoke(
        `$this$factory`: Scope,
        it: org.koin.core.parameter.ParametersHolder,
    ): kotlin.Any = when (classId) {
        // Inbox URL handler: InboxFeatureConfig is kept current as a StateFlow and the InboxUrls
        // come from the scope. The tenantRepository argument is not resolved here; it is built as
        // BaseKoinModuleContributorLambda23 over the same scope with the number 1.
        1 -> {
            val config = `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                ),
                null,
                null,
            ).collectConfigurationFlow<InboxFeatureConfig>()
            // Eagerly starts collecting at once and keeps going until the scope's coroutine scope
            // is cancelled. The handler can therefore read the current configuration
            // synchronously, and before the first emission it sees the initial value made in
            // stateInScope.
            val stateInScope = `$this$factory`.getCoroutineScope().stateInScope(
                Reflection.factory,
                InboxFeatureConfig::class.java,
                config,
                kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly,
            )
            InboxUrlHandler(
                config = stateInScope, urls = `$this$factory`.get(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.inbox.ui.InboxUrls::class.java
                    ),
                    null,
                    null,
                ), tenantRepository = BaseKoinModuleContributorLambda23(
                    `$this$factory`, 1
                )
            )
        }
        // Bottom navigation controller: it combines the tracking dealer, tab info provider, menu
        // provider and tab invalidator with two StateFlows, one for the base URL and one for the
        // bottom navigation configuration. Each StateFlow comes from its own
        // collectConfigurationFlow call and its own eager collector.
        4 -> {
            val trackingDealer =
                `$this$factory`.get<com.ralnenix.ogkit.tracking.api.TrackingDealer>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.tracking.api.TrackingDealer::class.java
                    ),
                    null,
                    null,
                )
            val tabInfoProvider =
                `$this$factory`.get<com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider::class.java
                    ),
                    null,
                    null,
                )
            val menuProvider =
                `$this$factory`.get<com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuProvider>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuProvider::class.java
                    ),
                    null,
                    null,
                )
            val baseUrlConfig =
                `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                    ),
                    null,
                    null,
                ).collectConfigurationFlow<BaseUrlFeatureConfiguration>()
            val baseUrlStateInScope = `$this$factory`.getCoroutineScope().stateInScope(
                Reflection.factory,
                BaseUrlFeatureConfiguration::class.java,
                baseUrlConfig,
                kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly,
            )
            // This is a second, independent lookup of the configuration repository. It is not
            // shared with the base URL flow above, so the two StateFlows update separately.
            val bottomNavigationConfig =
                `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                    ),
                    null,
                    null,
                ).collectConfigurationFlow<BottomNavigationFeatureConfig>()
            val bottomNavigationConfigurationInScope =
                `$this$factory`.getCoroutineScope().stateInScope(
                    Reflection.factory,
                    BottomNavigationFeatureConfig::class.java,
                    bottomNavigationConfig,
                    kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly,
                )
            val tabInvalidator =
                `$this$factory`.get<com.ralnenix.ogkit.navigation.TabInvalidator>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.navigation.TabInvalidator::class.java
                    ),
                    null,
                    null,
                )
            val coroutineScope = `$this$factory`.getCoroutineScope()
            // The arguments are positional, so their order must match the
            // BottomNavigationControllerImpl constructor exactly; swapping the two StateFlows, for
            // instance, would compile only if their types matched.
            BottomNavigationControllerImpl(
                trackingDealer,
                tabInfoProvider,
                menuProvider,
                baseUrlStateInScope,
                bottomNavigationConfigurationInScope,
                tabInvalidator,
                coroutineScope,
            )
        }
        // Navigator: it needs the base URL and bottom navigation configurations as StateFlows, the
        // bottom navigation controller, the tab info provider and every UrlHandler definition the
        // scope knows.
        6 -> {
            val baseUrlConfig =
                `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                    ),
                    null,
                    null,
                ).collectConfigurationFlow<BaseUrlFeatureConfiguration>()
            val baseUrlStateInScope = `$this$factory`.getCoroutineScope().stateInScope(
                Reflection.factory,
                BaseUrlFeatureConfiguration::class.java,
                baseUrlConfig,
                kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly,
            )
            // The controller is resolved through the BottomNavigationController type, so whatever
            // definition is bound to that type is used here.
            val tabBarController =
                `$this$factory`.get<com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController::class.java
                    ),
                    null,
                    null,
                )
            val tabInfoProvider =
                `$this$factory`.get<com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider::class.java
                    ),
                    null,
                    null,
                )
            val bottomNavigationConfig =
                `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                    ),
                    null,
                    null,
                ).collectConfigurationFlow<BottomNavigationFeatureConfig>()
            val bottomNavigationConfigurationInScope =
                `$this$factory`.getCoroutineScope().stateInScope(
                    Reflection.factory,
                    BottomNavigationFeatureConfig::class.java,
                    bottomNavigationConfig,
                    kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly,
                )
            // Only the first handler of each class is kept
            val securedUrlHandlers =
                `$this$factory`.getAll<com.ralnenix.ogkit.navigation.UrlHandler>()
                    .distinctBy { it::class }
            // The handler list keeps the order getAll returned after deduplication. For example,
            // handlers of classes A, B, A arrive as A, B, and the A kept is the first one.
            NavigatorImpl(
                urlHandlers = securedUrlHandlers,
                baseUrlConfig = baseUrlStateInScope,
                tabBarController = tabBarController,
                tabInfoProvider = tabInfoProvider,
                bottomNavigationConfig = bottomNavigationConfigurationInScope,
            )
        }
        // Bottom navigation URL handler: it needs only the bottom navigation configuration as a
        // StateFlow and the tab info provider.
        8 -> {
            val config = `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                ),
                null,
                null,
            ).collectConfigurationFlow<BottomNavigationFeatureConfig>()
            val stateInScope = `$this$factory`.getCoroutineScope().stateInScope(
                Reflection.factory,
                BottomNavigationFeatureConfig::class.java,
                config,
                kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly,
            )
            BottomNavigationUrlHandler(
                config = stateInScope,
                tabInfoProvider = `$this$factory`.get<com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider::class.java
                    ),
                    null,
                    null,
                )
            )
        }
        // Tenant change handler: it is built from the tenant host association provider alone, with
        // no configuration flow.
        11 -> TenantChangeUrlHandler(
            `$this$factory`.get<com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider::class.java
                ),
                null,
                null,
            )
        )
        // The scheme-dropping handler needs only the AppSchemeProvider.
        13 -> DropInternalAppSchemeUrlHandler(
            `$this$factory`.get<com.ralnenix.ogkit.base.AppSchemeProvider>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.base.AppSchemeProvider::class.java
                ),
                null,
                null,
            )
        )
        // ARUrlHandler is named by its full package path and takes the same single
        // AppSchemeProvider dependency as the scheme-dropping and custom tab handlers.
        14 -> com.ralnenix.ogkit.navigation.ARUrlHandler(
            `$this$factory`.get<com.ralnenix.ogkit.base.AppSchemeProvider>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.base.AppSchemeProvider::class.java
                ),
                null,
                null,
            )
        )
        // Session repository: it takes two configuration StateFlows (base URL and session
        // feature), the session, OkHttp client and Retrofit providers, and the coroutine scope.
        17 -> {
            val baseUrlConfig =
                `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                    ),
                    null,
                    null,
                ).collectConfigurationFlow<BaseUrlFeatureConfiguration>()
            val baseUrlStateInScope = `$this$factory`.getCoroutineScope().stateInScope(
                Reflection.factory,
                BaseUrlFeatureConfiguration::class.java,
                baseUrlConfig,
                kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly,
            )
            // The provider is requested by the concrete DefaultSessionProvider class, so the scope
            // needs a definition bound to that exact type, not only to an interface it implements.
            val defaultSessionProvider =
                `$this$factory`.get<com.ralnenix.ogkit.network.DefaultSessionProvider>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.network.DefaultSessionProvider::class.java
                    ),
                    null,
                    null,
                )
            val okHttpClientProvider =
                `$this$factory`.get<com.ralnenix.ogkit.network.OkHttpClientProvider>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.network.OkHttpClientProvider::class.java
                    ),
                    null,
                    null,
                )
            val retrofitProvider =
                `$this$factory`.get<com.ralnenix.ogkit.network.RetrofitProvider>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.network.RetrofitProvider::class.java
                    ),
                    null,
                    null,
                )
            val coroutineScope = `$this$factory`.getCoroutineScope()
            val sessionFeatureConfig =
                `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                    ),
                    null,
                    null,
                ).collectConfigurationFlow<SessionFeatureConfiguration>()
            // A third eager collector is started for this one repository, next to the base URL
            // collector above.
            val sessionFeatureConfigInScope = `$this$factory`.getCoroutineScope().stateInScope(
                Reflection.factory,
                SessionFeatureConfiguration::class.java,
                sessionFeatureConfig,
                kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly,
            )
            SessionRepository(
                baseUrlConfig = baseUrlStateInScope,
                sessionProvider = defaultSessionProvider,
                okHttpClientProvider = okHttpClientProvider,
                retrofitProvider = retrofitProvider,
                coroutineScope = coroutineScope,
                sessionFeatureConfig = sessionFeatureConfigInScope,
            )
        }
        // Builds a Retrofit from the RetrofitProvider in the scope; see createRetrofit.
        18 -> createRetrofit(`$this$factory`, it)
        // Inbox navigator: it wraps the app-wide Navigator together with the InboxUrls definition.
        0 -> InboxNavigator(
            navigator = `$this$factory`.get<com.ralnenix.ogkit.navigation.Navigator>(
                Reflection.factory.getOrCreateKotlinClass(com.ralnenix.ogkit.navigation.Navigator::class.java),
                null,
                null),
            urls = `$this$factory`.get(
                Reflection.factory.getOrCreateKotlinClass(
                    InboxUrls::class.java
                ), null, null)
        )
        // Inbox overview view model. This is the only branch that reads call parameters.
        // urlMappingConfig and inboxFeatureConfig are passed as plain Flows, so this branch starts
        // no collector for them.
        2 -> {
            // The caller must pass the start tenant key as the first parameter. elementAt reads
            // index 0 as a String, so a request with no parameters, or with a first value that is
            // not a String, cannot supply it.
            val startTenantKey = it.elementAt<String>(
                0,
                Reflection.factory.getOrCreateKotlinClass(kotlin.String::class.java)
            )
            val inboxRepo =
                `$this$factory`.get<com.ralnenix.ogkit.inbox.data.InboxRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(com.ralnenix.ogkit.inbox.data.InboxRepository::class.java),
                    null,
                    null,
                )
            val inboxNavigator =
                `$this$factory`.get<com.ralnenix.ogkit.inbox.ui.InboxNavigator>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.inbox.ui.InboxNavigator::class.java
                    ),
                    null,
                    null,
                )
            val pushRepo =
                `$this$factory`.get<com.ralnenix.ogkit.push.data.PushOptInRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.push.data.PushOptInRepository::class.java
                    ),
                    null,
                    null,
                )
            val urlMappingConfig =
                `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                    ),
                    null,
                    null,
                ).collectConfigurationFlow<UrlMappingFeatureConfig>()
            val navigator =
                `$this$factory`.get<com.ralnenix.ogkit.navigation.Navigator>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(com.ralnenix.ogkit.navigation.Navigator::class.java),
                    null,
                    null,
                )
            val trackingDealer =
                `$this$factory`.get<com.ralnenix.ogkit.tracking.api.TrackingDealer>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(com.ralnenix.ogkit.tracking.api.TrackingDealer::class.java),
                    null,
                    null,
                )
            val inboxFeatureConfig =
                `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                    ),
                    null,
                    null,
                ).collectConfigurationFlow<InboxFeatureConfig>()
            // The arguments are positional; the order, from inboxRepo through startTenantKey, must
            // match the InboxOverviewViewModel constructor.
            InboxOverviewViewModel(
                inboxRepo,
                inboxNavigator,
                pushRepo,
                urlMappingConfig,
                navigator,
                trackingDealer,
                inboxFeatureConfig,
                startTenantKey,
            )
        }
        // The custom tab handler needs only the AppSchemeProvider.
        3 -> DefaultCustomTabUrlHandler(
            `$this$factory`.get<com.ralnenix.ogkit.base.AppSchemeProvider>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.base.AppSchemeProvider::class.java
                ),
                null,
                null,
            )
        )
        // Built with no dependencies.
        5 -> com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider()
        // The only dependency is the coroutine scope from getCoroutineScope.
        7 -> TabInvalidatorImpl(`$this$factory`.getCoroutineScope())
        // Navigation view model with eight positional arguments: navigator, session repository,
        // asset tenants provider, tenant repository, base URL StateFlow (built inline with let),
        // tracking dealer, activity listener and deeplink listener. The order must match the
        // constructor.
        9 -> NavigationViewModel(
            `$this$factory`.get<com.ralnenix.ogkit.navigation.Navigator>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(com.ralnenix.ogkit.navigation.Navigator::class.java),
                null,
                null,
            ),
            `$this$factory`.get<com.ralnenix.ogkit.network.SessionRepository>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(com.ralnenix.ogkit.network.SessionRepository::class.java),
                null,
                null,
            ),
            `$this$factory`.get<com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider::class.java),
                null,
                null,
            ),
            `$this$factory`.get<com.ralnenix.ogkit.base.tenant.TenantRepository>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.base.tenant.TenantRepository::class.java
                ),
                null,
                null,
            ),
            `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java),
                null,
                null,
            ).collectConfigurationFlow<BaseUrlFeatureConfiguration>()
                .let { baseUrlConfig ->
                    `$this$factory`.getCoroutineScope().stateInScope(
                        Reflection.factory,
                        BaseUrlFeatureConfiguration::class.java,
                        baseUrlConfig,
                        kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly,
                    )
                },
            `$this$factory`.get<com.ralnenix.ogkit.tracking.api.TrackingDealer>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.tracking.api.TrackingDealer::class.java
                ),
                null,
                null,
            ),
            `$this$factory`.get<com.ralnenix.ogkit.base.ActivityListener>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.base.ActivityListener::class.java
                ),
                null,
                null,
            ),
            `$this$factory`.get<com.ralnenix.ogkit.navigation.DeeplinkListener>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.navigation.DeeplinkListener::class.java
                ),
                null,
                null,
            )
        )
        // Built with no dependencies.
        10 -> DeeplinkListenerImpl()
        // External web URL handler: it combines the tenant host association and app scheme
        // providers with StateFlows for the in-app browser and external browser configurations.
        12 -> {
            val tenantHostAssociationProvider =
                `$this$factory`.get<com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider::class.java
                    ),
                    null,
                    null,
                )
            val appSchemeProvider =
                `$this$factory`.get<com.ralnenix.ogkit.base.AppSchemeProvider>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.AppSchemeProvider::class.java
                    ),
                    null,
                    null,
                )
            val inAppBrowserConfig =
                `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                    ),
                    null,
                    null,
                ).collectConfigurationFlow<InAppBrowserFeatureConfiguration>()
            val inAppBrowserConfigInScope = `$this$factory`.getCoroutineScope().stateInScope(
                Reflection.factory,
                InAppBrowserFeatureConfiguration::class.java,
                inAppBrowserConfig,
                kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly,
            )
            val externalBrowserConfig =
                `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                    ),
                    null,
                    null,
                ).collectConfigurationFlow<ExternalBrowserFeatureConfiguration>()
            val externalBrowserConfigInScope =
                `$this$factory`.getCoroutineScope().stateInScope(
                    Reflection.factory,
                    ExternalBrowserFeatureConfiguration::class.java,
                    externalBrowserConfig,
                    kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly,
                )
            ExternalWebUrlHandler(
                tenantHostAssociationProvider = tenantHostAssociationProvider,
                appSchemeProvider = appSchemeProvider,
                inAppBrowserConfig = inAppBrowserConfigInScope,
                externalBrowserConfig = externalBrowserConfigInScope,
            )
        }
        // Built with no dependencies, like the session and header providers below.
        15 -> SslOkHttpConfigurator()
        // Basic auth interceptor contributor: the only input is the BasicAuthFeatureConfiguration,
        // kept current as an eagerly shared StateFlow.
        16 -> {
            val basicAuthConfig =
                `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                    kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                        com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                    ),
                    null,
                    null,
                ).collectConfigurationFlow<BasicAuthFeatureConfiguration>()
            BasicAuthNetworkInterceptorContributor(
                `$this$factory`.getCoroutineScope().stateInScope(
                    Reflection.factory,
                    BasicAuthFeatureConfiguration::class.java,
                    basicAuthConfig,
                    kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly))
        }
        19 -> DefaultSessionProvider()
        20 -> DefaultHeaderProvider()
        // CookieManager.getInstance returns the process-wide Android cookie manager, so every call
        // of this branch yields that same shared object.
        21 -> CookieManager.getInstance()
        // The cookie jar takes its CookieManager from the scope instead of calling getInstance
        // itself, so it uses whichever CookieManager definition the scope resolves.
        22 -> SyncedCookieJar(
            `$this$factory`.get<android.webkit.CookieManager>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    android.webkit.CookieManager::class.java
                ),
                null,
                null,
            )
        )
        // OkHttp's Authenticator.NONE returns no follow-up request, so a 401 challenge is not
        // retried with credentials.
        23 -> okhttp3.Authenticator.NONE
        24 -> OkHttpClientProvider()
        // Builds a RetrofitProvider; see createRetrofitProvider.
        25 -> createRetrofitProvider(`$this$factory`, it)
        // Onboarding state DataStore, built from the Android context and helpers that share one
        // OnboardingState.
        26 -> {
            // androidContext throws when the Koin application was started without an Android
            // context.
            val context = `$this$factory`.androidContext()
            // One OnboardingState(false) is shared by the serializer and the corruption handler
            // built below.
            val state = OnboardingState(false)
            val corruptionHandler = DrawResult(UtilsAwaitBlock(4, state))
            // Every run of this branch creates a new DataStore. DataStore allows only one active
            // instance per file in a process, so this definition must not be built twice for the
            // same file. With an empty migrations list, no data is transformed before the first
            // read.
            androidx.datastore.core.DataStoreFactory.create(
                serializer = zzad(27, state),
                corruptionHandler = corruptionHandler,
                migrations = emptyList(),
                produceFile = JsonDataStoreDefault4(context, 1),
            )
        }
        // Builds the onboarding repository; see createOnboardingRepository.
        27 -> createOnboardingRepository(`$this$factory`, it)
        // Builds the onboarding element catalog contributor; see createOnboardingElementCatalog.
        28 -> createOnboardingElementCatalog(`$this$factory`, it)
        else -> OnboardingSplashContributor(
            `$this$factory`.get<com.ralnenix.ogkit.onboarding.OnboardingRepository>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.onboarding.OnboardingRepository::class.java
                ),
                null,
                null,
            )
        )
    }

    // Reads a feature configuration, falling back to its alternative identifiers and finally to its default instance.
    private inline fun <reified T : FeatureConfiguration> ConfigurationRepository.collectConfigurationFlow(): Flow<T> {
        // createInstance needs a constructor whose parameters are all optional; a configuration
        // class without one throws here, before any flow exists. The instance supplies the primary
        // identifier and is also the final fallback value.
        val configuration = T::class.createInstance() as T
        // getAnnotationsByType returns an empty array when the class carries no
        // AlternativeFeatureId, and returns every one when several are repeated on it.
        val annotationsByType = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        // Looks up the primary identifier, decoding with the serializer for T taken from the
        // default Json serializers module. The resulting flow may emit null, which the steps below
        // replace.
        val orNull = getOrNull(configuration.identifier, Json.serializersModule.serializer<T>())
        // With no alternatives, only the primary flow is watched and each null becomes the default
        // instance.
        if (annotationsByType.isEmpty()) {
            return orNull.map { it ?: configuration }
        }
        // Builds one nullable flow per alternative identifier, in annotation order.
        val alternatives = annotationsByType.map { alternative ->
            getOrNull(alternative.identifier, Json.serializersModule.serializer<T>())
        }
        // reduce nests combine calls so that earlier identifiers win. With primary null, first
        // alternative X and second Y, combine(primary, first) gives X, and combining that with
        // second gives X ?: Y = X; the default appears only when all are null. combine emits
        // nothing until every flow in the chain has emitted at least once.
        return (listOf(orNull) + alternatives)
            .reduce { current, next -> combine(current, next) { value, fallback -> value ?: fallback } }
            .map { it ?: configuration }
    }

    // Shares a configuration flow in this scope, starting with a default instance of the configuration class.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> CoroutineScope.stateInScope(
        factory: ReflectionFactory,
        configurationClass: Class<T>,
        flow: Flow<T>,
        started: SharingStarted,
    ): StateFlow<T> =
        flow.stateIn(this, started, Room.createInstance(factory.getOrCreateKotlinClass(configurationClass)) as T)

    /**
     * Builds the RetrofitProvider from a base URL StateFlow and the OkHttpClientProvider in the
     * scope; the parameters holder is not read.
     */
    private fun createRetrofitProvider(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): RetrofitProvider {
        val baseUrlConfig =
            `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                ),
                null,
                null,
            ).collectConfigurationFlow<BaseUrlFeatureConfiguration>()
        // Each provider built this way starts its own eager base URL collector in the scope's
        // coroutine scope.
        val baseUrlStateInScope = `$this$factory`.getCoroutineScope().stateInScope(
            Reflection.factory,
            BaseUrlFeatureConfiguration::class.java,
            baseUrlConfig,
            kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly,
        )
        val okHttpClientProvider =
            `$this$factory`.get<com.ralnenix.ogkit.network.OkHttpClientProvider>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.network.OkHttpClientProvider::class.java
                ),
                null,
                null,
            )
        // Named arguments, so the provider gets the StateFlow, not the raw Flow, as its base URL
        // configuration.
        return RetrofitProvider(
            baseUrlConfig = baseUrlStateInScope,
            okHttpClientProvider = okHttpClientProvider
        )
    }

    /**
     * Onboarding repository: its configuration is passed as a plain Flow, without stateIn,
     * together with the DataStore registered under the onboarding_state qualifier.
     */
    private fun createOnboardingRepository(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): OnboardingRepository {
        val config =
            `$this$factory`.get<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.base.configuration.ConfigurationRepository::class.java
                ),
                null,
                null,
            ).collectConfigurationFlow<OnboardingFeatureConfig>()
        // The StringQualifier must match the name the DataStore definition was registered with.
        // The lookup class is DataStore without its type argument, so the qualifier alone tells
        // this DataStore apart from any other DataStore definition.
        val datastore =
            `$this$factory`.get<androidx.datastore.core.DataStore<com.ralnenix.ogkit.onboarding.OnboardingState>>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    androidx.datastore.core.DataStore::class.java
                ),
                org.koin.core.qualifier.StringQualifier("onboarding_state"),
                null,
            )
        return OnboardingRepository(
            config = config,
            datastore = datastore
        )
    }

    /**
     * Uses no scope lookups and no parameters; the contributor receives SplashViewModelLambda0(9)
     * as it stands.
     */
    private fun createOnboardingElementCatalog(
        `$this$factory`: Scope,
        it: ParametersHolder,
    ): OnboardingElementCatalogContributor {
        return OnboardingElementCatalogContributor(SplashViewModelLambda0(9))
    }

    /**
     * Builds a Retrofit instance on each call from the base URL and client exposed by the
     * RetrofitProvider definition.
     */
    private fun createRetrofit(`$this$factory`: Scope, it: ParametersHolder): Retrofit {
        val retrofitProvider =
            `$this$factory`.get<com.ralnenix.ogkit.network.RetrofitProvider>(
                kotlin.jvm.internal.Reflection.factory.getOrCreateKotlinClass(
                    com.ralnenix.ogkit.network.RetrofitProvider::class.java
                ),
                null,
                null,
            )
        // Retrofit throws IllegalArgumentException for a base URL whose path does not end in a
        // slash, so the value getApi returns must meet that rule. Responses are decoded with
        // lenientJson for the application/json media type, and requests use whatever client the
        // provider's okHttpClient property returns when this runs.
        return Retrofit.Builder()
            .baseUrl(UuidKt__UuidKt.getApi(retrofitProvider.baseUrl))
            .addConverterFactory(lenientJson.asConverterFactory("application/json".toMediaType()))
            .client(retrofitProvider.okHttpClientProvider.okHttpClient)
            .build()
    }
}
