/*
 * Builds one object per call, chosen by an integer tag: either a feature dependency resolved from
 * a Koin scope or a re-run of a composable with the composer it is given. Dependency branches pull
 * their collaborators from the scope passed as the first argument. Many of them first read a
 * feature configuration from ConfigurationRepository as a flow with fallbacks, sometimes turn it
 * into an eagerly started StateFlow, and then call a constructor. Nothing is shared between calls,
 * so every call builds fresh flows and collectors. Several branches resolve types that other
 * branches here produce, so those definitions must be registered in the same Koin graph.
 */
package com.ralnenix.blossom.search.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.location.Geocoder

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile

import com.ralnenix.ogkit.base.koin.getCoroutineScope

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.services.adjust.AdjustAnalytics
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.accessibility.MotionOptionsLocalDataSource
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.search.api.ClearSearchHistoryOnCountryChange
import com.ralnenix.blossom.search.api.SearchHistoryClear
import com.ralnenix.blossom.search.api.SearchTopAppBarActionProvider
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.blossom.settings.SettingsFeatureConfiguration
import com.ralnenix.blossom.settings.navigation.SettingsNavGraphContributor
import com.ralnenix.blossom.settings.navigation.SettingsUrlHandler
import com.ralnenix.blossom.settings.ui.SettingsScreen
import com.ralnenix.blossom.settings.ui.SettingsViewModel
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import com.ralnenix.blossom.storefinder.data.AddressRepository
import com.ralnenix.blossom.storefinder.data.LocationRepository
import com.ralnenix.blossom.storefinder.data.StoreApiInterceptor
import com.ralnenix.blossom.storefinder.data.StoreFinderBounds
import com.ralnenix.blossom.storefinder.data.StoreFinderRepository
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.navigation.HandleAppOpenShopFinderLink
import com.ralnenix.blossom.storefinder.navigation.StoreFinderNavGraphContributor
import com.ralnenix.blossom.storefinder.ui.common.MapPin
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailViewModel
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderScreen
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderViewModel
import com.ralnenix.blossom.tracking.InstallationIdWebBridgePropertyContributor
import com.ralnenix.blossom.tracking.adjust.AdjustOGAppKitSdkInitializer
import com.ralnenix.blossom.tracking.adjust.AdjustTracking
import com.ralnenix.blossom.tracking.adjust.OGAdjustTrackingFeatureConfiguration
import com.ralnenix.blossom.tracking.firebase.FirebaseOGAppKitSdkInitializer
import com.ralnenix.blossom.tracking.firebase.FirebaseTracking
import com.ralnenix.blossom.tracking.firebase.OGFirebaseTrackingFeatureConfiguration
import com.ralnenix.blossom.tracking.snowplow.SnowplowFeatureConfig
import com.ralnenix.blossom.tracking.snowplow.SnowplowInitializer
import com.ralnenix.blossom.tracking.snowplow.SnowplowJavascriptBridge
import com.ralnenix.blossom.tracking.snowplow.context.AppContext
import com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder
import com.ralnenix.blossom.tracking.snowplow.context.UserContext
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer


import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.koin.core.error.NoParameterFoundException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

import kotlin.reflect.full.createInstance

/**
 * Koin definitions and Compose restart lambdas of the search, settings, store finder and
 * tracking features, selected by [classId].
 *
 * Feature configurations are read under their own identifier first; identifiers given by
 * [AlternativeFeatureId] annotations serve as fallbacks in order, and the configuration's
 * default instance is used when none of them is set.
 */
class SearchScreenKtExternalSyntheticLambda1(@JvmField val classId: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded, so both constructors yield the same dispatch for equal
     * classId values.
     */
    constructor(ignored: Int, classId: Int) : this(classId)

    /**
     * Dependency branches expect a Koin Scope as first; only the StoreDetailViewModel branch reads
     * second, as a ParametersHolder. Composable branches expect a Composer as first and ignore
     * second. A mismatched argument fails with ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Tags 0 to 28 each pick one branch. Any other value, including negative ones, falls to
        // the else branch that builds AppContext, so a new tag needs its own branch placed before
        // else.
        return when (classId) {
            0 -> {
                // When Compose restarts the group, SearchScreen is re-invoked with this composer.
                // The branch returns Unit because the composable produces no value.
                val composer = first as Composer
                SearchScreen(updateChangedFlags(1), composer)
                Unit
            }
            1 -> {
                val scope = first as Scope
                val navigator = scope.get<SearchNavigator>()
                val repository = scope.get<ConfigurationRepository>()
                // createInstance needs a constructor whose parameters are all optional and throws
                // otherwise. The instance supplies the identifier to look up and serves as the
                // final default value.
                val configuration = SearchFeatureConfig::class.createInstance()
                // The array is empty when no AlternativeFeatureId is present. With repeated
                // annotations it keeps their declared order, which sets the fallback priority.
                val alternatives = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                // The flow emits null when nothing is stored under the primary identifier, which
                // lets the fallbacks below take over.
                val primary = repository.getOrNull(configuration.identifier, SearchFeatureConfig.serializer())
                // Example with alternatives A and B: the reduce builds combine(combine(primary,
                // A), B). If primary emits null, A emits a and B emits b, the inner combine gives
                // null ?: a = a and the outer gives a ?: b = a. If all three are null, the map
                // yields the default instance. combine emits nothing until every source has
                // emitted once, and it re-emits whenever any source changes.
                val flow = if (alternatives.isEmpty()) {
                    primary.map { it ?: configuration }
                } else {
                    val others = alternatives.map { repository.getOrNull(it.identifier, SearchFeatureConfig.serializer()) }
                    (listOf(primary) + others)
                        .reduce { merged, next -> merged.combine(next) { current, fallback -> current ?: fallback } }
                        .map { it ?: configuration }
                }
                // The coroutine scope comes from getCoroutineScope for this Koin
                // scope. It is handed to the provider together with the cold configuration flow.
                val coroutineScope = scope.getCoroutineScope()
                val tracking = scope.get<OGTracking>()
                val ogl10n = scope.get<OGL10n>()
                // The flow is passed without stateIn, so the configuration is only read while the
                // provider collects it.
                SearchTopAppBarActionProvider(navigator, flow, coroutineScope, tracking, ogl10n)
            }
            2 -> {
                val scope = first as Scope
                val searchRepository = scope.get<SearchRepository>()
                val tenantRepository = scope.get<TenantRepository>()
                val coroutineScope = scope.getCoroutineScope()
                // The provider gets its own coroutine scope from the same helper as the other
                // branches.
                ClearSearchHistoryOnCountryChange(searchRepository, tenantRepository, coroutineScope)
            }
            3 -> {
                val scope = first as Scope
                // The Context must be resolvable from the scope. The cast fails if
                // getSystemService returns null, so this definition cannot yield a missing
                // clipboard.
                scope.get<Context>().getSystemService("clipboard") as ClipboardManager
            }
            4 -> {
                val scope = first as Scope
                val repository = scope.get<ConfigurationRepository>()
                val configuration = SettingsFeatureConfiguration::class.createInstance()
                val alternatives = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val primary = repository.getOrNull(configuration.identifier, SettingsFeatureConfiguration.serializer())
                val flow = if (alternatives.isEmpty()) {
                    primary.map { it ?: configuration }
                } else {
                    val others = alternatives.map { repository.getOrNull(it.identifier, SettingsFeatureConfiguration.serializer()) }
                    (listOf(primary) + others)
                        .reduce { merged, next -> merged.combine(next) { current, fallback -> current ?: fallback } }
                        .map { it ?: configuration }
                }
                val coroutineScope = scope.getCoroutineScope()
                // Eagerly starts collecting in coroutineScope right away. Until the first merged
                // value arrives, readers see a second, freshly created default instance.
                val stateFlow = flow.stateIn(
                    coroutineScope,
                    SharingStarted.Eagerly,
                    SettingsFeatureConfiguration::class.createInstance(),
                )
                // SettingsUrlHandler only receives the StateFlow, so its value is always available
                // without suspending.
                SettingsUrlHandler(stateFlow)
            }
            // The contributor has no dependencies and is built new on every call.
            5 -> SettingsNavGraphContributor()
            6 -> {
                val scope = first as Scope
                val configuration = scope.get<BuildConfiguration>()
                val clipboardManager = scope.get<ClipboardManager>()
                val context = scope.get<Context>()
                val navigator = scope.get<Navigator>()
                val searchHistoryClear = scope.get<SearchHistoryClear>()
                val pushOptInRepository = scope.get<PushOptInRepository>()
                val tracking = scope.get<OGTracking>()
                val announcer = scope.get<AccessibilityAnnouncer>()
                val ogl10n = scope.get<OGL10n>()
                val motionOptions = scope.get<MotionOptionsLocalDataSource>()
                // The argument order must match the constructor's parameter order.
                // ClipboardManager can come from the clipboard branch above and SearchHistoryClear
                // from the search feature's definitions.
                SettingsViewModel(
                    configuration, clipboardManager, context, navigator, searchHistoryClear, pushOptInRepository,
                    tracking, announcer, ogl10n, motionOptions,
                )
            }
            7 -> {
                val composer = first as Composer
                // This is the restart path for SettingsScreen and works like the search branch:
                // the composer is forwarded and Unit is returned.
                SettingsScreen(updateChangedFlags(1), composer)
                Unit
            }
            8 -> {
                val scope = first as Scope
                val tokenSafe = scope.get<TokenSafe>()
                val repository = scope.get<ConfigurationRepository>()
                // The StoreFinderFeatureConfiguration lookup is repeated in five branches. Each
                // call starts its own eager collector, so the interceptor, repository, link
                // handler, address repository and bounds each hold an independent StateFlow.
                val configuration = StoreFinderFeatureConfiguration::class.createInstance()
                val alternatives = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val primary = repository.getOrNull(configuration.identifier, StoreFinderFeatureConfiguration.serializer())
                val flow = if (alternatives.isEmpty()) {
                    primary.map { it ?: configuration }
                } else {
                    val others = alternatives.map { repository.getOrNull(it.identifier, StoreFinderFeatureConfiguration.serializer()) }
                    (listOf(primary) + others)
                        .reduce { merged, next -> merged.combine(next) { current, fallback -> current ?: fallback } }
                        .map { it ?: configuration }
                }
                val coroutineScope = scope.getCoroutineScope()
                val stateFlow = flow.stateIn(
                    coroutineScope,
                    SharingStarted.Eagerly,
                    StoreFinderFeatureConfiguration::class.createInstance(),
                )
                // The interceptor gets the token store plus the live configuration and reads the
                // current value at request time, with no suspension.
                StoreApiInterceptor(tokenSafe, stateFlow)
            }
            9 -> {
                val scope = first as Scope
                val context = scope.get<Context>()
                // Geocoder is built from the scope's Context. The AddressRepository branch
                // resolves it again from the scope.
                Geocoder(context)
            }
            10 -> {
                val scope = first as Scope
                val sessionRepository = scope.get<SessionRepository>()
                val repository = scope.get<ConfigurationRepository>()
                val configuration = StoreFinderFeatureConfiguration::class.createInstance()
                val alternatives = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val primary = repository.getOrNull(configuration.identifier, StoreFinderFeatureConfiguration.serializer())
                val flow = if (alternatives.isEmpty()) {
                    primary.map { it ?: configuration }
                } else {
                    val others = alternatives.map { repository.getOrNull(it.identifier, StoreFinderFeatureConfiguration.serializer()) }
                    (listOf(primary) + others)
                        .reduce { merged, next -> merged.combine(next) { current, fallback -> current ?: fallback } }
                        .map { it ?: configuration }
                }
                val coroutineScope = scope.getCoroutineScope()
                val stateFlow = flow.stateIn(
                    coroutineScope,
                    SharingStarted.Eagerly,
                    StoreFinderFeatureConfiguration::class.createInstance(),
                )
                // The repository pairs the session repository with its own eagerly updated
                // configuration StateFlow.
                StoreFinderRepository(sessionRepository, stateFlow)
            }
            11 -> StoreFinderNavGraphContributor()
            12 -> {
                val scope = first as Scope
                val repository = scope.get<ConfigurationRepository>()
                val configuration = StoreFinderFeatureConfiguration::class.createInstance()
                val alternatives = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val primary = repository.getOrNull(configuration.identifier, StoreFinderFeatureConfiguration.serializer())
                val flow = if (alternatives.isEmpty()) {
                    primary.map { it ?: configuration }
                } else {
                    val others = alternatives.map { repository.getOrNull(it.identifier, StoreFinderFeatureConfiguration.serializer()) }
                    (listOf(primary) + others)
                        .reduce { merged, next -> merged.combine(next) { current, fallback -> current ?: fallback } }
                        .map { it ?: configuration }
                }
                val coroutineScope = scope.getCoroutineScope()
                val stateFlow = flow.stateIn(
                    coroutineScope,
                    SharingStarted.Eagerly,
                    StoreFinderFeatureConfiguration::class.createInstance(),
                )
                // The link handler depends only on the configuration StateFlow and so sees the
                // default instance until the repository emits.
                HandleAppOpenShopFinderLink(stateFlow)
            }
            13 -> {
                val scope = first as Scope
                val geocoder = scope.get<Geocoder>()
                val repository = scope.get<ConfigurationRepository>()
                val configuration = StoreFinderFeatureConfiguration::class.createInstance()
                val alternatives = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val primary = repository.getOrNull(configuration.identifier, StoreFinderFeatureConfiguration.serializer())
                val flow = if (alternatives.isEmpty()) {
                    primary.map { it ?: configuration }
                } else {
                    val others = alternatives.map { repository.getOrNull(it.identifier, StoreFinderFeatureConfiguration.serializer()) }
                    (listOf(primary) + others)
                        .reduce { merged, next -> merged.combine(next) { current, fallback -> current ?: fallback } }
                        .map { it ?: configuration }
                }
                val coroutineScope = scope.getCoroutineScope()
                val stateFlow = flow.stateIn(
                    coroutineScope,
                    SharingStarted.Eagerly,
                    StoreFinderFeatureConfiguration::class.createInstance(),
                )
                // The Geocoder is resolved from the scope, so the Geocoder branch must be
                // registered for this one to succeed.
                AddressRepository(geocoder, stateFlow)
            }
            14 -> {
                val scope = first as Scope
                val context = scope.get<Context>()
                // LocationRepository needs only the Context.
                LocationRepository(context)
            }
            15 -> {
                val scope = first as Scope
                val repository = scope.get<ConfigurationRepository>()
                val configuration = StoreFinderFeatureConfiguration::class.createInstance()
                val alternatives = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val primary = repository.getOrNull(configuration.identifier, StoreFinderFeatureConfiguration.serializer())
                val flow = if (alternatives.isEmpty()) {
                    primary.map { it ?: configuration }
                } else {
                    val others = alternatives.map { repository.getOrNull(it.identifier, StoreFinderFeatureConfiguration.serializer()) }
                    (listOf(primary) + others)
                        .reduce { merged, next -> merged.combine(next) { current, fallback -> current ?: fallback } }
                        .map { it ?: configuration }
                }
                val coroutineScope = scope.getCoroutineScope()
                val stateFlow = flow.stateIn(
                    coroutineScope,
                    SharingStarted.Eagerly,
                    StoreFinderFeatureConfiguration::class.createInstance(),
                )
                // The bounds object holds just the configuration StateFlow and follows
                // configuration changes after construction.
                StoreFinderBounds(stateFlow)
            }
            16 -> {
                val scope = first as Scope
                val storeFinderRepository = scope.get<StoreFinderRepository>()
                val coroutineScope = scope.getCoroutineScope()
                val addressRepository = scope.get<AddressRepository>()
                val locationRepository = scope.get<LocationRepository>()
                val resources = scope.get<Resources>()
                val navigator = scope.get<Navigator>()
                val bounds = scope.get<StoreFinderBounds>()
                val tracking = scope.get<OGTracking>()
                val announcer = scope.get<AccessibilityAnnouncer>()
                val ogl10n = scope.get<OGL10n>()
                // StoreFinderRepository, AddressRepository, LocationRepository and
                // StoreFinderBounds are resolved from the scope, so building this view model
                // triggers the branches that create them if they are not cached. The coroutine
                // scope is fetched before the other dependencies.
                StoreFinderViewModel(
                    storeFinderRepository, coroutineScope, addressRepository, locationRepository, resources,
                    navigator, bounds, tracking, announcer, ogl10n,
                )
            }
            17 -> {
                val scope = first as Scope
                // This is the only branch that reads the second argument. The caller must pass
                // parameters when resolving StoreDetailViewModel.
                val holder = second as ParametersHolder
                val navigator = scope.get<Navigator>()
                // The Entry is looked up among the parameters by its class. If none was passed, an
                // exception is thrown naming the type's full name, and no view model is created.
                val entry = holder.getOrNull<StoresModel.Entry>(StoresModel.Entry::class)
                    ?: throw NoParameterFoundException(
                        "No value found for type '" + StoresModel.Entry::class.getFullName() + "'",
                    )
                val announcer = scope.get<AccessibilityAnnouncer>()
                // The entry passed at resolution time becomes fixed view model state. Each
                // resolution with a different entry yields a different view model.
                StoreDetailViewModel(navigator, entry, announcer)
            }
            18 -> {
                val composer = first as Composer
                // This is the restart path for MapPin, with the same composer-forwarding pattern
                // as the screens.
                MapPin(updateChangedFlags(1), composer)
                Unit
            }
            19 -> {
                val composer = first as Composer
                // This is the restart path for StoreFinderScreen; the returned Unit is ignored by
                // the caller.
                StoreFinderScreen(updateChangedFlags(1), composer)
                Unit
            }
            20 -> {
                val scope = first as Scope
                val context = scope.get<Context>()
                // One random UUID is drawn per call and shared by the corruption handler and the
                // serializer default. The value of a store that has never been written therefore
                // differs on every fresh creation.
                val defaultValue = UUID.randomUUID()
                // When the file cannot be read as a valid store, the handler replaces its content
                // with the UUID drawn above.
                val corruptionHandler = ReplaceFileCorruptionHandler<UUID> { defaultValue }
                // The migration list is always empty, so no older stored format is converted.
                val produceMigrations: (Context) -> List<DataMigration<UUID>> = { emptyList() }
                // Stores the installation id as a JSON string.
                val serializer = object : Serializer<UUID> {
                    // DataStore reports this value while the file does not exist yet.
                    override val defaultValue: UUID = defaultValue

                    // The whole stream is read into memory, parsed as a JSON string, and then
                    // parsed with UUID.fromString. For example, a file holding the JSON text of
                    // "123e4567-e89b-12d3-a456-426614174000" with its quotes yields that UUID.
                    override suspend fun readFrom(input: InputStream): UUID =
                        try {
                            UUID.fromString(Json.decodeFromString<String>(input.readBytes().decodeToString()))
                        } catch (e: IllegalArgumentException) {
                            throw CorruptionException("Cannot read installation id.", e)
                        }

                    override suspend fun writeTo(t: UUID, output: OutputStream) {
                        // The canonical UUID text is written wrapped in JSON quotes, which is
                        // exactly the form readFrom expects back.
                        output.write(Json.encodeToString(t.toString()).encodeToByteArray())
                    }
                }
                // DataStore allows only one active instance per file in a process. This factory
                // must therefore back a single definition rather than one created per injection.
                DataStoreFactory.create(
                    serializer = serializer,
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(context),
                    produceFile = { context.dataStoreFile("installationId") },
                )
            }
            21 -> {
                val scope = first as Scope
                // The store is looked up under the UUID type qualifier, so only a DataStore<UUID>
                // registered with that same qualifier matches.
                val store = scope.get<DataStore<UUID>>(TypeQualifier(UUID::class))
                InstallationIdWebBridgePropertyContributor(store)
            }
            // AdjustTracking has no dependencies.
            22 -> AdjustTracking()
            23 -> {
                val scope = first as Scope
                val tracking = scope.get<OGTracking>()
                val analytics = scope.get<AdjustAnalytics>()
                val repository = scope.get<ConfigurationRepository>()
                val configuration = OGAdjustTrackingFeatureConfiguration::class.createInstance()
                val alternatives = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val primary = repository.getOrNull(configuration.identifier, OGAdjustTrackingFeatureConfiguration.serializer())
                val flow = if (alternatives.isEmpty()) {
                    primary.map { it ?: configuration }
                } else {
                    val others = alternatives.map { repository.getOrNull(it.identifier, OGAdjustTrackingFeatureConfiguration.serializer()) }
                    (listOf(primary) + others)
                        .reduce { merged, next -> merged.combine(next) { current, fallback -> current ?: fallback } }
                        .map { it ?: configuration }
                }
                val coroutineScope = scope.getCoroutineScope()
                // Like the search provider, the initializer receives the cold fallback flow and
                // not a StateFlow, so nothing is read until it collects.
                AdjustOGAppKitSdkInitializer(tracking, analytics, flow, coroutineScope)
            }
            // FirebaseTracking has no dependencies.
            24 -> FirebaseTracking()
            25 -> {
                val scope = first as Scope
                val tracking = scope.get<OGTracking>()
                val analytics = scope.get<FirebaseAnalytics>()
                val repository = scope.get<ConfigurationRepository>()
                val configuration = OGFirebaseTrackingFeatureConfiguration::class.createInstance()
                val alternatives = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val primary = repository.getOrNull(configuration.identifier, OGFirebaseTrackingFeatureConfiguration.serializer())
                val flow = if (alternatives.isEmpty()) {
                    primary.map { it ?: configuration }
                } else {
                    val others = alternatives.map { repository.getOrNull(it.identifier, OGFirebaseTrackingFeatureConfiguration.serializer()) }
                    (listOf(primary) + others)
                        .reduce { merged, next -> merged.combine(next) { current, fallback -> current ?: fallback } }
                        .map { it ?: configuration }
                }
                val coroutineScope = scope.getCoroutineScope()
                // This mirrors the Adjust branch using the Firebase configuration type and
                // analytics.
                FirebaseOGAppKitSdkInitializer(tracking, analytics, flow, coroutineScope)
            }
            // The bridge needs no dependencies.
            26 -> SnowplowJavascriptBridge()
            27 -> {
                val scope = first as Scope
                val context = scope.get<Context>()
                val repository = scope.get<ConfigurationRepository>()
                val configuration = SnowplowFeatureConfig::class.createInstance()
                val alternatives = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val primary = repository.getOrNull(configuration.identifier, SnowplowFeatureConfig.serializer())
                val flow = if (alternatives.isEmpty()) {
                    primary.map { it ?: configuration }
                } else {
                    val others = alternatives.map { repository.getOrNull(it.identifier, SnowplowFeatureConfig.serializer()) }
                    (listOf(primary) + others)
                        .reduce { merged, next -> merged.combine(next) { current, fallback -> current ?: fallback } }
                        .map { it ?: configuration }
                }
                val coroutineScope = scope.getCoroutineScope()
                // The SnowplowFeatureConfig StateFlow starts with a new default instance and is
                // collected at once in the first coroutine scope.
                val stateFlow = flow.stateIn(
                    coroutineScope,
                    SharingStarted.Eagerly,
                    SnowplowFeatureConfig::class.createInstance(),
                )
                // The coroutine scope helper is called a second time here, and that result is what
                // the initializer receives.
                val initializerScope = scope.getCoroutineScope()
                val globalContextHolder = scope.get<GlobalContextHolder>()
                val appContext = scope.get<AppContext>()
                val userContext = scope.get<UserContext>()
                // GlobalContextHolder, AppContext and UserContext are resolved from the scope.
                // AppContext comes from the else branch and GlobalContextHolder from tag 28.
                SnowplowInitializer(context, stateFlow, initializerScope, globalContextHolder, appContext, userContext)
            }
            // GlobalContextHolder is built with no arguments, and the Snowplow initializer
            // resolves it.
            28 -> GlobalContextHolder()
            else -> {
                // This branch serves every tag not matched above and builds AppContext from the
                // base URL configuration.
                val scope = first as Scope
                val tenantRepository = scope.get<TenantRepository>()
                val repository = scope.get<ConfigurationRepository>()
                val configuration = BaseUrlFeatureConfiguration::class.createInstance()
                val alternatives = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
                val primary = repository.getOrNull(configuration.identifier, BaseUrlFeatureConfiguration.serializer())
                val flow = if (alternatives.isEmpty()) {
                    primary.map { it ?: configuration }
                } else {
                    val others = alternatives.map { repository.getOrNull(it.identifier, BaseUrlFeatureConfiguration.serializer()) }
                    (listOf(primary) + others)
                        .reduce { merged, next -> merged.combine(next) { current, fallback -> current ?: fallback } }
                        .map { it ?: configuration }
                }
                val coroutineScope = scope.getCoroutineScope()
                // The BaseUrlFeatureConfiguration default stands in for the real value until the
                // fallback chain first emits.
                val stateFlow = flow.stateIn(
                    coroutineScope,
                    SharingStarted.Eagerly,
                    BaseUrlFeatureConfiguration::class.createInstance(),
                )
                // AppContext combines the tenant repository with the live base URL configuration.
                AppContext(tenantRepository, stateFlow)
            }
        }
    }
}
