/*
 * Builds the Koin module that wires the base library's services: crash-report opt-in, network
 * state, caching, tenant selection, configuration and performance tracing. Several data stores
 * share a type, so each is registered under a name qualifier, and every one of them is backed by
 * its own file. The tenant id store migrates from the environment store the first time it is read.
 * Configuration and performance each gather every instance bound to a shared type with getAll and
 * keep one instance per class.
 */
package com.ralnenix.ogkit.base

import android.content.Context
import android.content.ContextWrapper
import android.view.accessibility.AccessibilityManager
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.firebase.perf.FirebasePerformance
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.AllowedDomainsFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlWillChangeCallback
import com.ralnenix.ogkit.base.configuration.features.FirebaseCrashReportingFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.firebase.CrashReportOptInState
import com.ralnenix.ogkit.base.firebase.FirebaseRepository
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.base.performance.FirebasePerformanceService
import com.ralnenix.ogkit.base.performance.LogPerformanceService
import com.ralnenix.ogkit.base.performance.Performance
import com.ralnenix.ogkit.base.performance.PerformanceService
import com.ralnenix.ogkit.base.resilience.CachingLocalDataSource
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider
import com.ralnenix.ogkit.base.tenant.BaseTenantsFileConfigurationContributor
import com.ralnenix.ogkit.base.tenant.DefaultUserFacingTenantsProvider
import com.ralnenix.ogkit.base.tenant.EnvironmentToTenantDataStoreMigration
import com.ralnenix.ogkit.base.tenant.SystemLocaleTenantMapping
import com.ralnenix.ogkit.base.tenant.TenantConfigurationContributor
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.base.tenant.TenantIdLocalDataSource
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.TenantRepositoryImpl
import com.ralnenix.ogkit.printing.Printing
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Job
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/** Base module contributor for ogkit-base. */
class BaseKoinModuleContributor : KoinModuleContributor {
  /**
   * Each call builds a new Module, and Koin creates the singles lazily on first lookup, so a
   * definition may refer to one declared further down.
   */
  override fun module(): Module = module {
    factory { DefaultAppCompatDelegateProvider() }
    // The opt-in store comes from the "crash_report" definition below, whose handler replaces a
    // corrupt file with a default state.
    single {
      FirebaseRepository(
        getConfigStateFlow<FirebaseCrashReportingFeatureConfiguration>(),
        getCoroutineScope(),
        get(named("crash_report")),
      )
    }
    single { ActivityListener() }
    // A factory, so every injection gets a new Printing.
    factory { Printing(get(), get()) }
    single { NetworkStateRepository(androidContext(), getCoroutineScope()) }
    // Both preference stores have the same type, so without the "cache" and
    // "coolDownAppReviewPermission" qualifiers their definitions would clash.
    single(named("cache")) { PreferenceDataStoreFactory.create(produceFile = cacheDataStoreFile()) }
    single(named("coolDownAppReviewPermission")) {
      PreferenceDataStoreFactory.create(produceFile = coolDownAppReviewDataStoreFile())
    }
    // When readCrashReportOptInState fails to decode the file, it throws CorruptionException, and
    // the handler then rewrites the file with CrashReportOptInState().
    single<DataStore<CrashReportOptInState>>(named("crash_report")) {
      DataStoreFactory.create(
        serializer = CrashReportOptInStateSerializer,
        corruptionHandler = ReplaceFileCorruptionHandler { CrashReportOptInState() },
        produceFile = { androidContext().dataStoreFile("crash_report") },
      )
    }
    single { CachingLocalDataSource(get(named("cache"))) }
    factory { LocalStorageCachingRepository(get()) }
    // The mapping gets the context that Koin's context wrapper wraps.
    factory { SystemLocaleTenantMapping((androidContext() as ContextWrapper).baseContext, get()) }
    factory {
      TenantHostAssociationProvider(
        get(),
        getConfigStateFlow<BaseUrlFeatureConfiguration>(),
        getConfigStateFlow<AllowedDomainsFeatureConfiguration>(),
        get(),
      )
    }
    // Every coroutine scope of the Koin definitions runs on this job.
    single<Job>(named(BaseApplication.APPLICATION_JOB)) {
      (androidContext().applicationContext as BaseApplication).supervisorJob
    }
    single { AssetsFilesTenantsProvider(androidContext()) }
    // A corrupt environment file is reset to null rather than failing the read.
    single<DataStore<String?>>(named("environment")) {
      DataStoreFactory.create(
        serializer = LocalJsonStringSerializer,
        corruptionHandler = ReplaceFileCorruptionHandler<String?> { null },
        produceFile = { androidContext().dataStoreFile("environment") },
      )
    }
    // The migration from the environment store runs before the first read of the tenant id.
    single<DataStore<String?>>(named("tenant_id")) {
      // The second argument of the migration is resolved by type from this module.
      DataStoreFactory.create(
        serializer = LocalJsonStringSerializer,
        corruptionHandler = ReplaceFileCorruptionHandler<String?> { null },
        migrations = listOf(EnvironmentToTenantDataStoreMigration(get(named("environment")), get())),
        produceFile = { androidContext().dataStoreFile("tenant_id") },
      )
    }
    single { TenantIdLocalDataSource(get(named("tenant_id"))) }
    single<TenantRepository> { TenantRepositoryImpl(get(), get(), get(), getCoroutineScope()) }
    // The bind lets getAll<ConfigurationContributor>() in ConfigurationRepository find this
    // single, and the one on the next line as well.
    single { TenantConfigurationContributor(get()) } bind ConfigurationContributor::class
    single { BaseTenantsFileConfigurationContributor(androidContext()) } bind ConfigurationContributor::class
    // keeps only one contributor and one callback per class
    single {
      // distinctBy keeps the first instance that getAll returns for each class, so a second bound
      // instance of the same class is dropped.
      ConfigurationRepository(
        getAll<ConfigurationContributor>().distinctBy { it::class },
        getAll<BaseUrlWillChangeCallback>().distinctBy { it::class },
        getCoroutineScope(),
      )
    }
    single { DefaultUserFacingTenantsProvider(get()) }
    single { androidContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager }
    single<AppSchemeProvider> { DefaultAppSchemeProvider() }
    // keeps only one service per class
    single { Performance(getAll<PerformanceService>().distinctBy { it::class }) }
    // The factory is bound to PerformanceService, so it is one of the services that Performance
    // collects.
    factory {
      // Firebase Performance is set up before the service is used.
      FirebasePerformance.getInstance()
      FirebasePerformanceService()
    } bind PerformanceService::class
    factory { LogPerformanceService() } bind PerformanceService::class
  }

  // Keeps a nullable string as JSON in its data store file.
  private object LocalJsonStringSerializer : Serializer<String?> {
    /**
     * A store with no file yet reads as null.
     */
    override val defaultValue: String? = null

    /**
     * Bad JSON comes back as CorruptionException, so the store's handler resets the value to null.
     */
    override suspend fun readFrom(input: InputStream): String? =
      readLocalJsonString14(input as FileInputStream)

    /**
     * A null value is written as the literal null, and the string de is written as the quoted
     * "de".
     */
    override suspend fun writeTo(t: String?, output: OutputStream) {
      writeLocalJsonString14(t, output)
    }
  }

  // Keeps the crash report opt-in state as JSON in its data store file.
  private object CrashReportOptInStateSerializer : Serializer<CrashReportOptInState> {
    /**
     * This state is used while no crash_report file exists.
     */
    override val defaultValue: CrashReportOptInState = CrashReportOptInState()

    override suspend fun readFrom(input: InputStream): CrashReportOptInState =
      readCrashReportOptInState(input as FileInputStream)

    override suspend fun writeTo(t: CrashReportOptInState, output: OutputStream) {
      OptInStateWriter(t, output).write()
    }
  }

  companion object
}
