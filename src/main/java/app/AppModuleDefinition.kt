/*
 * Builds the objects behind a set of Koin definitions. Each Function2 instance handles one
 * definition, and the index given to its constructor picks which branch of invoke runs. The
 * receiver is treated as the Koin Scope and the argument as definition parameters. Most branches
 * resolve their dependencies from the scope and construct one object. Several first turn a feature
 * configuration from ConfigurationRepository into a flow that falls back through alternative
 * identifiers to a default instance. Some branches also start flow collections in the scope's
 * coroutine scope before returning, so that work keeps running until that coroutine scope is
 * cancelled.
 */
package app

import android.content.Context

import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.okio.OkioStorage
import androidx.room.`TransactionElement$Key`
import androidx.transition.`Transition$1`
import androidx.work.impl.StartStopTokens

import org.koin.android.ext.koin.androidApplication
import app.theme.BpxThemeConfiguration

import com.google.android.gms.dynamite.zzj
import com.ralnenix.appkit.base.file.AndroidFileSystem
import com.ralnenix.appkit.deals.OGDealsImpl
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.data.DealsNetworkDataSource
import com.ralnenix.appkit.deals.data.DealsRepositoryImpl
import com.ralnenix.appkit.tracking.OGTrackingDealer
import com.ralnenix.appkit.tracking.OGTrackingImpl
import com.ralnenix.appkit.tracking.config.OGConfigDispatcher
import com.ralnenix.appkit.tracking.consent.OGTrackingConsent
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentLocalDataSource
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentState
import com.ralnenix.appkit.tracking.log.ConfigureLoggingCollector
import com.ralnenix.appkit.tracking.overlays.OverlayHandler
import com.ralnenix.appkit.tracking.overlays.ScreenOverlayTrackingDealerEvents
import com.ralnenix.appkit.tracking.overlays.ScreenOverlayTrackingEnabledChanges
import com.ralnenix.appkit.tracking.overlays.ScreenOverlayTrackingOverlayEvents
import com.ralnenix.appkit.tracking.util.FragmentDialogOverlayObserver
import com.ralnenix.blossom.account.AccountFeatureConfiguration
import com.ralnenix.blossom.account.AccountNavGraphContributor
import com.ralnenix.blossom.account.api.ServiceNavigationEntriesApiDataSource
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepositoryImpl
import com.ralnenix.blossom.account.navigation.ApiServiceEntryToUiServiceEntryConverter
import com.ralnenix.blossom.account.navigation.ConfigBottomEntriesContributor
import com.ralnenix.blossom.account.navigation.ConfigTopEntriesContributor
import com.ralnenix.blossom.account.navigation.RemoteEntriesContributor
import com.ralnenix.blossom.account.navigation.ServiceEntriesContributor
import com.ralnenix.blossom.account.navigation.StaticEntriesContributor
import com.ralnenix.blossom.adjust.AdjustTrackingIdsRepository
import com.ralnenix.blossom.airship.AirshipPushProvider
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.OptCookieManager
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.CachingRepository
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.network.SessionRepository
import com.urbanairship.remotedata.`RemoteData$1$invokeSuspend$$inlined$mapNotNull$1`
import com.urbanairship.remotedata.`RemoteData$payloadFlow$$inlined$filter$1`

import com.ralnenix.ogkit.base.koin.getCoroutineScope

import kotlin.reflect.jvm.internal.`KTypeParameterImpl$$Lambda$0`

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.`FlowKt__MergeKt$flatMapMerge$$inlined$map$1`
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json

import okhttp3.internal.http2.Http2Connection

import okio.FileSystem

import org.koin.core.scope.Scope
import kotlin.reflect.full.createInstance

/**
 * Koin definitions of the app; [classId] selects which definition is built.
 */
class AppModuleDefinition(private val classId: Int) : Function2<Any?, Any?, Any?> {

  /**
   * Each call runs exactly one branch, chosen by classId. The receiver is cast to Scope only
   * inside the branches that need it, so a non-Scope receiver fails there with ClassCastException.
   * Branches 1, 2, 4, 5, 8 and 28 ignore both arguments. Only branches 11 and 12 read the
   * argument.
   */
  override fun invoke(receiver: Any?, argument: Any?): Any? {
    // Any classId outside 0 to 28, negative values included, falls through to the else branch that
    // builds the navigation entry repository.
    when (classId) {
      0 -> {
        val scope = receiver as Scope
        val configuration = scope.get<BuildConfiguration>()
        val tokenSafe = scope.get<TokenSafe>()
        return AppStoreSecretsInTokenSafe(configuration, tokenSafe)
      }
      1 -> {
        return AppBuildConfiguration()
      }
      2 -> {
        return OptCookieManager()
      }
      3 -> {
        val scope = receiver as Scope
        val cookieManager = scope.get<OptCookieManager>()
        val tenantRepository = scope.get<TenantRepository>()
        val adjustTrackingIdsRepository = scope.get<AdjustTrackingIdsRepository>()
        val configurationRepository = scope.get<ConfigurationRepository>()
        // createInstance needs a constructor whose parameters are all optional, and it throws
        // otherwise. This instance supplies the primary identifier and is also the value emitted
        // whenever no stored configuration is found.
        val baseUrlDefault = BaseUrlFeatureConfiguration::class.createInstance()
        // Reads every AlternativeFeatureId annotation on the runtime class, so each repeated
        // annotation adds one more identifier to try. An empty array means only the primary
        // identifier is looked up.
        val alternativeIds = baseUrlDefault.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        // getOrNull gives a flow of nullable values, where null means nothing usable is stored
        // under that identifier for this serializer.
        val primary = configurationRepository.getOrNull(baseUrlDefault.identifier,
            BaseUrlFeatureConfiguration.serializer())
        // Fallback order is the primary first, then the alternatives in annotation order. reduce
        // nests combine calls left to right, and each one keeps the first non-null value. Example:
        // primary null, first alternative A, second alternative B gives A; all three null gives
        // baseUrlDefault. combine emits only once every flow has emitted at least once, so one
        // silent source holds back the whole chain.
        val baseUrlFlow = if (alternativeIds.isEmpty()) {
          primary.map { it ?: baseUrlDefault }
        } else {
          // Presized to the annotation count, since exactly one flow is added per alternative
          // identifier.
          val alternatives = ArrayList<Flow<BaseUrlFeatureConfiguration?>>(alternativeIds.size)
          for (id in alternativeIds) {
            alternatives.add(configurationRepository.getOrNull(id.identifier,
                BaseUrlFeatureConfiguration.serializer()))
          }
          (listOf(primary) + alternatives)
              .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
              .map { it ?: baseUrlDefault }
        }
        // Eagerly starts collecting at once in the scope's coroutine scope and keeps the StateFlow
        // current. Until the first combined value arrives, readers see a second freshly created
        // default instance, not baseUrlDefault itself.
        val baseUrlConfiguration = baseUrlFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly,
            BaseUrlFeatureConfiguration::class.createInstance())
        val applicationScope = scope.getCoroutineScope()
        val airshipPushProvider = scope.get<AirshipPushProvider>()
        return ProvideAppIdsCookie(cookieManager, tenantRepository, adjustTrackingIdsRepository,
            baseUrlConfiguration, applicationScope, airshipPushProvider)
      }
      4 -> {
        return BpxThemeConfiguration()
      }
      5 -> {
        // A null parent makes this a root job. Because it is a SupervisorJob, the failure of one
        // child cancels neither its siblings nor the job itself.
        return SupervisorJob(parent = null,)
      }
      6 -> {
        val scope = receiver as Scope
        // The scope's context holds only the Job resolved from Koin and no dispatcher, so
        // coroutines launched in it without their own dispatcher run on Dispatchers.Default.
        return CoroutineScope(context = scope.get<Job>())
      }
      7 -> {
        val scope = receiver as Scope
        val configProvider = scope.get<DealsConfigProvider>()
        val repository = scope.get<DealsRepositoryImpl>()
        return OGDealsImpl(configProvider, repository)
      }
      8 -> {
        return DealsConfigProvider()
      }
      9 -> {
        val scope = receiver as Scope
        val configProvider = scope.get<DealsConfigProvider>()
        val networkDataSource = scope.get<DealsNetworkDataSource>()
        return DealsRepositoryImpl(configProvider, networkDataSource)
      }
      10 -> {
        val scope = receiver as Scope
        // The network data source receives only the config provider; nothing else is passed in
        // here.
        return DealsNetworkDataSource(scope.get<DealsConfigProvider>())
      }
      11 -> {
        // Takes the first parameter as a String and drops at most one trailing "s". For example,
        // "deals" becomes "deal", "ss" becomes "s" and "class" becomes "clas", while a string
        // without the suffix comes back unchanged. An empty list throws NoSuchElementException,
        // and a non-String first element throws ClassCastException.
        return ((argument as List<*>).first() as String).removeSuffix(suffix = "s")
      }
      // Same transformation as branch 11: "items" gives "item", and "item" stays "item".
      12 -> {
        return ((argument as List<*>).first() as String).removeSuffix(suffix = "s")
      }
      13 -> {
        val scope = receiver as Scope
        val coroutineScope = scope.getCoroutineScope()
        val localDataSource = scope.get<OGTrackingConsentLocalDataSource>()
        return OGTrackingConsent(coroutineScope, localDataSource)
      }
      14 -> {
        val scope = receiver as Scope
        val configState = scope.get<OGConfigDispatcher>().configState
        val configValue = `RemoteData$1$invokeSuspend$$inlined$mapNotNull$1`(configState, 2)
        val consent = scope.get<OGTrackingConsent>()
        val coroutineScope = scope.getCoroutineScope()
        return OGTrackingDealer(configValue, consent, coroutineScope)
      }
      15 -> {
        val scope = receiver as Scope
        val consent = scope.get<OGTrackingConsent>()
        val dealer = scope.get<OGTrackingDealer>()
        val configDispatcher = scope.get<OGConfigDispatcher>()
        return OGTrackingImpl(consent, dealer, configDispatcher)
      }
      16 -> {
        val scope = receiver as Scope
        // This state, with an empty map and false, is handed to the serializer below and is the
        // only default value given to the DataStore setup.
        val defaultState = OGTrackingConsentState(emptyMap(), false)
        val fileSystem = scope.get<AndroidFileSystem>()
        val serializer = StartStopTokens(defaultState, 19, Json)
        // File I/O goes through Okio's FileSystem.SYSTEM. The AndroidFileSystem resolved from Koin
        // reaches the storage only through the lambda passed last.
        val storage = OkioStorage(FileSystem.SYSTEM, serializer, `KTypeParameterImpl$$Lambda$0`(1, fileSystem))
        // Every call of this branch creates a new scope running on Dispatchers.IO under its own
        // SupervisorJob. It is therefore not cancelled together with the Koin-provided coroutine
        // scope. DataStore allows only one active instance per file, so this definition must be
        // created only once per file.
        val dataStoreScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val corruptionHandler = `TransactionElement$Key`(4)
        // The migration list is empty, so the initializer runs no data migration before the first
        // read.
        val initTasks = listOf(DataMigrationInitializer.getInitializer<OGTrackingConsentState>(emptyList()))
        // Arguments are passed in this order: storage, init tasks, corruption handler, scope. The
        // resulting store is then wrapped in the consent local data source.
        val dataStore = DataStoreImpl(storage, initTasks, corruptionHandler, dataStoreScope)
        return OGTrackingConsentLocalDataSource(dataStore)
      }
      17 -> {
        val scope = receiver as Scope
        val coroutineScope = scope.getCoroutineScope()
        val configState = scope.get<OGConfigDispatcher>().configState
        val loggingConfig = `RemoteData$1$invokeSuspend$$inlined$mapNotNull$1`(configState, 3)
        val logging = zzj(1)
        val collector = ConfigureLoggingCollector(logging, null)
        // The collection starts before the method returns, so the collector built around the
        // returned object runs for each value derived from configState while coroutineScope lives.
        // The Job from launchIn is not kept, so only cancelling that scope stops it.
        `FlowKt__MergeKt$flatMapMerge$$inlined$map$1`(loggingConfig, 19, collector).launchIn(coroutineScope)
        return logging
      }
      18 -> {
        val scope = receiver as Scope
        // OverlayHandler receives only a coroutine scope. Branches 19 and 21 both resolve it
        // again, and branch 19 collects its event flow.
        return OverlayHandler(scope.getCoroutineScope())
      }
      19 -> {
        val scope = receiver as Scope
        val overlayHandler = scope.get<OverlayHandler>()
        val configState = scope.get<OGConfigDispatcher>().configState
        val enabledFlow = `RemoteData$1$invokeSuspend$$inlined$mapNotNull$1`(configState, 1)
        val dealer = scope.get<OGTrackingDealer>()
        // getOrNull lets this definition build even without a FragmentDialogOverlayObserver
        // binding, in which case null is stored.
        val overlayObserver = scope.getOrNull<FragmentDialogOverlayObserver>()
        val coroutineScope = scope.getCoroutineScope()
        val tracking = Http2Connection.Builder()
        tracking.taskRunner = dealer
        tracking.socket = overlayObserver
        tracking.source = coroutineScope
        // enabled starts at false and is kept current eagerly. It is created before the
        // collections below, so the third collection watches the same StateFlow that is stored on
        // the builder.
        val enabled = enabledFlow.stateIn(coroutineScope, SharingStarted.Eagerly, false)
        tracking.sink = enabled
        tracking.listener = ArrayList<Any?>()
        // Three collections start on coroutineScope, and each gets the same tracking object:
        // OverlayHandler events, the dealer's filtered events, and changes of the enabled state.
        // They run independently, so there is no fixed ordering between values coming from
        // different flows.
        `FlowKt__MergeKt$flatMapMerge$$inlined$map$1`(overlayHandler.event, 19,
            ScreenOverlayTrackingOverlayEvents(tracking, null)).launchIn(coroutineScope)
        val dealerEvents = `RemoteData$payloadFlow$$inlined$filter$1`(dealer.events, 1)
        `FlowKt__MergeKt$flatMapMerge$$inlined$map$1`(dealerEvents, 19,
            ScreenOverlayTrackingDealerEvents(tracking, null)).launchIn(coroutineScope)
        `FlowKt__MergeKt$flatMapMerge$$inlined$map$1`(enabled, 19,
            ScreenOverlayTrackingEnabledChanges(tracking, null)).launchIn(coroutineScope)
        // The object is returned already wired up and being fed by the three collections. None of
        // their Jobs is returned, so they stop only when coroutineScope is cancelled.
        return tracking
      }
      20 -> {
        val scope = receiver as Scope
        // The Context comes from the scope, so the Koin application must have an Android context
        // registered.
        return AndroidFileSystem(scope.get<Context>())
      }
      21 -> {
        val scope = receiver as Scope
        // androidApplication fails if Koin was started without an Android context. The observer is
        // built from the same OverlayHandler binding whose events branch 19 collects.
        val application = scope.androidApplication()
        val overlayHandler = scope.get<OverlayHandler>()
        return FragmentDialogOverlayObserver(application, overlayHandler)
      }
      22 -> {
        val scope = receiver as Scope
        scope.androidApplication()
        scope.get<AndroidFileSystem>()
        return `Transition$1`(1)
      }
      23 -> {
        val scope = receiver as Scope
        val sessionRepository = scope.get<SessionRepository>()
        val configurationRepository = scope.get<ConfigurationRepository>()
        // Same primary-then-alternatives fallback as branch 3, applied to
        // AccountFeatureConfiguration. The StateFlow built from it is what the API data source
        // receives.
        val accountDefault = AccountFeatureConfiguration::class.createInstance()
        val alternativeIds = accountDefault.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primary = configurationRepository.getOrNull(accountDefault.identifier,
            AccountFeatureConfiguration.serializer())
        val accountFlow = if (alternativeIds.isEmpty()) {
          primary.map { it ?: accountDefault }
        } else {
          val alternatives = ArrayList<Flow<AccountFeatureConfiguration?>>(alternativeIds.size)
          for (id in alternativeIds) {
            alternatives.add(configurationRepository.getOrNull(id.identifier,
                AccountFeatureConfiguration.serializer()))
          }
          (listOf(primary) + alternatives)
              .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
              .map { it ?: accountDefault }
        }
        val accountFeatureConfiguration = accountFlow.stateIn(scope.getCoroutineScope(),
            SharingStarted.Eagerly, AccountFeatureConfiguration::class.createInstance())
        return ServiceNavigationEntriesApiDataSource(sessionRepository, accountFeatureConfiguration)
      }
      24 -> {
        val scope = receiver as Scope
        val apiDataSource = scope.get<ServiceNavigationEntriesApiDataSource>()
        val serviceEntryConverter = scope.get<ApiServiceEntryToUiServiceEntryConverter>()
        val fallbackRepository: CachingRepository = scope.get<LocalStorageCachingRepository>()
        val configurationRepository = scope.get<ConfigurationRepository>()
        // This branch builds two independent eager StateFlows, first for the account configuration
        // and then for the base URL. Each call of the branch therefore adds two long-running
        // collections on the scope's coroutine scope.
        val accountDefault = AccountFeatureConfiguration::class.createInstance()
        val alternativeIds = accountDefault.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primary = configurationRepository.getOrNull(accountDefault.identifier,
            AccountFeatureConfiguration.serializer())
        val accountFlow = if (alternativeIds.isEmpty()) {
          primary.map { it ?: accountDefault }
        } else {
          val alternatives = ArrayList<Flow<AccountFeatureConfiguration?>>(alternativeIds.size)
          for (id in alternativeIds) {
            alternatives.add(configurationRepository.getOrNull(id.identifier,
                AccountFeatureConfiguration.serializer()))
          }
          (listOf(primary) + alternatives)
              .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
              .map { it ?: accountDefault }
        }
        val accountFeatureConfig = accountFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly,
            AccountFeatureConfiguration::class.createInstance())
        val baseUrlRepository = scope.get<ConfigurationRepository>()
        val baseUrlDefault = BaseUrlFeatureConfiguration::class.createInstance()
        val baseUrlAlternativeIds = baseUrlDefault.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        // Same fallback as branch 3: the first non-null base URL configuration wins, otherwise
        // baseUrlDefault.
        val baseUrlPrimary = baseUrlRepository.getOrNull(baseUrlDefault.identifier,
            BaseUrlFeatureConfiguration.serializer())
        val baseUrlFlow = if (baseUrlAlternativeIds.isEmpty()) {
          baseUrlPrimary.map { it ?: baseUrlDefault }
        } else {
          val alternatives = ArrayList<Flow<BaseUrlFeatureConfiguration?>>(baseUrlAlternativeIds.size)
          for (id in baseUrlAlternativeIds) {
            alternatives.add(baseUrlRepository.getOrNull(id.identifier, BaseUrlFeatureConfiguration.serializer()))
          }
          (listOf(baseUrlPrimary) + alternatives)
              .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
              .map { it ?: baseUrlDefault }
        }
        val baseUrlFeatureConfig = baseUrlFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly,
            BaseUrlFeatureConfiguration::class.createInstance())
        // The contributor gets both StateFlows together with the caching repository. The caching
        // repository is typed as CachingRepository even though it is resolved as
        // LocalStorageCachingRepository.
        val coroutineScope = scope.getCoroutineScope()
        return RemoteEntriesContributor(apiDataSource, serviceEntryConverter, fallbackRepository,
            accountFeatureConfig, baseUrlFeatureConfig, coroutineScope)
      }
      25 -> {
        val scope = receiver as Scope
        val configurationRepository = scope.get<ConfigurationRepository>()
        val accountDefault = AccountFeatureConfiguration::class.createInstance()
        val alternativeIds = accountDefault.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primary = configurationRepository.getOrNull(accountDefault.identifier,
            AccountFeatureConfiguration.serializer())
        // Unlike branches 3, 23 and 24, this flow is not turned into a StateFlow. It stays cold,
        // so every collection inside ConfigTopEntriesContributor reruns the repository lookups and
        // gets no value until the whole chain has emitted.
        val accountFeatureConfig = if (alternativeIds.isEmpty()) {
          primary.map { it ?: accountDefault }
        } else {
          val alternatives = ArrayList<Flow<AccountFeatureConfiguration?>>(alternativeIds.size)
          for (id in alternativeIds) {
            alternatives.add(configurationRepository.getOrNull(id.identifier,
                AccountFeatureConfiguration.serializer()))
          }
          (listOf(primary) + alternatives)
              .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
              .map { it ?: accountDefault }
        }
        val serviceEntryConverter = scope.get<ApiServiceEntryToUiServiceEntryConverter>()
        return ConfigTopEntriesContributor(accountFeatureConfig, serviceEntryConverter)
      }
      26 -> {
        val scope = receiver as Scope
        val configurationRepository = scope.get<ConfigurationRepository>()
        val accountDefault = AccountFeatureConfiguration::class.createInstance()
        val alternativeIds = accountDefault.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primary = configurationRepository.getOrNull(accountDefault.identifier,
            AccountFeatureConfiguration.serializer())
        // A separate cold account flow built the same way as in branch 25, here for
        // ConfigBottomEntriesContributor.
        val accountFeatureConfig = if (alternativeIds.isEmpty()) {
          primary.map { it ?: accountDefault }
        } else {
          val alternatives = ArrayList<Flow<AccountFeatureConfiguration?>>(alternativeIds.size)
          for (id in alternativeIds) {
            alternatives.add(configurationRepository.getOrNull(id.identifier,
                AccountFeatureConfiguration.serializer()))
          }
          (listOf(primary) + alternatives)
              .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
              .map { it ?: accountDefault }
        }
        val serviceEntryConverter = scope.get<ApiServiceEntryToUiServiceEntryConverter>()
        return ConfigBottomEntriesContributor(accountFeatureConfig, serviceEntryConverter)
      }
      27 -> {
        val scope = receiver as Scope
        val configurationRepository = scope.get<ConfigurationRepository>()
        val accountDefault = AccountFeatureConfiguration::class.createInstance()
        val alternativeIds = accountDefault.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        val primary = configurationRepository.getOrNull(accountDefault.identifier,
            AccountFeatureConfiguration.serializer())
        // Also left cold. StaticEntriesContributor receives it along with the UserDispatcher
        // resolved next.
        val config = if (alternativeIds.isEmpty()) {
          primary.map { it ?: accountDefault }
        } else {
          val alternatives = ArrayList<Flow<AccountFeatureConfiguration?>>(alternativeIds.size)
          for (id in alternativeIds) {
            alternatives.add(configurationRepository.getOrNull(id.identifier,
                AccountFeatureConfiguration.serializer()))
          }
          (listOf(primary) + alternatives)
              .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
              .map { it ?: accountDefault }
        }
        val handler = scope.get<UserDispatcher>()
        return StaticEntriesContributor(config, handler)
      }
      28 -> {
        return AccountNavGraphContributor()
      }
      else -> {
        // getAll returns every binding of ServiceEntriesContributor. distinctBy keeps the first
        // instance it meets for each runtime class in that list order, so two bindings of one
        // class collapse to the earlier one. An empty result gives a repository with no
        // contributors.
        val scope = receiver as Scope
        // one contributor per concrete class
        return AccountNavigationEntryRepositoryImpl(scope.getAll<ServiceEntriesContributor>()
            .distinctBy { it::class })
      }
    }
  }
}
