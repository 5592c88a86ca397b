/*
 * Builds one dependency each time Koin resolves a definition: the id given to the constructor
 * picks a branch of a single when expression, that branch fetches its collaborators from the
 * passed Scope, and the new object is returned as Any. Many branches turn a feature configuration
 * class into a flow. They instantiate the class reflectively to read its identifier and
 * AlternativeFeatureId annotations, ask ConfigurationRepository for a flow for each id, fold those
 * flows into one, and wrap the result. Some branches hand that flow on cold; others convert it
 * with stateIn into an eagerly started StateFlow in the scope's coroutine scope, seeded with a
 * default-constructed configuration. Branches depend on each other only through scope lookups;
 * branch 9, for example, asks for types that branches 8, 5 and 2 construct.
 */
package com.ralnenix.ogkit.base

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.draw.DrawResult
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidContext
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.AllowedDomainsFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.CachingLocalDataSource
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider
import com.ralnenix.ogkit.base.tenant.EnvironmentToTenantDataStoreMigration
import com.ralnenix.ogkit.base.tenant.SystemLocaleTenantMapping
import com.ralnenix.ogkit.base.tenant.TenantConfigurationContributor
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.base.tenant.TenantIdLocalDataSource
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.TenantRepositoryImpl
import com.ralnenix.ogkit.checkout.CheckoutActivityViewModel
import com.ralnenix.ogkit.checkout.CheckoutFeatureConfig
import com.ralnenix.ogkit.checkout.CheckoutNavGraphContributor
import com.ralnenix.ogkit.checkout.CheckoutNavigator
import com.ralnenix.ogkit.checkout.CheckoutUrlHandler
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedCoordinator
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragmentViewModel
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.download.DownloadFeatureConfig
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.download.ui.DownloadNavGraphContributor
import com.ralnenix.ogkit.download.ui.DownloadUrlHandler
import com.ralnenix.ogkit.download.ui.DownloadViewModel
import com.ralnenix.ogkit.inbox.ConfigFlowInlined1
import com.ralnenix.ogkit.inbox.ConfigFlowInlined2
import com.ralnenix.ogkit.inbox.ConfigFlowInlined3
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.ralnenix.ogkit.inbox.data.AirshipInboxDataSource
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.inbox.nativeMessage.data.AirshipBodyDataSource
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageParser
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageRepository
import com.ralnenix.ogkit.inbox.ui.InboxElementCatalogContributor
import com.ralnenix.ogkit.inbox.ui.InboxMessageFragmentArgs
import com.ralnenix.ogkit.inbox.ui.InboxMessageViewModel
import com.ralnenix.ogkit.inbox.ui.InboxNavGraphContributor
import com.ralnenix.ogkit.inbox.ui.InboxUrls
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.splash.SplashViewModelLambda0
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel.ViewModelArgs
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies
import com.urbanairship.http.DefaultHttpClient
import com.urbanairship.remotedata.`RemoteData$payloadFlow$$inlined$map$1`
import org.koin.core.error.NoParameterFoundException
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import kotlin.reflect.jvm.internal.`KTypeImpl$$Lambda$1`
import kotlin.reflect.jvm.internal.impl.name.`FqNameUnsafe$1`
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import org.slf4j.helpers.NOPLoggerFactory
import kotlin.reflect.full.createInstance

// Koin definitions of the base, checkout, download and inbox modules, selected by id.
class BaseKoinModuleContributorLambda2(val id: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Koin passes in the resolving scope and the caller's parameters. The id fixed at
     * construction, not the parameters, chooses the branch. An id outside 0 to 28 is not rejected:
     * it falls through to the else branch and builds InboxUrls.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (id) {
            // Hands out the job owned by the application object rather than creating one, so every
            // consumer shares the same job. The application context must be a BaseApplication, or
            // the cast throws ClassCastException.
            0 -> {
                (androidContext(scope).applicationContext as BaseApplication).supervisorJob
            }
            1 -> {
                // Gets the CachingLocalDataSource from the scope at resolution time, so that
                // definition must be registered; otherwise Koin throws instead of returning a
                // repository.
                val source = scope.get<CachingLocalDataSource>()
                LocalStorageCachingRepository(source)
            }
            2 -> {
                // Android's Application extends ContextWrapper, so the cast holds when
                // androidContext is the application. The mapping receives the wrapped base
                // context, not the wrapper itself.
                val baseContext = (androidContext(scope) as ContextWrapper).baseContext
                val provider = scope.get<AssetsFilesTenantsProvider>()
                SystemLocaleTenantMapping(baseContext, provider)
            }
            3 -> {
                val provider = scope.get<AssetsFilesTenantsProvider>()
                val repository = scope.get<ConfigurationRepository>()
                // createInstance needs a constructor whose parameters are all optional, or it
                // throws IllegalArgumentException. The instance is used only for its identifier
                // and its class annotations, not as a value.
                val baseUrlConfiguration = BaseUrlFeatureConfiguration::class.createInstance() as FeatureConfiguration
                // getAnnotationsByType also collects repeated annotations and returns an empty
                // array when the class carries none. That empty case selects the single-flow
                // branch below.
                val baseUrlAlternativeIds = baseUrlConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                // The primary id is always requested, even when alternative ids exist, and its
                // flow always comes first in the fold below.
                val baseUrlOrNull = repository.getOrNull(baseUrlConfiguration.identifier, BaseUrlFeatureConfiguration.serializer())
                // With no alternative ids the repository flow is wrapped on its own, and no
                // combining step is involved.
                val baseUrlFlow: Flow<*> = if (baseUrlAlternativeIds.isEmpty()) {
                    ConfigFlowInlined1(baseUrlOrNull, baseUrlConfiguration, 2)
                } else {
                    // merge the primary flow with those of the alternative feature ids
                    val alternatives = ArrayList<Flow<*>>(baseUrlAlternativeIds.size)
                    // Alternatives are requested in the order the annotations are returned, and
                    // that order fixes their position in the fold.
                    for (alternativeId in baseUrlAlternativeIds) {
                        alternatives.add(repository.getOrNull(alternativeId.identifier, BaseUrlFeatureConfiguration.serializer()))
                    }
                    // reduce folds from the left, so with primary P and alternatives A1 and A2 the
                    // result is combine(combine(P, A1), A2). The list always holds the primary
                    // flow, so reduce never sees an empty list and cannot throw.
                    val combined = (listOf<Flow<*>>(baseUrlOrNull) + alternatives).reduce { acc, next ->
                        `RemoteData$payloadFlow$$inlined$map$1`(acc, next, ConfigFlowInlined2(3, null, 2), 4)
                    }
                    ConfigFlowInlined3(combined, baseUrlConfiguration, 2)
                }
                // SharingStarted.Eagerly starts collecting as soon as this definition runs and
                // keeps collecting for the life of the scope's coroutine scope. A freshly
                // constructed BaseUrlFeatureConfiguration is the value readers see until the first
                // emission.
                val baseUrlState = baseUrlFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())
                // The same lookup, fold and stateIn steps run again for the allowed-domains
                // configuration, with its own serializer and its own default instance.
                val allowedDomainsRepository = scope.get<ConfigurationRepository>()
                val allowedDomainsConfiguration = AllowedDomainsFeatureConfiguration::class.createInstance() as FeatureConfiguration
                val allowedDomainsAlternativeIds = allowedDomainsConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val allowedDomainsOrNull = allowedDomainsRepository.getOrNull(allowedDomainsConfiguration.identifier, AllowedDomainsFeatureConfiguration.serializer())
                val allowedDomainsFlow: Flow<*> = if (allowedDomainsAlternativeIds.isEmpty()) {
                    ConfigFlowInlined1(allowedDomainsOrNull, allowedDomainsConfiguration, 3)
                } else {
                    // merge the primary flow with those of the alternative feature ids
                    val alternatives = ArrayList<Flow<*>>(allowedDomainsAlternativeIds.size)
                    for (alternativeId in allowedDomainsAlternativeIds) {
                        alternatives.add(allowedDomainsRepository.getOrNull(alternativeId.identifier, AllowedDomainsFeatureConfiguration.serializer()))
                    }
                    val combined = (listOf<Flow<*>>(allowedDomainsOrNull) + alternatives).reduce { acc, next ->
                        `RemoteData$payloadFlow$$inlined$map$1`(acc, next, ConfigFlowInlined2(3, null, 3), 4)
                    }
                    ConfigFlowInlined3(combined, allowedDomainsConfiguration, 3)
                }
                // This second StateFlow is also started eagerly, so resolving this definition
                // starts two collectors.
                val allowedDomainsState = allowedDomainsFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, AllowedDomainsFeatureConfiguration::class.createInstance())
                val tenantRepository = scope.get<TenantRepository>()
                // The provider receives both configuration StateFlows as live holders, not
                // snapshots, so it always reads their current values. It also receives the tenants
                // provider and the tenant repository.
                TenantHostAssociationProvider(provider, baseUrlState, allowedDomainsState, tenantRepository)
            }
            4 -> {
                // Has no dependencies. Branches 19 and the else branch look up AppSchemeProvider
                // from the scope.
                DefaultAppSchemeProvider()
            }
            5 -> {
                // Reads tenants through the Android context and is looked up by branches 2, 3, 7
                // and 9.
                AssetsFilesTenantsProvider(androidContext(scope))
            }
            6 -> {
                // Builds a DataStore whose file name comes from the context and the name
                // "environment". Branch 7 uses the same string as the qualifier of the store it
                // migrates from.
                val context = androidContext(scope)
                val corruptionHandler = DrawResult(`FqNameUnsafe$1`(1))
                DataStoreFactory.create(DefaultHttpClient(7), corruptionHandler, emptyList(), produceFile = `KTypeImpl$$Lambda$1`(context, 1, "environment"))
            }
            7 -> {
                val context = androidContext(scope)
                // Same construction pattern as the environment store, but with a different
                // corruption handler argument and a different serializer.
                val corruptionHandler = DrawResult(`FqNameUnsafe$1`(2))
                val serializer = NOPLoggerFactory(7)
                // The migration reads the store qualified "environment" plus the tenants provider.
                // DataStore runs its migrations before the first read completes, so readers of the
                // tenant_id store only see migrated data.
                val migration = EnvironmentToTenantDataStoreMigration(scope.get(StringQualifier("environment")), scope.get<AssetsFilesTenantsProvider>())
                // The migration list has exactly one entry. The file is named "tenant_id", the
                // same string branch 8 uses as the lookup qualifier.
                DataStoreFactory.create(serializer, corruptionHandler, listOf(migration), produceFile = `KTypeImpl$$Lambda$1`(context, 1, "tenant_id"))
            }
            8 -> {
                // Looks up the store by the "tenant_id" qualifier rather than by type. This keeps
                // it apart from the "environment" store, whose lookup qualifier is a different
                // string.
                TenantIdLocalDataSource(scope.get(StringQualifier("tenant_id")))
            }
            9 -> {
                val source = scope.get<TenantIdLocalDataSource>()
                val provider = scope.get<AssetsFilesTenantsProvider>()
                val mapping = scope.get<SystemLocaleTenantMapping>()
                // Combines the stored tenant id, the tenants read from assets and the
                // system-locale mapping. It also receives the scope's coroutine scope for its own
                // background work.
                TenantRepositoryImpl(source, provider, mapping, scope.getCoroutineScope())
            }
            10 -> {
                // Exposes tenant data to configuration through the tenant repository. This creates
                // a dependency from configuration back onto branch 9's type.
                TenantConfigurationContributor(scope.get<TenantRepository>())
            }
            11 -> {
                // only one handler per implementing class
                val handlers = scope.getAll<CheckoutCompletedHandler>().distinctBy { it::class }
                CheckoutCompletedCoordinator(handlers)
            }
            12 -> {
                // The SavedStateHandle must be resolvable from this scope, or resolution fails
                // before the view model is built.
                val handle = scope.get<SavedStateHandle>()
                val checkoutNavigator = scope.get<CheckoutNavigator>()
                val coordinator = scope.get<CheckoutCompletedCoordinator>()
                val navigator = scope.get<Navigator>()
                val customerRepository = scope.get<CustomerRepository>()
                val dealer = scope.get<TrackingDealer>()
                val repository = scope.get<ConfigurationRepository>()
                // Checkout configuration is folded the same way as in branch 3. Here the result
                // stays a cold flow and is passed straight to the view model.
                val checkoutConfiguration = CheckoutFeatureConfig::class.createInstance() as FeatureConfiguration
                val checkoutAlternativeIds = checkoutConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val checkoutOrNull = repository.getOrNull(checkoutConfiguration.identifier, CheckoutFeatureConfig.serializer())
                val checkoutFlow: Flow<*> = if (checkoutAlternativeIds.isEmpty()) {
                    ConfigFlowInlined1(checkoutOrNull, checkoutConfiguration, 4)
                } else {
                    // merge the primary flow with those of the alternative feature ids
                    val alternatives = ArrayList<Flow<*>>(checkoutAlternativeIds.size)
                    for (alternativeId in checkoutAlternativeIds) {
                        alternatives.add(repository.getOrNull(alternativeId.identifier, CheckoutFeatureConfig.serializer()))
                    }
                    val combined = (listOf<Flow<*>>(checkoutOrNull) + alternatives).reduce { acc, next ->
                        `RemoteData$payloadFlow$$inlined$map$1`(acc, next, ConfigFlowInlined2(3, null, 4), 4)
                    }
                    ConfigFlowInlined3(combined, checkoutConfiguration, 4)
                }
                // A second configuration flow, for the base URL, is built in this same branch.
                // Each run of this branch creates a new eagerly started StateFlow, separate from
                // the one branch 3 creates.
                val baseUrlRepository = scope.get<ConfigurationRepository>()
                val baseUrlConfiguration = BaseUrlFeatureConfiguration::class.createInstance() as FeatureConfiguration
                val baseUrlAlternativeIds = baseUrlConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val baseUrlOrNull = baseUrlRepository.getOrNull(baseUrlConfiguration.identifier, BaseUrlFeatureConfiguration.serializer())
                val baseUrlFlow: Flow<*> = if (baseUrlAlternativeIds.isEmpty()) {
                    ConfigFlowInlined1(baseUrlOrNull, baseUrlConfiguration, 5)
                } else {
                    // merge the primary flow with those of the alternative feature ids
                    val alternatives = ArrayList<Flow<*>>(baseUrlAlternativeIds.size)
                    for (alternativeId in baseUrlAlternativeIds) {
                        alternatives.add(baseUrlRepository.getOrNull(alternativeId.identifier, BaseUrlFeatureConfiguration.serializer()))
                    }
                    val combined = (listOf<Flow<*>>(baseUrlOrNull) + alternatives).reduce { acc, next ->
                        `RemoteData$payloadFlow$$inlined$map$1`(acc, next, ConfigFlowInlined2(3, null, 5), 4)
                    }
                    ConfigFlowInlined3(combined, baseUrlConfiguration, 5)
                }
                val baseUrlState = baseUrlFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())
                // The view model receives checkout configuration as a cold flow, collected only
                // when the view model collects it. It receives the base URL as an already running
                // StateFlow.
                CheckoutActivityViewModel(handle, checkoutNavigator, coordinator, navigator, customerRepository, dealer, checkoutFlow, baseUrlState)
            }
            13 -> {
                val repository = scope.get<ConfigurationRepository>()
                val checkoutConfiguration = CheckoutFeatureConfig::class.createInstance() as FeatureConfiguration
                val checkoutAlternativeIds = checkoutConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val checkoutOrNull = repository.getOrNull(checkoutConfiguration.identifier, CheckoutFeatureConfig.serializer())
                val checkoutFlow: Flow<*> = if (checkoutAlternativeIds.isEmpty()) {
                    ConfigFlowInlined1(checkoutOrNull, checkoutConfiguration, 6)
                } else {
                    // merge the primary flow with those of the alternative feature ids
                    val alternatives = ArrayList<Flow<*>>(checkoutAlternativeIds.size)
                    for (alternativeId in checkoutAlternativeIds) {
                        alternatives.add(repository.getOrNull(alternativeId.identifier, CheckoutFeatureConfig.serializer()))
                    }
                    val combined = (listOf<Flow<*>>(checkoutOrNull) + alternatives).reduce { acc, next ->
                        `RemoteData$payloadFlow$$inlined$map$1`(acc, next, ConfigFlowInlined2(3, null, 6), 4)
                    }
                    ConfigFlowInlined3(combined, checkoutConfiguration, 6)
                }
                // Unlike branches 12 and 14, this branch turns checkout configuration into an
                // eagerly collected StateFlow. It is seeded with a default CheckoutFeatureConfig.
                val checkoutState = checkoutFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, CheckoutFeatureConfig::class.createInstance())
                val provider = scope.get<TenantHostAssociationProvider>()
                val baseUrlRepository = scope.get<ConfigurationRepository>()
                val baseUrlConfiguration = BaseUrlFeatureConfiguration::class.createInstance() as FeatureConfiguration
                val baseUrlAlternativeIds = baseUrlConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val baseUrlOrNull = baseUrlRepository.getOrNull(baseUrlConfiguration.identifier, BaseUrlFeatureConfiguration.serializer())
                val baseUrlFlow: Flow<*> = if (baseUrlAlternativeIds.isEmpty()) {
                    ConfigFlowInlined1(baseUrlOrNull, baseUrlConfiguration, 7)
                } else {
                    // merge the primary flow with those of the alternative feature ids
                    val alternatives = ArrayList<Flow<*>>(baseUrlAlternativeIds.size)
                    for (alternativeId in baseUrlAlternativeIds) {
                        alternatives.add(baseUrlRepository.getOrNull(alternativeId.identifier, BaseUrlFeatureConfiguration.serializer()))
                    }
                    val combined = (listOf<Flow<*>>(baseUrlOrNull) + alternatives).reduce { acc, next ->
                        `RemoteData$payloadFlow$$inlined$map$1`(acc, next, ConfigFlowInlined2(3, null, 7), 4)
                    }
                    ConfigFlowInlined3(combined, baseUrlConfiguration, 7)
                }
                val baseUrlState = baseUrlFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())
                // The navigator gets checkout and base URL state, plus the host association
                // provider from branch 3. Branches 12 and 14 look up this navigator in turn.
                CheckoutNavigator(checkoutState, provider, baseUrlState)
            }
            14 -> {
                // The caller must pass a ViewModelArgs parameter when resolving. If it is missing,
                // the NoParameterFoundException message names its fully qualified type.
                val args = parameters.getOrNull<ViewModelArgs>(ViewModelArgs::class)
                    ?: throw NoParameterFoundException("No value found for type '" + ViewModelArgs::class.getFullName() + "'")
                val repository = scope.get<ConfigurationRepository>()
                val checkoutConfiguration = CheckoutFeatureConfig::class.createInstance() as FeatureConfiguration
                val checkoutAlternativeIds = checkoutConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val checkoutOrNull = repository.getOrNull(checkoutConfiguration.identifier, CheckoutFeatureConfig.serializer())
                val checkoutFlow: Flow<*> = if (checkoutAlternativeIds.isEmpty()) {
                    ConfigFlowInlined1(checkoutOrNull, checkoutConfiguration, 8)
                } else {
                    // merge the primary flow with those of the alternative feature ids
                    val alternatives = ArrayList<Flow<*>>(checkoutAlternativeIds.size)
                    for (alternativeId in checkoutAlternativeIds) {
                        alternatives.add(repository.getOrNull(alternativeId.identifier, CheckoutFeatureConfig.serializer()))
                    }
                    val combined = (listOf<Flow<*>>(checkoutOrNull) + alternatives).reduce { acc, next ->
                        `RemoteData$payloadFlow$$inlined$map$1`(acc, next, ConfigFlowInlined2(3, null, 8), 4)
                    }
                    ConfigFlowInlined3(combined, checkoutConfiguration, 8)
                }
                // The shared web view model dependencies and the checkout navigator come from the
                // scope. The checkout configuration flow is built here and stays cold.
                val dependencies = scope.get<WebViewModelDependencies>()
                val navigator = scope.get<CheckoutNavigator>()
                CheckoutWebFragmentViewModel(args, checkoutFlow, dependencies, navigator)
            }
            15 -> {
                val repository = scope.get<ConfigurationRepository>()
                val checkoutConfiguration = CheckoutFeatureConfig::class.createInstance() as FeatureConfiguration
                val checkoutAlternativeIds = checkoutConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val checkoutOrNull = repository.getOrNull(checkoutConfiguration.identifier, CheckoutFeatureConfig.serializer())
                val checkoutFlow: Flow<*> = if (checkoutAlternativeIds.isEmpty()) {
                    ConfigFlowInlined1(checkoutOrNull, checkoutConfiguration, 9)
                } else {
                    // merge the primary flow with those of the alternative feature ids
                    val alternatives = ArrayList<Flow<*>>(checkoutAlternativeIds.size)
                    for (alternativeId in checkoutAlternativeIds) {
                        alternatives.add(repository.getOrNull(alternativeId.identifier, CheckoutFeatureConfig.serializer()))
                    }
                    val combined = (listOf<Flow<*>>(checkoutOrNull) + alternatives).reduce { acc, next ->
                        `RemoteData$payloadFlow$$inlined$map$1`(acc, next, ConfigFlowInlined2(3, null, 9), 4)
                    }
                    ConfigFlowInlined3(combined, checkoutConfiguration, 9)
                }
                // Eagerly collected checkout state, so the URL handler can read the latest
                // configuration synchronously through the StateFlow's value.
                val checkoutState = checkoutFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, CheckoutFeatureConfig::class.createInstance())
                CheckoutUrlHandler(checkoutState)
            }
            16 -> {
                // A contributor built with no arguments; each resolution constructs a new
                // instance.
                CheckoutNavGraphContributor()
            }
            17 -> {
                // Same as the checkout contributor: a new instance on every resolution, with no
                // dependencies.
                DownloadNavGraphContributor()
            }
            18 -> {
                val repository = scope.get<ConfigurationRepository>()
                val downloadConfiguration = DownloadFeatureConfig::class.createInstance() as FeatureConfiguration
                val downloadAlternativeIds = downloadConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val downloadOrNull = repository.getOrNull(downloadConfiguration.identifier, DownloadFeatureConfig.serializer())
                val downloadFlow: Flow<*> = if (downloadAlternativeIds.isEmpty()) {
                    ConfigFlowInlined1(downloadOrNull, downloadConfiguration, 10)
                } else {
                    // merge the primary flow with those of the alternative feature ids
                    val alternatives = ArrayList<Flow<*>>(downloadAlternativeIds.size)
                    for (alternativeId in downloadAlternativeIds) {
                        alternatives.add(repository.getOrNull(alternativeId.identifier, DownloadFeatureConfig.serializer()))
                    }
                    val combined = (listOf<Flow<*>>(downloadOrNull) + alternatives).reduce { acc, next ->
                        `RemoteData$payloadFlow$$inlined$map$1`(acc, next, ConfigFlowInlined2(3, null, 10), 4)
                    }
                    ConfigFlowInlined3(combined, downloadConfiguration, 10)
                }
                // Download configuration is held as an eagerly started StateFlow for the URL
                // handler. The same configuration stays a cold flow in branch 19.
                val downloadState = downloadFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, DownloadFeatureConfig::class.createInstance())
                val downloadRepository = scope.get<DownloadRepository>()
                DownloadUrlHandler(downloadState, downloadRepository)
            }
            19 -> {
                val sessionRepository = scope.get<SessionRepository>()
                // Fetches Context by type from the scope, where other branches use androidContext.
                // It therefore relies on a Context definition being resolvable.
                val context = scope.get<Context>()
                val repository = scope.get<ConfigurationRepository>()
                val downloadConfiguration = DownloadFeatureConfig::class.createInstance() as FeatureConfiguration
                val downloadAlternativeIds = downloadConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val downloadOrNull = repository.getOrNull(downloadConfiguration.identifier, DownloadFeatureConfig.serializer())
                val downloadFlow: Flow<*> = if (downloadAlternativeIds.isEmpty()) {
                    ConfigFlowInlined1(downloadOrNull, downloadConfiguration, 11)
                } else {
                    // merge the primary flow with those of the alternative feature ids
                    val alternatives = ArrayList<Flow<*>>(downloadAlternativeIds.size)
                    for (alternativeId in downloadAlternativeIds) {
                        alternatives.add(repository.getOrNull(alternativeId.identifier, DownloadFeatureConfig.serializer()))
                    }
                    val combined = (listOf<Flow<*>>(downloadOrNull) + alternatives).reduce { acc, next ->
                        `RemoteData$payloadFlow$$inlined$map$1`(acc, next, ConfigFlowInlined2(3, null, 11), 4)
                    }
                    ConfigFlowInlined3(combined, downloadConfiguration, 11)
                }
                // The repository receives the cold download configuration flow and the app scheme
                // provider built by branch 4's type.
                val provider = scope.get<AppSchemeProvider>()
                DownloadRepository(sessionRepository, context, downloadFlow, provider)
            }
            20 -> {
                // Parameters are read by position, so callers must pass two strings and then a
                // boolean in that order, for example parametersOf("a", "b", true).
                val first = parameters.elementAt<String>(0, String::class)
                val second = parameters.elementAt<String>(1, String::class)
                val flag = parameters.elementAt<Boolean>(2, Boolean::class)
                val repository = scope.get<DownloadRepository>()
                val navigator = scope.get<Navigator>()
                DownloadViewModel(repository, navigator, first, second, flag)
            }
            21 -> {
                // Only messageId and deepLink are taken from the navigation arguments. Their
                // absence as a whole raises NoParameterFoundException, just as in branch 14.
                val args = parameters.getOrNull<InboxMessageFragmentArgs>(InboxMessageFragmentArgs::class)
                    ?: throw NoParameterFoundException("No value found for type '" + InboxMessageFragmentArgs::class.getFullName() + "'")
                val messageId = args.messageId
                val deepLink = args.deepLink
                val inboxRepository = scope.get<InboxRepository>()
                val navigator = scope.get<Navigator>()
                val nativeMessageRepository = scope.get<NativeMessageRepository>()
                val repository = scope.get<ConfigurationRepository>()
                val inboxConfiguration = InboxFeatureConfig::class.createInstance() as FeatureConfiguration
                val inboxAlternativeIds = inboxConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val inboxOrNull = repository.getOrNull(inboxConfiguration.identifier, InboxFeatureConfig.serializer())
                val inboxFlow: Flow<*> = if (inboxAlternativeIds.isEmpty()) {
                    // Inbox configuration is folded here and kept as a cold flow for the message
                    // view model.
                    ConfigFlowInlined1(inboxOrNull, inboxConfiguration, 16)
                } else {
                    // merge the primary flow with those of the alternative feature ids
                    val alternatives = ArrayList<Flow<*>>(inboxAlternativeIds.size)
                    for (alternativeId in inboxAlternativeIds) {
                        alternatives.add(repository.getOrNull(alternativeId.identifier, InboxFeatureConfig.serializer()))
                    }
                    val combined = (listOf<Flow<*>>(inboxOrNull) + alternatives).reduce { acc, next ->
                        `RemoteData$payloadFlow$$inlined$map$1`(acc, next, ConfigFlowInlined2(3, null, 16), 4)
                    }
                    ConfigFlowInlined3(combined, inboxConfiguration, 16)
                }
                val dealer = scope.get<TrackingDealer>()
                // The constructor order is message id, deep link, repositories and navigator, the
                // configuration flow, then the tracking dealer.
                InboxMessageViewModel(messageId, deepLink, inboxRepository, navigator, nativeMessageRepository, inboxFlow, dealer)
            }
            22 -> {
                // A parser with no dependencies that branch 25 combines with the body data source.
                NativeMessageParser()
            }
            23 -> {
                val repository = scope.get<SessionRepository>()
                val provider = scope.get<AirshipProvider>()
                // Builds the message body source from the session and the Airship provider; branch
                // 25 looks it up.
                AirshipBodyDataSource(repository, provider)
            }
            24 -> {
                val provider = scope.get<AirshipProvider>()
                // The inbox source gets the scope's coroutine scope, so its work lives as long as
                // that scope.
                AirshipInboxDataSource(provider, scope.getCoroutineScope())
            }
            25 -> {
                val source = scope.get<AirshipBodyDataSource>()
                val parser = scope.get<NativeMessageParser>()
                // The native message repository pairs the body source from branch 23 with the
                // parser from branch 22.
                NativeMessageRepository(source, parser)
            }
            26 -> {
                // The catalog contributor is built with a new SplashViewModelLambda0(4) as its
                // only argument.
                InboxElementCatalogContributor(SplashViewModelLambda0(4))
            }
            27 -> {
                val source = scope.get<AirshipInboxDataSource>()
                val repository = scope.get<ConfigurationRepository>()
                val inboxConfiguration = InboxFeatureConfig::class.createInstance() as FeatureConfiguration
                val inboxAlternativeIds = inboxConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val inboxOrNull = repository.getOrNull(inboxConfiguration.identifier, InboxFeatureConfig.serializer())
                val inboxFlow: Flow<*> = if (inboxAlternativeIds.isEmpty()) {
                    // Inbox configuration is built the same way as in branch 21, but handed to the
                    // repository as a cold flow together with the scope's coroutine scope.
                    ConfigFlowInlined1(inboxOrNull, inboxConfiguration, 0)
                } else {
                    // merge the primary flow with those of the alternative feature ids
                    val alternatives = ArrayList<Flow<*>>(inboxAlternativeIds.size)
                    for (alternativeId in inboxAlternativeIds) {
                        alternatives.add(repository.getOrNull(alternativeId.identifier, InboxFeatureConfig.serializer()))
                    }
                    val combined = (listOf<Flow<*>>(inboxOrNull) + alternatives).reduce { acc, next ->
                        `RemoteData$payloadFlow$$inlined$map$1`(acc, next, ConfigFlowInlined2(3, null, 0), 4)
                    }
                    ConfigFlowInlined3(combined, inboxConfiguration, 0)
                }
                // The repository receives the Airship inbox source from branch 24's type, plus the
                // cold configuration flow.
                InboxRepository(source, inboxFlow, scope.getCoroutineScope())
            }
            28 -> {
                // A contributor with no dependencies, constructed anew on each resolution.
                InboxNavGraphContributor()
            }
            else -> {
                // Reached for id 29 and for every other id without its own branch. It builds
                // InboxUrls from the app scheme provider.
                InboxUrls(scope.get<AppSchemeProvider>())
            }
        }
    }
}
