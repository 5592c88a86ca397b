/*
 * Builds the app's shared dependencies on demand: each instance is a two-argument function whose
 * fixed classId picks the one object that invoke constructs, mostly from a Koin Scope passed as
 * the first argument. Most branches pull collaborators out of that scope by type or by name, so
 * the named DataStores "cache", "crash_report", "environment" and "tenant_id" and the tenant,
 * configuration and checkout objects must be resolvable in the same scope when a branch runs.
 * Several branches turn a feature configuration into a flow by reading a primary identifier plus
 * any alternative identifiers from ConfigurationRepository and falling back to a default instance.
 * Long-lived state flows are collected eagerly in the shared coroutine scope, while the checkout
 * activity view model gets a child job that it cancels when cleared.
 */
package com.ralnenix.ogkit.base

import android.app.Application
import android.content.ContextWrapper
import android.os.Bundle
import android.view.accessibility.AccessibilityManager

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.SavedStateHandle

import com.google.firebase.perf.FirebasePerformance
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.AllowedDomainsFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlWillChangeCallback
import com.ralnenix.ogkit.base.configuration.features.FirebaseCrashReportingFeatureConfiguration
import com.ralnenix.ogkit.base.firebase.CrashReportOptInState
import com.ralnenix.ogkit.base.firebase.FirebaseRepository
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.base.performance.FirebasePerformanceService
import com.ralnenix.ogkit.base.performance.LogPerformanceService
import com.ralnenix.ogkit.base.performance.Performance
import com.ralnenix.ogkit.base.performance.PerformanceService
import com.ralnenix.ogkit.base.resilience.CachingLocalDataSource
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider
import com.ralnenix.ogkit.base.tenant.DefaultUserFacingTenantsProvider
import com.ralnenix.ogkit.base.tenant.EnvironmentToTenantDataStoreMigration
import com.ralnenix.ogkit.base.tenant.SystemLocaleTenantMapping
import com.ralnenix.ogkit.base.tenant.TenantConfigurationContributor
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.base.tenant.TenantIdLocalDataSource
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.TenantRepositoryImpl
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivity
import com.ralnenix.ogkit.checkout.CheckoutActivityViewModel
import com.ralnenix.ogkit.checkout.CheckoutFeatureConfig
import com.ralnenix.ogkit.checkout.CheckoutNavigator
import com.ralnenix.ogkit.checkout.CheckoutUrlHandler
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedCoordinator
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragmentViewModel
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies

import java.io.InputStream
import java.io.OutputStream

import kotlin.reflect.full.createInstance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * classId is fixed per instance and selects one branch of invoke; every value outside 0 to 28,
 * negative ones included, falls into the last branch and builds a CheckoutUrlHandler.
 */
class BaseKoinModuleLambda(val classId: kotlin.Int) : (Any?, Any?) -> Any {
  /**
   * Branches that need collaborators cast the first argument to Scope; 2, 6, 7 and 9 ignore both
   * arguments, 24 uses only the second and 28 uses both. A null or wrongly typed argument fails at
   * the cast, before anything is built.
   */
  override fun invoke(first: Any?, second: Any?): Any {
    when (classId) {
      0 -> {
        val scope = first as Scope
        // Going through applicationContext yields the process-wide Application even when
        // androidContext is some other Context; the cast fails if that context is not an
        // Application.
        return scope.androidContext().applicationContext as Application
      }
      1 -> {
        val scope = first as Scope
        // distinctBy on the runtime class keeps the first instance of each class in getAll order,
        // so getAll returning [A1, B, A2] passes [A1, B]; a contributor or callback bound under
        // two definitions reaches the repository once.
        return ConfigurationRepository(
          scope.getAll<ConfigurationContributor>().distinctBy { it::class },
          scope.getAll<BaseUrlWillChangeCallback>().distinctBy { it::class },
          scope.getCoroutineScope(),
        )
      }
      2 -> {
        return DefaultAppCompatDelegateProvider()
      }
      3 -> {
        val scope = first as Scope
        return DefaultUserFacingTenantsProvider(scope.get<AssetsFilesTenantsProvider>())
      }
      4 -> {
        val scope = first as Scope
        // "accessibility" is the value of Context.ACCESSIBILITY_SERVICE; a null result from
        // getSystemService fails the non-null cast.
        return scope.androidContext().getSystemService("accessibility") as AccessibilityManager
      }
      5 -> {
        val scope = first as Scope
        // Services are deduplicated by class just like the configuration contributors, so the
        // Firebase and log services from branches 6 and 7 both stay if both are bound, being
        // different classes.
        return Performance(scope.getAll<PerformanceService>().distinctBy { it::class })
      }
      6 -> {
        // Makes sure Firebase Performance is set up before the service is used
        FirebasePerformance.getInstance()
        return FirebasePerformanceService()
      }
      7 -> {
        return LogPerformanceService()
      }
      8 -> {
        val scope = first as Scope
        val configurationRepository = scope.get<ConfigurationRepository>()
        // createInstance needs a constructor whose parameters are all optional; this default
        // instance supplies the identifier to look up and is also the fallback value when no
        // stored configuration exists.
        val configuration = FirebaseCrashReportingFeatureConfiguration::class.createInstance()
        // Repeated AlternativeFeatureId annotations come back in declaration order, or as an empty
        // array when the class has none, which selects the single-flow path below.
        val alternativeFeatureIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primaryFlow = configurationRepository.getOrNull(configuration.identifier, FirebaseCrashReportingFeatureConfiguration.serializer())
        // The primary configuration wins over the alternative ones, the default instance is the fallback
        val configFlow = if (alternativeFeatureIds.isEmpty()) {
          // Without alternatives, a null from the repository, meaning nothing stored under the
          // identifier, is replaced by the default instance.
          primaryFlow.map { it ?: configuration }
        } else {
          (listOf(primaryFlow) + alternativeFeatureIds.map { configurationRepository.getOrNull(it.identifier, FirebaseCrashReportingFeatureConfiguration.serializer()) })
            .reduce { acc, flow -> combine(acc, flow) { a, b -> a ?: b } }
            .map { it ?: configuration }
        }
        // With alternatives [A1, A2] the reduce builds combine(combine(P, A1), A2) keeping a ?: b,
        // so P null, A1 x and A2 y yields x, and all three null yields the default. combine emits
        // only after every source has emitted once, so until then readers see the initial value
        // given here; Eagerly starts collecting now and keeps collecting for the life of the
        // shared scope.
        val configStateFlow = configFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, FirebaseCrashReportingFeatureConfiguration::class.createInstance())
        // The repository gets the resolved state flow plus the crash_report DataStore built in
        // branch 12, looked up by that name.
        return FirebaseRepository(
          configStateFlow,
          scope.getCoroutineScope(),
          scope.get<DataStore<CrashReportOptInState>>(named("crash_report")),
        )
      }
      9 -> {
        return ActivityListener()
      }
      10 -> {
        val scope = first as Scope
        return NetworkStateRepository(scope.androidContext(), scope.getCoroutineScope())
      }
      11 -> {
        val scope = first as Scope
        // produceFile is called lazily by DataStore, and the file lands under the app's datastore
        // directory as "cache"; DataStore allows only one active instance per file in a process,
        // so this must stay a single definition that branch 13 looks up by name.
        return PreferenceDataStoreFactory.create(produceFile = {
          scope.androidContext().preferencesDataStoreFile("cache")
        })
      }
      12 -> {
        val scope = first as Scope
        val context = scope.androidContext()
        // One default instance is shared by defaultValue and the corruption handler, so a missing
        // file and a replaced corrupt file both read as the same state.
        val defaultState = CrashReportOptInState()
        return DataStoreFactory.create(
          serializer = object : Serializer<CrashReportOptInState> {
            override val defaultValue: CrashReportOptInState = defaultState

            // Reads the whole file as UTF-8 text and decodes it with the default Json
            // configuration, which rejects keys the class does not declare.
            override suspend fun readFrom(input: InputStream): CrashReportOptInState =
              Json.decodeFromString(CrashReportOptInState.serializer(), input.readBytes().decodeToString())

            // Writes the state back in the same UTF-8 JSON form that readFrom expects, so a value
            // round-trips through the file unchanged.
            override suspend fun writeTo(t: CrashReportOptInState, output: OutputStream) {
              output.write(Json.encodeToString(CrashReportOptInState.serializer(), t).encodeToByteArray())
            }
          },
          corruptionHandler = ReplaceFileCorruptionHandler { defaultState },
          migrations = emptyList(),
          produceFile = { context.dataStoreFile("crash_report") },
        )
      }
      13 -> {
        val scope = first as Scope
        // Wraps the preferences store registered as "cache" in branch 11.
        return CachingLocalDataSource(scope.get<DataStore<Preferences>>(named("cache")))
      }
      14 -> {
        val scope = first as Scope
        // The caching repository reaches storage only through the data source from branch 13.
        return LocalStorageCachingRepository(scope.get<CachingLocalDataSource>())
      }
      15 -> {
        val scope = first as Scope
        // The app context is cast to ContextWrapper to reach its baseContext; the cast fails for a
        // context that is not a wrapper.
        return SystemLocaleTenantMapping((scope.androidContext() as ContextWrapper).baseContext, scope.get<AssetsFilesTenantsProvider>())
      }
      16 -> {
        val scope = first as Scope
        val assetsFilesTenantsProvider = scope.get<AssetsFilesTenantsProvider>()

        val baseUrlRepository = scope.get<ConfigurationRepository>()
        val baseUrlConfiguration = BaseUrlFeatureConfiguration::class.createInstance()
        val baseUrlAlternativeIds = baseUrlConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val baseUrlPrimaryFlow = baseUrlRepository.getOrNull(baseUrlConfiguration.identifier, BaseUrlFeatureConfiguration.serializer())
        val baseUrlFlow = if (baseUrlAlternativeIds.isEmpty()) {
          baseUrlPrimaryFlow.map { it ?: baseUrlConfiguration }
        } else {
          (listOf(baseUrlPrimaryFlow) + baseUrlAlternativeIds.map { baseUrlRepository.getOrNull(it.identifier, BaseUrlFeatureConfiguration.serializer()) })
            .reduce { acc, flow -> combine(acc, flow) { a, b -> a ?: b } }
            .map { it ?: baseUrlConfiguration }
        }
        // Resolves the base URL configuration with the same primary, alternatives, then default
        // order as branch 8, collected eagerly in the shared scope.
        val baseUrlStateFlow = baseUrlFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())

        val allowedDomainsRepository = scope.get<ConfigurationRepository>()
        val allowedDomainsConfiguration = AllowedDomainsFeatureConfiguration::class.createInstance()
        val allowedDomainsAlternativeIds = allowedDomainsConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val allowedDomainsPrimaryFlow = allowedDomainsRepository.getOrNull(allowedDomainsConfiguration.identifier, AllowedDomainsFeatureConfiguration.serializer())
        val allowedDomainsFlow = if (allowedDomainsAlternativeIds.isEmpty()) {
          allowedDomainsPrimaryFlow.map { it ?: allowedDomainsConfiguration }
        } else {
          (listOf(allowedDomainsPrimaryFlow) + allowedDomainsAlternativeIds.map { allowedDomainsRepository.getOrNull(it.identifier, AllowedDomainsFeatureConfiguration.serializer()) })
            .reduce { acc, flow -> combine(acc, flow) { a, b -> a ?: b } }
            .map { it ?: allowedDomainsConfiguration }
        }
        // The allowed domains configuration follows the same lookup; both state flows start with
        // fresh default instances until their combined sources have emitted.
        val allowedDomainsStateFlow = allowedDomainsFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, AllowedDomainsFeatureConfiguration::class.createInstance())

        // TenantRepository is resolved last, so building this provider also builds the tenant
        // chain of branches 19 to 22 if not yet created.
        return TenantHostAssociationProvider(assetsFilesTenantsProvider, baseUrlStateFlow, allowedDomainsStateFlow, scope.get<TenantRepository>())
      }
      17 -> {
        val scope = first as Scope
        // Hands out the application's supervisorJob; the cast fails unless the application class
        // is BaseApplication.
        return (scope.androidContext().applicationContext as BaseApplication).supervisorJob
      }
      18 -> {
        val scope = first as Scope
        // Built from androidContext, and shared by branches 3, 15, 16, 20 and 22 through the
        // scope.
        return AssetsFilesTenantsProvider(scope.androidContext())
      }
      19 -> {
        val scope = first as Scope
        val context = scope.androidContext()
        // An empty JSON object is the value for a missing file and for a replaced corrupt one.
        val defaultEnvironment = JsonObject(emptyMap())
        return DataStoreFactory.create(
          serializer = object : Serializer<JsonObject> {
            override val defaultValue: JsonObject = defaultEnvironment

            // parseToJsonElement throws on malformed text, and jsonObject throws when the root is
            // not an object, for example a file holding [1].
            override suspend fun readFrom(input: InputStream): JsonObject =
              Json.parseToJsonElement(input.readBytes().decodeToString()).jsonObject

            // toString on a JsonObject yields compact JSON text, the same form readFrom parses.
            override suspend fun writeTo(t: JsonObject, output: OutputStream) {
              output.write(t.toString().encodeToByteArray())
            }
          },
          corruptionHandler = ReplaceFileCorruptionHandler { defaultEnvironment },
          migrations = emptyList(),
          produceFile = { context.dataStoreFile("environment") },
        )
      }
      20 -> {
        val scope = first as Scope
        val context = scope.androidContext()
        val defaultTenantId = JsonObject(emptyMap())
        // Same JSON object format as the environment store, kept as a separate serializer instance
        // for the tenant_id file.
        val serializer = object : Serializer<JsonObject> {
          override val defaultValue: JsonObject = defaultTenantId

          override suspend fun readFrom(input: InputStream): JsonObject =
            Json.parseToJsonElement(input.readBytes().decodeToString()).jsonObject

          override suspend fun writeTo(t: JsonObject, output: OutputStream) {
            output.write(t.toString().encodeToByteArray())
          }
        }
        val corruptionHandler = ReplaceFileCorruptionHandler { defaultTenantId }
        // The environment store from branch 19 and the assets provider feed the migration, so both
        // must be resolvable before the tenant_id store is built.
        val environmentDataStore = scope.get<DataStore<JsonObject>>(named("environment"))
        val assetsFilesTenantsProvider = scope.get<AssetsFilesTenantsProvider>()
        // DataStore runs the listed migration before the tenant_id store serves its first value,
        // letting the migration copy data from the environment file into the new one.
        return DataStoreFactory.create(
          serializer = serializer,
          corruptionHandler = corruptionHandler,
          migrations = listOf(EnvironmentToTenantDataStoreMigration(environmentDataStore, assetsFilesTenantsProvider)),
          produceFile = { context.dataStoreFile("tenant_id") },
        )
      }
      21 -> {
        val scope = first as Scope
        // Wraps the store registered as "tenant_id" in branch 20.
        return TenantIdLocalDataSource(scope.get<DataStore<JsonObject>>(named("tenant_id")))
      }
      22 -> {
        val scope = first as Scope
        // Combines the stored tenant id, the tenants from assets and the locale mapping, with the
        // shared coroutine scope for its own work.
        return TenantRepositoryImpl(scope.get<TenantIdLocalDataSource>(), scope.get<AssetsFilesTenantsProvider>(), scope.get<SystemLocaleTenantMapping>(), scope.getCoroutineScope())
      }
      23 -> {
        val scope = first as Scope
        // Contributes tenant data to ConfigurationRepository; branch 1 receives it only if it is
        // bound as a ConfigurationContributor.
        return TenantConfigurationContributor(scope.get<TenantRepository>())
      }
      24 -> {
        // Only the second argument is used here; the first is ignored.
        val tabs = second as BottomNavigationActivity.Tabs
        // Saves the navigation state of every tab under the tab's key
        val bundle = Bundle()
        for (entry in tabs.entries) {
          // putBundle replaces any value already stored under the same key, so each key keeps the
          // state of the last tab that used it.
          bundle.putBundle(entry.key, entry.value.controller.saveState())
        }
        return bundle
      }
      25 -> {
        val scope = first as Scope
        // Handlers are deduplicated by class before the coordinator receives them, keeping the
        // first of each class.
        return CheckoutCompletedCoordinator(scope.getAll<CheckoutCompletedHandler>().distinctBy { it::class })
      }
      26 -> {
        val scope = first as Scope
        // SavedStateHandle is resolved from the scope, so this branch only works in a scope that
        // provides one, such as a view model definition.
        val savedStateHandle = scope.get<SavedStateHandle>()
        val checkoutNavigator = scope.get<CheckoutNavigator>()
        val checkoutCompletedCoordinator = scope.get<CheckoutCompletedCoordinator>()
        val navigator = scope.get<Navigator>()
        val customerRepository = scope.get<CustomerRepository>()
        val trackingDealer = scope.get<TrackingDealer>()

        val checkoutRepository = scope.get<ConfigurationRepository>()
        val checkoutConfiguration = CheckoutFeatureConfig::class.createInstance()
        val checkoutAlternativeIds = checkoutConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val checkoutPrimaryFlow = checkoutRepository.getOrNull(checkoutConfiguration.identifier, CheckoutFeatureConfig.serializer())
        // The checkout configuration stays a cold flow here; each collector in the view model
        // subscribes to the repository on its own.
        val checkoutFlow = if (checkoutAlternativeIds.isEmpty()) {
          checkoutPrimaryFlow.map { it ?: checkoutConfiguration }
        } else {
          (listOf(checkoutPrimaryFlow) + checkoutAlternativeIds.map { checkoutRepository.getOrNull(it.identifier, CheckoutFeatureConfig.serializer()) })
            .reduce { acc, flow -> combine(acc, flow) { a, b -> a ?: b } }
            .map { it ?: checkoutConfiguration }
        }

        val baseUrlRepository = scope.get<ConfigurationRepository>()
        val baseUrlConfiguration = BaseUrlFeatureConfiguration::class.createInstance()
        val baseUrlAlternativeIds = baseUrlConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val baseUrlPrimaryFlow = baseUrlRepository.getOrNull(baseUrlConfiguration.identifier, BaseUrlFeatureConfiguration.serializer())
        val baseUrlFlow = if (baseUrlAlternativeIds.isEmpty()) {
          baseUrlPrimaryFlow.map { it ?: baseUrlConfiguration }
        } else {
          (listOf(baseUrlPrimaryFlow) + baseUrlAlternativeIds.map { baseUrlRepository.getOrNull(it.identifier, BaseUrlFeatureConfiguration.serializer()) })
            .reduce { acc, flow -> combine(acc, flow) { a, b -> a ?: b } }
            .map { it ?: baseUrlConfiguration }
        }
        // Each view model built here starts its own eager collection in a child of the shared
        // scope. That collection is cancelled when the view model is cleared.
        val viewModelJob = Job(scope.getCoroutineScope().coroutineContext[Job])
        // Adding viewModelJob to the shared context replaces its Job, so cancelling viewModelJob
        // stops only this collection, while cancelling the shared Job still cancels the child.
        val viewModelCollectionScope = CoroutineScope(scope.getCoroutineScope().coroutineContext + viewModelJob)
        val baseUrlStateFlow = baseUrlFlow.stateIn(viewModelCollectionScope, SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())

        // Both configurations are handed over: checkout as a cold flow, base URL as a state flow
        // starting with a fresh default.
        val viewModel = CheckoutActivityViewModel(savedStateHandle, checkoutNavigator, checkoutCompletedCoordinator, navigator, customerRepository, trackingDealer, checkoutFlow, baseUrlStateFlow)
        viewModel.addCloseable { viewModelJob.cancel() }
        return viewModel
      }
      27 -> {
        val scope = first as Scope
        val checkoutRepository = scope.get<ConfigurationRepository>()
        val checkoutConfiguration = CheckoutFeatureConfig::class.createInstance()
        val checkoutAlternativeIds = checkoutConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val checkoutPrimaryFlow = checkoutRepository.getOrNull(checkoutConfiguration.identifier, CheckoutFeatureConfig.serializer())
        val checkoutFlow = if (checkoutAlternativeIds.isEmpty()) {
          checkoutPrimaryFlow.map { it ?: checkoutConfiguration }
        } else {
          (listOf(checkoutPrimaryFlow) + checkoutAlternativeIds.map { checkoutRepository.getOrNull(it.identifier, CheckoutFeatureConfig.serializer()) })
            .reduce { acc, flow -> combine(acc, flow) { a, b -> a ?: b } }
            .map { it ?: checkoutConfiguration }
        }
        // Every CheckoutNavigator built here starts its own eager collection that lasts as long as
        // the shared scope.
        val checkoutStateFlow = checkoutFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, CheckoutFeatureConfig::class.createInstance())

        // The tenant host association from branch 16 is resolved between the two configuration
        // lookups.
        val tenantHostAssociationProvider = scope.get<TenantHostAssociationProvider>()

        val baseUrlRepository = scope.get<ConfigurationRepository>()
        val baseUrlConfiguration = BaseUrlFeatureConfiguration::class.createInstance()
        val baseUrlAlternativeIds = baseUrlConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val baseUrlPrimaryFlow = baseUrlRepository.getOrNull(baseUrlConfiguration.identifier, BaseUrlFeatureConfiguration.serializer())
        val baseUrlFlow = if (baseUrlAlternativeIds.isEmpty()) {
          baseUrlPrimaryFlow.map { it ?: baseUrlConfiguration }
        } else {
          (listOf(baseUrlPrimaryFlow) + baseUrlAlternativeIds.map { baseUrlRepository.getOrNull(it.identifier, BaseUrlFeatureConfiguration.serializer()) })
            .reduce { acc, flow -> combine(acc, flow) { a, b -> a ?: b } }
            .map { it ?: baseUrlConfiguration }
        }
        val baseUrlStateFlow = baseUrlFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())

        // The navigator reads both configurations as state flows, so it always has a current
        // value, the default until sources emit.
        return CheckoutNavigator(tenantHostAssociationProvider, checkoutStateFlow, baseUrlStateFlow)
      }
      28 -> {
        val scope = first as Scope
        val parameters = second as ParametersHolder
        // Koin looks the arguments up by type in the supplied parameters and fails resolution if
        // no ViewModelArgs was passed.
        val args = parameters.get<WebFragmentViewModel.ViewModelArgs>()

        val checkoutRepository = scope.get<ConfigurationRepository>()
        val checkoutConfiguration = CheckoutFeatureConfig::class.createInstance()
        val checkoutAlternativeIds = checkoutConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val checkoutPrimaryFlow = checkoutRepository.getOrNull(checkoutConfiguration.identifier, CheckoutFeatureConfig.serializer())
        val checkoutFlow = if (checkoutAlternativeIds.isEmpty()) {
          checkoutPrimaryFlow.map { it ?: checkoutConfiguration }
        } else {
          (listOf(checkoutPrimaryFlow) + checkoutAlternativeIds.map { checkoutRepository.getOrNull(it.identifier, CheckoutFeatureConfig.serializer()) })
            .reduce { acc, flow -> combine(acc, flow) { a, b -> a ?: b } }
            .map { it ?: checkoutConfiguration }
        }

        // The checkout flow is passed cold, while the web dependencies and the CheckoutNavigator
        // from branch 27 come from the scope.
        return CheckoutWebFragmentViewModel(args, checkoutFlow, scope.get<WebViewModelDependencies>(), scope.get<CheckoutNavigator>())
      }
      else -> {
        // Reached for every classId not matched above, with the checkout configuration resolved as
        // in the other checkout branches.
        val scope = first as Scope
        val checkoutRepository = scope.get<ConfigurationRepository>()
        val checkoutConfiguration = CheckoutFeatureConfig::class.createInstance()
        val checkoutAlternativeIds = checkoutConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val checkoutPrimaryFlow = checkoutRepository.getOrNull(checkoutConfiguration.identifier, CheckoutFeatureConfig.serializer())
        val checkoutFlow = if (checkoutAlternativeIds.isEmpty()) {
          checkoutPrimaryFlow.map { it ?: checkoutConfiguration }
        } else {
          (listOf(checkoutPrimaryFlow) + checkoutAlternativeIds.map { checkoutRepository.getOrNull(it.identifier, CheckoutFeatureConfig.serializer()) })
            .reduce { acc, flow -> combine(acc, flow) { a, b -> a ?: b } }
            .map { it ?: checkoutConfiguration }
        }
        // The handler receives a state flow collected eagerly in the shared scope, starting from a
        // fresh default instance built the same way as the fallback.
        return CheckoutUrlHandler(checkoutFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, CheckoutFeatureConfig::class.createInstance()))
      }
    }
  }
}
