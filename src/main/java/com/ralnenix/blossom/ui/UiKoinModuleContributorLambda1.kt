/*
 * Builds the objects behind a set of Koin definitions, one per integer id, and draws two small
 * composable screens. The constructor fixes classId, and each invoke call routes on it to one
 * private builder, which resolves its inputs from the Scope or the ParametersHolder. Several
 * builders share one config pattern: a default feature config is made by reflection, and the
 * primary and alternative configs are read from ConfigurationRepository as flows, merged
 * first-non-null and backed by the default. The user builders form a chain: two JSON-backed
 * DataStores feed the persistent login and info holders, then the repository, then the dispatcher.
 * Builders depend on each other only through the scope, so each one's inputs must already be
 * resolvable when it runs.
 */
package com.ralnenix.blossom.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.blossom.loginbutton.config.LoginButtonFeatureConfiguration
import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.blossom.tracking.snowplow.SnowplowFeatureConfig
import com.ralnenix.blossom.tracking.snowplow.SnowplowOGAppKitSdkInitializer
import com.ralnenix.blossom.tracking.snowplow.SnowplowTracking
import com.ralnenix.blossom.ui.appbar.AppBarActionLocator
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.blossom.ui.components.SunshineUIComponentElementCatalogContributor
import com.ralnenix.blossom.ui.components.controls.ProgressIndicatorLinearDeterminate
import com.ralnenix.blossom.ui.components.loading.LoadingScreen
import com.ralnenix.blossom.ui.theme.SunshineThemeConfiguration
import com.ralnenix.blossom.ui.theme.ogtheme.SunshineOGThemeConfiguration
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.user.impl.AnnounceLoginState
import com.ralnenix.blossom.user.impl.PersistableUserInfo
import com.ralnenix.blossom.user.impl.PersistableUserLogin
import com.ralnenix.blossom.user.impl.PersistentUserInfo
import com.ralnenix.blossom.user.impl.PersistentUserLogin
import com.ralnenix.blossom.user.impl.TrackingLoginState
import com.ralnenix.blossom.user.impl.UserRepository
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.WebBridgePropertyContributor
import com.ralnenix.blossom.web.WebUIComponentElementCatalogContributor
import com.ralnenix.blossom.web.banner.BannerContributor
import com.ralnenix.blossom.web.dialog.WebDialogWebViewModel
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Carries no state but classId, so one instance can be invoked any number of times; most branches
 * construct a fresh object on every call, and the two composable branches return Unit.
 */
@Suppress("ktlint")
class UiKoinModuleContributorLambda1(
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(unused: Int, classId: Int) : this(classId)

    /**
     * Definition branches expect (Scope, ParametersHolder), while ids 9 and 10 expect (Composer,
     * Int); if the arguments do not match the id, the cast throws ClassCastException before any
     * builder runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> invoke0(p1 as Scope, p2 as ParametersHolder)
            1 -> invoke1(p1 as Scope, p2 as ParametersHolder)
            2 -> invoke2(p1 as Scope, p2 as ParametersHolder)
            3 -> invoke3(p1 as Scope, p2 as ParametersHolder)
            4 -> invoke4(p1 as Scope, p2 as ParametersHolder)
            5 -> invoke5(p1 as Scope, p2 as ParametersHolder)
            6 -> invoke6(p1 as Scope, p2 as ParametersHolder)
            7 -> invoke7(p1 as Scope, p2 as ParametersHolder)
            8 -> invoke8(p1 as Scope, p2 as ParametersHolder)
            9 -> invoke9(p1 as Composer, p2 as Int)
            10 -> invoke10(p1 as Composer, p2 as Int)
            11 -> invoke11(p1 as Scope, p2 as ParametersHolder)
            12 -> invoke12(p1 as Scope, p2 as ParametersHolder)
            13 -> invoke13(p1 as Scope, p2 as ParametersHolder)
            14 -> invoke14(p1 as Scope, p2 as ParametersHolder)
            15 -> invoke15(p1 as Scope, p2 as ParametersHolder)
            16 -> invoke16(p1 as Scope, p2 as ParametersHolder)
            17 -> invoke17(p1 as Scope, p2 as ParametersHolder)
            18 -> invoke18(p1 as Scope, p2 as ParametersHolder)
            19 -> invoke19(p1 as Scope, p2 as ParametersHolder)
            20 -> invoke20(p1 as Scope, p2 as ParametersHolder)
            21 -> invoke21(p1 as Scope, p2 as ParametersHolder)
            22 -> invoke22(p1 as Scope, p2 as ParametersHolder)
            23 -> invoke23(p1 as Scope, p2 as ParametersHolder)
            24 -> invoke24(p1 as Scope, p2 as ParametersHolder)
            25 -> invoke25(p1 as Scope, p2 as ParametersHolder)
            26 -> invoke26(p1 as Scope, p2 as ParametersHolder)
            27 -> invoke27(p1 as Scope, p2 as ParametersHolder)
            // The else branch below catches 29 and every other value, including negative ids or
            // ids above 29, so an unknown id silently builds the tenants file contributor.
            28 -> invoke28(p1 as Scope, p2 as ParametersHolder)
            else -> invoke29(p1 as Scope, p2 as ParametersHolder)
        }
    }

    /**
     * Wraps the resolved OGL10n in DefaultSunshineThemeConfiguration and returns it under the
     * SunshineThemeConfiguration type, the same type invoke4 and invoke5 resolve.
     */
    private fun invoke0(scope: Scope, it: ParametersHolder): SunshineThemeConfiguration {
      val uiStrings: com.ralnenix.appkit.l10n.OGL10n = scope.resolve<com.ralnenix.appkit.l10n.OGL10n>()
      return com.ralnenix.blossom.ui.theme.DefaultSunshineThemeConfiguration(uiStrings)
    }

    private fun invoke1(scope: Scope, it: ParametersHolder): com.ralnenix.blossom.tracking.snowplow.context.UserContext {
      // The UUID store is looked up with a TypeQualifier on UUID, so only a DataStore<UUID> bound
      // under that qualifier satisfies it, not an unqualified one.
      val uuidDataStore: DataStore<UUID> = scope.resolve<DataStore<UUID>>(qualifier = TypeQualifier(UUID::class))
      return com.ralnenix.blossom.tracking.snowplow.context.UserContext(uuidDataStore)
    }

    /**
     * SnowplowTracking gets only the GlobalContextHolder from the scope; it needs no parameters.
     */
    private fun invoke2(scope: Scope, it: ParametersHolder): SnowplowTracking {
      val globalContextHolder: com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder = scope.resolve<com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder>()
      return com.ralnenix.blossom.tracking.snowplow.SnowplowTracking(globalContextHolder)
    }

    /**
     * Assembles the Snowplow initializer from tracking services, a config flow and a coroutine
     * scope; the config flow is built by the merge pattern that invoke19, invoke23 and invoke25
     * repeat for other config types.
     */
    private fun invoke3(scope: Scope, it: ParametersHolder): com.ralnenix.blossom.tracking.snowplow.SnowplowOGAppKitSdkInitializer {
      val ogTracking: com.ralnenix.appkit.tracking.OGTracking = scope.resolve<com.ralnenix.appkit.tracking.OGTracking>()
      val snowplowAnalytics: com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics = scope.resolve<com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics>()
      val configurationRepository: ConfigurationRepository = scope.resolve<ConfigurationRepository>()
      // createInstance needs a constructor callable with no arguments, meaning none or all
      // optional; otherwise it throws IllegalArgumentException here, at build time.
      val defaultConfig: SnowplowFeatureConfig = SnowplowFeatureConfig::class.createInstance()
      // Reads the repeatable AlternativeFeatureId annotations from the config class; the result is
      // an empty array when the class carries none, which selects the simple branch below.
      val alternativeIds: Array<AlternativeFeatureId> =
          defaultConfig.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      // getOrNull yields a flow that emits null while the repository has no value for the
      // identifier, which is why every path ends in a map to the default.
      val primaryConfig: Flow<SnowplowFeatureConfig?> =
          configurationRepository.getOrNull(defaultConfig.identifier, SnowplowFeatureConfig.serializer())
      // Worked case with two alternatives: the list is [primary, alt1, alt2], and reduce builds
      // combine(combine(primary, alt1), alt2). If primary emits null, alt1 emits X and alt2 emits
      // Y, the inner combine gives null ?: X = X and the outer gives X ?: Y = X. Earlier entries
      // win, and if all three are null the map supplies defaultConfig.
      val snowplowConfigurationProvider: Flow<SnowplowFeatureConfig> = if (alternativeIds.isEmpty()) {
        primaryConfig.map { config -> config ?: defaultConfig }
      } else {
        // combine emits nothing until every flow in it has emitted at least once, so with
        // alternatives present one silent source holds back the whole merged flow.
        val alternativeConfigs: List<Flow<SnowplowFeatureConfig?>> = alternativeIds.map { alternativeId ->
          configurationRepository.getOrNull(alternativeId.identifier, SnowplowFeatureConfig.serializer())
        }
        (listOf(primaryConfig) + alternativeConfigs)
            .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
            .map { config -> config ?: defaultConfig }
      }
      // The scope from getCoroutineScope is handed to the initializer; this builder starts no
      // collection itself.
      val configWatcher: kotlinx.coroutines.CoroutineScope =
          scope.getCoroutineScope()
      // Unlike invoke19 and invoke25, the merged flow goes on cold, without stateIn, so nothing is
      // read from the repository until the initializer collects it.
      return SnowplowOGAppKitSdkInitializer(ogTracking,
          snowplowAnalytics, snowplowConfigurationProvider, configWatcher)
    }

    /**
     * Adapts the resolved SunshineThemeConfiguration to the OG theme type; it takes no parameters.
     */
    private fun invoke4(scope: Scope, it: ParametersHolder): SunshineOGThemeConfiguration {
      val sunshineThemeConfiguration: SunshineThemeConfiguration =
          scope.resolve<SunshineThemeConfiguration>()
      return com.ralnenix.blossom.ui.theme.ogtheme.SunshineOGThemeConfiguration(sunshineThemeConfiguration)
    }

    /**
     * Needs both the OG theme configuration and the Sunshine one from the scope, so both
     * definitions must be resolvable here.
     */
    private fun invoke5(scope: Scope, it: ParametersHolder): com.ralnenix.blossom.ui.theme.SunshineComposeThemeProvider {
      val ogThemeConfiguration: com.ralnenix.ogkit.ui.theme.OGThemeConfiguration = scope.resolve<com.ralnenix.ogkit.ui.theme.OGThemeConfiguration>()
      val sunshineThemeConfiguration: SunshineThemeConfiguration =
          scope.resolve<SunshineThemeConfiguration>()
      return com.ralnenix.blossom.ui.theme.SunshineComposeThemeProvider(ogThemeConfiguration,
          sunshineThemeConfiguration)
    }

    /**
     * Has no dependencies; each call returns a new contributor.
     */
    private fun invoke6(scope: Scope, it: ParametersHolder): SunshineUIComponentElementCatalogContributor {
      return com.ralnenix.blossom.ui.components.SunshineUIComponentElementCatalogContributor()
    }

    /**
     * distinctBy keeps the first instance getAll returns for each runtime class, in getAll order:
     * with [A1, B, A2], where A1 and A2 share a class, the locator receives [A1, B]. An empty
     * getAll gives an empty list, not an error.
     */
    private fun invoke7(scope: Scope, it: ParametersHolder): AppBarActionLocator {
      // One provider per class
      val allProviders: List<AppBarActionProvider> =
          scope.getAll<AppBarActionProvider>().distinctBy { provider -> provider::class }
      return com.ralnenix.blossom.ui.appbar.AppBarActionLocator(allProviders)
    }

    /**
     * Takes a Context through resolve<Context>() rather than androidContext(), so a Context must
     * be resolvable from this scope by type.
     */
    private fun invoke8(scope: Scope, it: ParametersHolder): com.ralnenix.blossom.ui.bettertoast.BetterToastController {
      val configWatcher: kotlinx.coroutines.CoroutineScope =
          scope.getCoroutineScope()
      val context: Context = scope.resolve<Context>()
      val accessibilityAnnouncer: com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer =
          scope.resolve<com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer>()
      val ogl10n: com.ralnenix.appkit.l10n.OGL10n = scope.resolve<com.ralnenix.appkit.l10n.OGL10n>()
      return com.ralnenix.blossom.ui.bettertoast.BetterToastController(configWatcher,
          context, accessibilityAnnouncer,
          ogl10n)
    }

    /**
     * Draws ProgressIndicatorLinearDeterminate into the given composer; the incoming changed value
     * is not read, and the flags passed on are always derived from the constant 1.
     */
    private fun invoke9(composer: Composer, changed: Int) {
      ProgressIndicatorLinearDeterminate(updateChangedFlags(1), composer)
    }

    /**
     * Draws LoadingScreen the same way as invoke9: the changed argument is not read, and flags
     * come from updateChangedFlags(1).
     */
    private fun invoke10(composer: Composer, changed: Int) {
      LoadingScreen(updateChangedFlags(1), composer)
    }

    /**
     * Final link of the user chain: invoke12 and invoke14 build the stores, invoke13 and invoke15
     * wrap them, invoke16 joins them into the repository, and this wraps the repository in
     * UserDispatcherImpl.
     */
    private fun invoke11(scope: Scope, it: ParametersHolder): UserDispatcher {
      val userRepository: UserRepository = scope.resolve<UserRepository>()
      return com.ralnenix.blossom.user.impl.UserDispatcherImpl(userRepository)
    }

    /**
     * Builds a DataStore that keeps one PersistableUserLogin as JSON text in a file under the
     * app's datastore directory.
     */
    private fun invoke12(scope: Scope, it: ParametersHolder): DataStore<PersistableUserLogin> {
      // androidContext() throws if Koin was started without an Android context.
      val context: Context = scope.androidContext()
      // One default object serves two roles: it is returned when the file does not exist yet, and
      // it replaces the file's contents after corruption.
      val defaultLogin = PersistableUserLogin()
      // Each call opens a new DataStore on the same file, and DataStore rejects two active
      // instances on one file, so this builder must run only once for the process.
      return DataStoreFactory.create(
          serializer = object : Serializer<PersistableUserLogin> {
            override val defaultValue: PersistableUserLogin = defaultLogin

            // Reads the whole stream and decodes it as UTF-8 before parsing; an empty or partial
            // file fails in the JSON parser and lands in the catch below.
            override suspend fun readFrom(input: InputStream): PersistableUserLogin =
                try {
                  Json.decodeFromString(PersistableUserLogin.serializer(), input.readBytes().decodeToString())
                } catch (e: SerializationException) {
                  // Only SerializationException is turned into CorruptionException, which the
                  // ReplaceFileCorruptionHandler below answers by writing defaultLogin to the file
                  // and using it; any other exception passes to the reader.
                  throw CorruptionException("Cannot read stored login info.", e)
                }

            override suspend fun writeTo(t: PersistableUserLogin, output: OutputStream) {
              // Writes the JSON as UTF-8 bytes, the encoding readFrom expects.
              output.write(Json.encodeToString(PersistableUserLogin.serializer(), t).encodeToByteArray())
            }
          },
          corruptionHandler = ReplaceFileCorruptionHandler { defaultLogin },
          migrations = emptyList(),
          produceFile = { context.dataStoreFile("extension.user.LOGIN_INFO") },
      )
    }

    /**
     * Looks up the login store with the StringQualifier "extension.user.LOGIN_INFO", the same text
     * invoke12 uses as its file name.
     */
    private fun invoke13(scope: Scope, it: ParametersHolder): PersistentUserLogin {
      val loginInfoDataStore:
          DataStore<PersistableUserLogin> =
          scope.resolve<DataStore<PersistableUserLogin>>(qualifier = StringQualifier("extension.user.LOGIN_INFO"))
      val configWatcher: kotlinx.coroutines.CoroutineScope =
          scope.getCoroutineScope()
      // The holder receives both the store and a coroutine scope from getCoroutineScope.
      return com.ralnenix.blossom.user.impl.PersistentUserLogin(loginInfoDataStore, configWatcher)
    }

    /**
     * Mirrors invoke12 for PersistableUserInfo: same JSON format, same corruption handling, and
     * the same one-instance-per-file rule, in a separate file.
     */
    private fun invoke14(scope: Scope, it: ParametersHolder): DataStore<PersistableUserInfo> {
      val context: Context = scope.androidContext()
      // The default info is built with a null argument, and that value is both the empty-file
      // value and the corruption replacement.
      val defaultInfo = PersistableUserInfo(null)
      return DataStoreFactory.create(
          serializer = object : Serializer<PersistableUserInfo> {
            override val defaultValue: PersistableUserInfo = defaultInfo

            override suspend fun readFrom(input: InputStream): PersistableUserInfo =
                try {
                  Json.decodeFromString(PersistableUserInfo.serializer(), input.readBytes().decodeToString())
                } catch (e: SerializationException) {
                  // As in invoke12, a parse failure becomes CorruptionException, and the handler
                  // resets the file to defaultInfo.
                  throw CorruptionException("Cannot read stored user info.", e)
                }

            override suspend fun writeTo(t: PersistableUserInfo, output: OutputStream) {
              output.write(Json.encodeToString(PersistableUserInfo.serializer(), t).encodeToByteArray())
            }
          },
          corruptionHandler = ReplaceFileCorruptionHandler { defaultInfo },
          migrations = emptyList(),
          produceFile = { context.dataStoreFile("extension.user.USER_INFO") },
      )
    }

    /**
     * Resolves the info store by the "extension.user.USER_INFO" qualifier, matching the file name
     * in invoke14, and pairs it with a coroutine scope.
     */
    private fun invoke15(scope: Scope, it: ParametersHolder): PersistentUserInfo {
      val userInfoDataStore:
          DataStore<PersistableUserInfo> =
          scope.resolve<DataStore<PersistableUserInfo>>(qualifier = StringQualifier("extension.user.USER_INFO"))
      val configWatcher: kotlinx.coroutines.CoroutineScope =
          scope.getCoroutineScope()
      return com.ralnenix.blossom.user.impl.PersistentUserInfo(userInfoDataStore, configWatcher)
    }

    /**
     * Joins the login and info holders into UserRepositoryImpl, so invoke13 and invoke15 must both
     * be resolvable before this runs.
     */
    private fun invoke16(scope: Scope, it: ParametersHolder): UserRepository {
      val persistentUserLogin: PersistentUserLogin = scope.resolve<PersistentUserLogin>()
      val persistentUserInfo: PersistentUserInfo = scope.resolve<PersistentUserInfo>()
      return com.ralnenix.blossom.user.impl.UserRepositoryImpl(persistentUserLogin,
          persistentUserInfo)
    }

    /**
     * Gets the user dispatcher from invoke11's chain together with OGTracking and a coroutine
     * scope; resolving it pulls in the whole user chain, DataStores included.
     */
    private fun invoke17(scope: Scope, it: ParametersHolder): TrackingLoginState {
      val configWatcher: kotlinx.coroutines.CoroutineScope =
          scope.getCoroutineScope()
      val userDispatcher: UserDispatcher = scope.resolve<UserDispatcher>()
      val ogTracking: com.ralnenix.appkit.tracking.OGTracking = scope.resolve<com.ralnenix.appkit.tracking.OGTracking>()
      return com.ralnenix.blossom.user.impl.TrackingLoginState(configWatcher, userDispatcher,
          ogTracking)
    }

    /**
     * Like invoke17, it depends on UserDispatcher, and it also needs the accessibility announcer
     * and localized strings for its output.
     */
    private fun invoke18(scope: Scope, it: ParametersHolder): AnnounceLoginState {
      val configWatcher: kotlinx.coroutines.CoroutineScope =
          scope.getCoroutineScope()
      val userDispatcher: UserDispatcher = scope.resolve<UserDispatcher>()
      val accessibilityAnnouncer: com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer =
          scope.resolve<com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer>()
      val ogl10n: com.ralnenix.appkit.l10n.OGL10n = scope.resolve<com.ralnenix.appkit.l10n.OGL10n>()
      return com.ralnenix.blossom.user.impl.AnnounceLoginState(configWatcher, userDispatcher,
          accessibilityAnnouncer, ogl10n)
    }

    /**
     * Gives OGWebBridge the base URL config as a StateFlow merged from primary and alternative
     * configs.
     */
    private fun invoke19(scope: Scope, it: ParametersHolder): com.ralnenix.blossom.web.OGWebBridge {
      val configWatcher: kotlinx.coroutines.CoroutineScope =
          scope.getCoroutineScope()
      val configurationRepository:
          com.ralnenix.ogkit.base.configuration.ConfigurationRepository =
          scope.resolve<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>()
      // createInstance is called twice for this type in this builder, here for the fallback and
      // again below as the StateFlow's initial value; the two are separate objects.
      val defaultConfig: BaseUrlFeatureConfiguration = BaseUrlFeatureConfiguration::class.createInstance()
      val alternativeIds: Array<AlternativeFeatureId> =
          defaultConfig.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val primaryConfig: Flow<BaseUrlFeatureConfiguration?> =
          configurationRepository.getOrNull(defaultConfig.identifier, BaseUrlFeatureConfiguration.serializer())
      val baseUrl: Flow<BaseUrlFeatureConfiguration> = if (alternativeIds.isEmpty()) {
        primaryConfig.map { config -> config ?: defaultConfig }
      } else {
        val alternativeConfigs: List<Flow<BaseUrlFeatureConfiguration?>> = alternativeIds.map { alternativeId ->
          configurationRepository.getOrNull(alternativeId.identifier, BaseUrlFeatureConfiguration.serializer())
        }
        (listOf(primaryConfig) + alternativeConfigs)
            .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
            .map { config -> config ?: defaultConfig }
      }
      val configWatcher1: kotlinx.coroutines.CoroutineScope =
          scope.getCoroutineScope()
      // SharingStarted.Eagerly starts collecting in configWatcher1 at once, so the StateFlow holds
      // a fresh default until the merged flow first emits; with alternatives, that wait lasts
      // until every source has emitted once.
      val baseUrlStateFlow: kotlinx.coroutines.flow.StateFlow<BaseUrlFeatureConfiguration> =
          baseUrl.stateIn(configWatcher1, SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())
      // The bridge gets the first scope, configWatcher, while the StateFlow runs in
      // configWatcher1.
      return com.ralnenix.blossom.web.OGWebBridge(configWatcher, baseUrlStateFlow)
    }

    /**
     * Has no dependencies; invoke23 later resolves ShopEventDispatcherImpl by this concrete type.
     */
    private fun invoke20(scope: Scope, it: ParametersHolder):
        com.ralnenix.blossom.web.ShopEventDispatcherImpl =
        com.ralnenix.blossom.web.ShopEventDispatcherImpl()

    /**
     * Returns the concrete type that invoke23 and invoke26 resolve by name, with no dependencies.
     */
    private fun invoke21(scope: Scope, it: ParametersHolder): WebBridgeEventDispatcherImpl =
        com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl()

    /**
     * Has no dependencies; the parser is resolved by concrete type in invoke23 and invoke26.
     */
    private fun invoke22(scope: Scope, it: ParametersHolder): WebBridgeEventParser =
        com.ralnenix.blossom.web.parser.WebBridgeEventParser()

    /**
     * Builds the web fragment view model from caller args plus many scope services; it fails if
     * any one of them is unresolvable.
     */
    private fun invoke23(scope: Scope, it: ParametersHolder):
        com.ralnenix.blossom.web.BlossomWebFragmentViewModel {
      // Takes the view model args from the call parameters by type, so the caller must pass a
      // ViewModelArgs when requesting this view model; resolution fails without one.
      val args: com.ralnenix.ogkit.web.ui.WebFragmentViewModel.ViewModelArgs = it.get<com.ralnenix.ogkit.web.ui.WebFragmentViewModel.ViewModelArgs>()
      val deps: com.ralnenix.ogkit.web.webview.WebViewModelDependencies =
          scope.resolve<com.ralnenix.ogkit.web.webview.WebViewModelDependencies>()
      val configProvider: com.ralnenix.ogkit.base.configuration.ConfigurationRepository =
          scope.resolve<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>()
      val defaultConfig: LoginButtonFeatureConfiguration = LoginButtonFeatureConfiguration::class.createInstance()
      val alternativeIds: Array<AlternativeFeatureId> =
          defaultConfig.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val primaryConfig: Flow<LoginButtonFeatureConfiguration?> =
          configProvider.getOrNull(defaultConfig.identifier, LoginButtonFeatureConfiguration.serializer())
      // The login button flow merges primary and alternative configs as in invoke3 and is passed
      // on cold, without stateIn.
      val loginButton: Flow<LoginButtonFeatureConfiguration> = if (alternativeIds.isEmpty()) {
        primaryConfig.map { config -> config ?: defaultConfig }
      } else {
        val alternativeConfigs: List<Flow<LoginButtonFeatureConfiguration?>> = alternativeIds.map { alternativeId ->
          configProvider.getOrNull(alternativeId.identifier, LoginButtonFeatureConfiguration.serializer())
        }
        (listOf(primaryConfig) + alternativeConfigs)
            .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
            .map { config -> config ?: defaultConfig }
      }
      // Keeps one JavaScriptInterface per runtime class, the first getAll returns, so two
      // instances of one class can never both reach the view model.
      val javaScriptInterfaces:
          List<com.ralnenix.ogkit.web.webview.JavaScriptInterface> =
          scope.getAll<JavaScriptInterface>().distinctBy { javaScriptInterface -> javaScriptInterface::class }
      val bridgeEventParser: com.ralnenix.blossom.web.parser.WebBridgeEventParser =
          scope.resolve<com.ralnenix.blossom.web.parser.WebBridgeEventParser>()
      val bridgeDispatcherImpl:
          com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl =
          scope.resolve<com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl>()
      // Property contributors are also deduplicated by class, with the first in getAll order
      // winning.
      val bridgePropertyContributors:
          List<com.ralnenix.blossom.web.WebBridgePropertyContributor> =
          scope.getAll<WebBridgePropertyContributor>().distinctBy { contributor -> contributor::class }
      val shopEventDispatcherImpl: com.ralnenix.blossom.web.ShopEventDispatcherImpl =
          scope.resolve<com.ralnenix.blossom.web.ShopEventDispatcherImpl>()
      val sharing: com.ralnenix.ogkit.sharing.Sharing = scope.resolve<com.ralnenix.ogkit.sharing.Sharing>()
      val appBarActionLocator: com.ralnenix.blossom.ui.appbar.AppBarActionLocator = scope.resolve<com.ralnenix.blossom.ui.appbar.AppBarActionLocator>()
      val printing: com.ralnenix.ogkit.printing.Printing = scope.resolve<com.ralnenix.ogkit.printing.Printing>()
      val salutation: com.ralnenix.blossom.salutation.Salutation = scope.resolve<com.ralnenix.blossom.salutation.Salutation>()
      val userDispatcher: UserDispatcher = scope.resolve<UserDispatcher>()
      val tracking: com.ralnenix.appkit.tracking.OGTracking = scope.resolve<com.ralnenix.appkit.tracking.OGTracking>()
      val bannerProvider: com.ralnenix.blossom.web.banner.BannerProvider = scope.resolve<com.ralnenix.blossom.web.banner.BannerProvider>()
      val controller: com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController = scope.resolve<com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController>()
      val searchNavigator: com.ralnenix.ogkit.search.api.SearchNavigator = scope.resolve<com.ralnenix.ogkit.search.api.SearchNavigator>()
      val accessibilityAnnouncer: com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer =
          scope.resolve<com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer>()
      val ogl10n: com.ralnenix.appkit.l10n.OGL10n = scope.resolve<com.ralnenix.appkit.l10n.OGL10n>()
      // The argument order must match the BlossomWebFragmentViewModel constructor; several
      // neighbours share a kind, such as the two dispatchers and the two lists, so swapping them
      // could still compile when types are broad.
      return com.ralnenix.blossom.web.BlossomWebFragmentViewModel(args, deps, loginButton,
          javaScriptInterfaces, bridgeEventParser, bridgeDispatcherImpl, bridgePropertyContributors,
          shopEventDispatcherImpl, sharing, appBarActionLocator, printing, salutation,
          userDispatcher, tracking, bannerProvider, controller, searchNavigator,
          accessibilityAnnouncer, ogl10n)
    }

    private fun invoke24(scope: Scope, it: ParametersHolder): WebUIComponentElementCatalogContributor =
        com.ralnenix.blossom.web.WebUIComponentElementCatalogContributor()

    /**
     * Builds the URL-to-title mapping from three configs, base URL, bottom navigation and
     * salutation, each merged and held as an eagerly started StateFlow.
     */
    private fun invoke25(scope: Scope, it: ParametersHolder):
        com.ralnenix.blossom.web.BlossomUrlToTitleMapping {
      val uiStrings: com.ralnenix.appkit.l10n.OGL10n = scope.resolve<com.ralnenix.appkit.l10n.OGL10n>()
      // Each of the three configs resolves ConfigurationRepository separately; the three resolves
      // use the same type and no qualifier.
      val baseUrlConfigurationRepository:
          com.ralnenix.ogkit.base.configuration.ConfigurationRepository =
          scope.resolve<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>()
      val defaultBaseUrl: BaseUrlFeatureConfiguration = BaseUrlFeatureConfiguration::class.createInstance()
      val baseUrlAlternativeIds: Array<AlternativeFeatureId> =
          defaultBaseUrl.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val primaryBaseUrl: Flow<BaseUrlFeatureConfiguration?> =
          baseUrlConfigurationRepository.getOrNull(defaultBaseUrl.identifier, BaseUrlFeatureConfiguration.serializer())
      val baseUrl: Flow<BaseUrlFeatureConfiguration> = if (baseUrlAlternativeIds.isEmpty()) {
        primaryBaseUrl.map { config -> config ?: defaultBaseUrl }
      } else {
        val alternativeConfigs: List<Flow<BaseUrlFeatureConfiguration?>> = baseUrlAlternativeIds.map { alternativeId ->
          baseUrlConfigurationRepository.getOrNull(alternativeId.identifier, BaseUrlFeatureConfiguration.serializer())
        }
        (listOf(primaryBaseUrl) + alternativeConfigs)
            .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
            .map { config -> config ?: defaultBaseUrl }
      }
      val configWatcher: kotlinx.coroutines.CoroutineScope =
          scope.getCoroutineScope()
      // Starts collecting immediately in configWatcher; until the merged flow emits, the value is
      // a freshly created default instance.
      val baseUrlStateFlow: kotlinx.coroutines.flow.StateFlow<BaseUrlFeatureConfiguration> =
          baseUrl.stateIn(configWatcher, SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance())
      val bottomNavigationConfigurationRepository:
          com.ralnenix.ogkit.base.configuration.ConfigurationRepository =
          scope.resolve<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>()
      // The bottom navigation merge repeats the base URL pattern: annotations decide between the
      // simple map and the first-non-null combine over all identifiers.
      val defaultBottomNavigation: BottomNavigationFeatureConfig = BottomNavigationFeatureConfig::class.createInstance()
      val bottomNavigationAlternativeIds: Array<AlternativeFeatureId> =
          defaultBottomNavigation.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val primaryBottomNavigation: Flow<BottomNavigationFeatureConfig?> =
          bottomNavigationConfigurationRepository.getOrNull(defaultBottomNavigation.identifier, BottomNavigationFeatureConfig.serializer())
      val bottomNavigation: Flow<BottomNavigationFeatureConfig> = if (bottomNavigationAlternativeIds.isEmpty()) {
        primaryBottomNavigation.map { config -> config ?: defaultBottomNavigation }
      } else {
        val alternativeConfigs: List<Flow<BottomNavigationFeatureConfig?>> = bottomNavigationAlternativeIds.map { alternativeId ->
          bottomNavigationConfigurationRepository.getOrNull(alternativeId.identifier, BottomNavigationFeatureConfig.serializer())
        }
        (listOf(primaryBottomNavigation) + alternativeConfigs)
            .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
            .map { config -> config ?: defaultBottomNavigation }
      }
      val configWatcher1: kotlinx.coroutines.CoroutineScope =
          scope.getCoroutineScope()
      // A second eager collection, in configWatcher1; each StateFlow keeps its own upstream
      // collection running for as long as its scope is alive.
      val bottomNavigationStateFlow: kotlinx.coroutines.flow.StateFlow<BottomNavigationFeatureConfig> =
          bottomNavigation.stateIn(configWatcher1, SharingStarted.Eagerly, BottomNavigationFeatureConfig::class.createInstance())
      val tabInfoProvider: com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider =
          scope.resolve<com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider>()
      val salutationConfigurationRepository:
          com.ralnenix.ogkit.base.configuration.ConfigurationRepository =
          scope.resolve<com.ralnenix.ogkit.base.configuration.ConfigurationRepository>()
      // The same pattern again for salutation; createInstance needs a callable no-argument
      // constructor on this config class as well.
      val defaultSalutation: SalutationFeatureConfiguration = SalutationFeatureConfiguration::class.createInstance()
      val salutationAlternativeIds: Array<AlternativeFeatureId> =
          defaultSalutation.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val primarySalutation: Flow<SalutationFeatureConfiguration?> =
          salutationConfigurationRepository.getOrNull(defaultSalutation.identifier, SalutationFeatureConfiguration.serializer())
      val salutation: Flow<SalutationFeatureConfiguration> = if (salutationAlternativeIds.isEmpty()) {
        primarySalutation.map { config -> config ?: defaultSalutation }
      } else {
        val alternativeConfigs: List<Flow<SalutationFeatureConfiguration?>> = salutationAlternativeIds.map { alternativeId ->
          salutationConfigurationRepository.getOrNull(alternativeId.identifier, SalutationFeatureConfiguration.serializer())
        }
        (listOf(primarySalutation) + alternativeConfigs)
            .reduce { acc, next -> combine(acc, next) { first, second -> first ?: second } }
            .map { config -> config ?: defaultSalutation }
      }
      val configWatcher2: kotlinx.coroutines.CoroutineScope =
          scope.getCoroutineScope()
      // The third eager StateFlow, in configWatcher2, likewise starts from a fresh default
      // instance.
      val salutationStateFlow: kotlinx.coroutines.flow.StateFlow<SalutationFeatureConfiguration> =
          salutation.stateIn(configWatcher2, SharingStarted.Eagerly, SalutationFeatureConfiguration::class.createInstance())
      // Only the StateFlows reach the mapping, so it reads current values instead of collecting
      // flows itself.
      return com.ralnenix.blossom.web.BlossomUrlToTitleMapping(uiStrings, baseUrlStateFlow,
          bottomNavigationStateFlow, tabInfoProvider, salutationStateFlow)
    }

    /**
     * Builds the web dialog's view model from positional and typed call parameters plus shared web
     * dependencies.
     */
    private fun invoke26(scope: Scope, it: ParametersHolder): WebDialogWebViewModel {
      // Reads Strings by index, 1 for bridgeId and 2 for extra, so the caller must pass at least
      // three parameters with Strings in those slots; a shorter list or another type there throws
      // at this line.
      val bridgeId: String = it.get<String>(1)
      val extra: String = it.get<String>(2)
      val deps: com.ralnenix.ogkit.web.webview.WebViewModelDependencies =
          scope.resolve<com.ralnenix.ogkit.web.webview.WebViewModelDependencies>()
      // JavaScript interfaces and property contributors are deduplicated by class exactly as in
      // invoke23, first instance per class kept.
      val javaScriptInterfaces:
          List<com.ralnenix.ogkit.web.webview.JavaScriptInterface> =
          scope.getAll<JavaScriptInterface>().distinctBy { javaScriptInterface -> javaScriptInterface::class }
      val bridgeEventParser: com.ralnenix.blossom.web.parser.WebBridgeEventParser =
          scope.resolve<com.ralnenix.blossom.web.parser.WebBridgeEventParser>()
      val bridgeDispatcherImpl:
          com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl =
          scope.resolve<com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl>()
      val bridgePropertyContributors:
          List<com.ralnenix.blossom.web.WebBridgePropertyContributor> =
          scope.getAll<WebBridgePropertyContributor>().distinctBy { contributor -> contributor::class }
      // The parent view model is found by type anywhere in the parameters, not by index, so its
      // position does not matter, while slots 1 and 2 must still be the Strings.
      val parentViewModel: com.ralnenix.blossom.web.dialog.WebDialogViewModel = it.get<com.ralnenix.blossom.web.dialog.WebDialogViewModel>()
      // Constructor argument order matters here too: bridgeId and extra are both Strings, so
      // swapping them would still compile.
      return com.ralnenix.blossom.web.dialog.WebDialogWebViewModel(bridgeId, extra, deps,
          javaScriptInterfaces, bridgeEventParser, bridgeDispatcherImpl,
          bridgePropertyContributors, parentViewModel)
    }

    /**
     * Collects every BannerContributor, keeps the first per runtime class, and passes the list to
     * BannerProvider; with none registered, the list is empty.
     */
    private fun invoke27(scope: Scope, it: ParametersHolder): com.ralnenix.blossom.web.banner.BannerProvider {
      val bannerContributors:
          List<com.ralnenix.blossom.web.banner.BannerContributor> =
          scope.getAll<BannerContributor>().distinctBy { contributor -> contributor::class }
      return com.ralnenix.blossom.web.banner.BannerProvider(bannerContributors)
    }

    /**
     * AirshipProvider receives only a coroutine scope from getCoroutineScope.
     */
    private fun invoke28(scope: Scope, it: ParametersHolder): com.ralnenix.ogkit.airship.AirshipProvider {
      val configWatcher: kotlinx.coroutines.CoroutineScope =
          scope.getCoroutineScope()
      return com.ralnenix.ogkit.airship.AirshipProvider(configWatcher)
    }

    /**
     * Reached for id 29 and for any id the when above does not list.
     */
    private fun invoke29(scope: Scope, it: ParametersHolder):
        com.ralnenix.ogkit.base.tenant.BaseTenantsFileConfigurationContributor {
      // androidContext() throws if no Android context was given to Koin, so this builder cannot
      // run before that setup.
      val androidContext: android.content.Context =
          scope.androidContext()
      return com.ralnenix.ogkit.base.tenant.BaseTenantsFileConfigurationContributor(androidContext)
    }
}
