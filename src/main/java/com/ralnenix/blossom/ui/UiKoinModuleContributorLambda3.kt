/*
 * Builds the objects that a Koin module asks for, picking one construction routine by the integer
 * passed to the constructor. Each routine pulls its dependencies from the Koin scope, and a few
 * also read call-time parameters. The user-data stores are built here and looked up again by
 * qualifier strings that match their file names. Feature settings reach the web bridge, view
 * models and Firebase through configFlow and configStateFlow, which read the
 * ConfigurationRepository and fall back to a default instance. Routines run only when Koin
 * resolves a definition, and each call builds a new object.
 */
package com.ralnenix.blossom.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager

import androidx.compose.ui.draw.DrawResult
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import org.koin.android.ext.koin.androidContext
import com.google.android.gms.tasks.zzad
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.loginbutton.config.LoginButtonFeatureConfiguration
import com.ralnenix.blossom.salutation.Salutation
import com.ralnenix.blossom.salutation.config.SalutationFeatureConfiguration
import com.ralnenix.blossom.ui.appbar.AppBarActionLocator
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.blossom.ui.components.SunshineUIComponentElementCatalogContributor
import com.ralnenix.blossom.ui.theme.SunshineComposeThemeProvider
import com.ralnenix.blossom.ui.theme.SunshineThemeConfiguration
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.user.impl.PersistableUserInfo
import com.ralnenix.blossom.user.impl.PersistableUserLogin
import com.ralnenix.blossom.user.impl.PersistentUserInfo
import com.ralnenix.blossom.user.impl.PersistentUserLogin
import com.ralnenix.blossom.user.impl.TrackingLoginState
import com.ralnenix.blossom.user.impl.UserDispatcherImpl
import com.ralnenix.blossom.user.impl.UserInfoJsonDataStore1
import com.ralnenix.blossom.user.impl.UserInfoJsonDataStore2
import com.ralnenix.blossom.user.impl.UserInfoJsonDataStore3
import com.ralnenix.blossom.user.impl.UserInfoJsonDataStore4
import com.ralnenix.blossom.user.impl.UserLoginJsonDataStore1
import com.ralnenix.blossom.user.impl.UserLoginJsonDataStore2
import com.ralnenix.blossom.user.impl.UserLoginJsonDataStore3
import com.ralnenix.blossom.user.impl.UserLoginJsonDataStore4
import com.ralnenix.blossom.user.impl.UserRepository
import com.ralnenix.blossom.user.impl.UserRepositoryImpl
import com.ralnenix.blossom.web.BlossomUrlToTitleMapping
import com.ralnenix.blossom.web.BlossomWebFragmentViewModel
import com.ralnenix.blossom.web.OGWebBridge
import com.ralnenix.blossom.web.ShopEventDispatcherImpl
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.WebBridgePropertyContributor
import com.ralnenix.blossom.web.WebUIComponentElementCatalogContributor
import com.ralnenix.blossom.web.dialog.WebDialogViewModel
import com.ralnenix.blossom.web.dialog.WebDialogWebViewModel
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.BaseKoinModuleContributorLambda23
import com.ralnenix.ogkit.base.DefaultAppCompatDelegateProvider
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.BaseUrlWillChangeCallback
import com.ralnenix.ogkit.base.configuration.features.FirebaseCrashReportingFeatureConfiguration
import com.ralnenix.ogkit.base.firebase.CrashReportOptInState
import com.ralnenix.ogkit.base.firebase.FirebaseRepository
import com.ralnenix.ogkit.base.resilience.CachingLocalDataSource
import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider
import com.ralnenix.ogkit.base.tenant.BaseTenantsFileConfigurationContributor
import com.ralnenix.ogkit.base.tenant.DefaultUserFacingTenantsProvider
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.network.UtilsKtAwaitLambda2
import com.ralnenix.ogkit.printing.Printing
import com.ralnenix.ogkit.search.api.SearchNavigator
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies

import org.koin.core.error.NoParameterFoundException
import com.ralnenix.ogkit.base.koin.getCoroutineScope

import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.`KTypeImpl$$Lambda$1`

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.KSerializer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import kotlin.reflect.full.createInstance

/**
 * Koin definitions of the UI, user, web and base modules; [classId] selects the definition.
 */
class UiKoinModuleContributorLambda3(private val classId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin calls this with the scope and call-time parameters. The classId fixed at construction
     * chooses the routine, and only the view-model routines read the parameters.
     */
    public override fun invoke(scope: Scope, parameters: ParametersHolder) : Any {
         // Ids 0 to 28 map one-to-one to routines. Any other value, negative ones included, falls
         // to the else branch and yields a DefaultAppCompatDelegateProvider, so an id that is off
         // by one gives a wrong object instead of an error.
         return when(this.classId) {
            0 -> createThemeProvider(scope)
            1 -> createSunshineElementCatalogContributor()
            2 -> createAppBarActionLocator(scope)
            3 -> createUserDispatcher(scope)
            4 -> createUserLoginDataStore(scope)
            5 -> createPersistentUserLogin(scope)
            6 -> createUserInfoDataStore(scope)
            7 -> createPersistentUserInfo(scope)
            8 -> createUserRepository(scope)
            9 -> createTrackingLoginState(scope)
            10 -> createWebBridge(scope)
            11 -> createShopEventDispatcher()
            12 -> createWebBridgeEventDispatcher()
            13 -> createWebBridgeEventParser()
            14 -> createWebFragmentViewModel(scope, parameters)
            15 -> createWebElementCatalogContributor()
            16 -> createUrlToTitleMapping(scope)
            17 -> createWebDialogWebViewModel(scope, parameters)
            18 -> createAirshipProvider(scope)
            19 -> createTenantsFileConfigurationContributor(scope)
            20 -> createConfigurationRepository(scope)
            21 -> createFirebaseRepository(scope)
            22 -> createUserFacingTenantsProvider(scope)
            23 -> createAccessibilityManager(scope)
            24 -> createActivityListener()
            25 -> createNetworkStateRepository(scope)
            26 -> createPreferencesDataStore(scope)
            27 -> createCrashReportDataStore(scope)
            28 -> createCachingLocalDataSource(scope)
            else -> createAppCompatDelegateProvider()
       }

      }

      /**
       * Resolves both theme configurations from the scope, so both must be registered before this
       * definition is resolved.
       */
      public fun createThemeProvider(scope: Scope) : SunshineComposeThemeProvider {
         return SunshineComposeThemeProvider(scope.get<OGThemeConfiguration>(), scope.get<SunshineThemeConfiguration>())
      }

      public fun createSunshineElementCatalogContributor() : SunshineUIComponentElementCatalogContributor {
         return SunshineUIComponentElementCatalogContributor()
      }

      /**
       * distinctBy on the runtime class keeps the first instance of each class. For example,
       * providers [A1, B1, A2] become [A1, B1], so registering the same provider class twice does
       * not add duplicate app bar actions.
       */
      public fun createAppBarActionLocator(scope: Scope) : AppBarActionLocator {
         return AppBarActionLocator(scope.getAll<AppBarActionProvider>().distinctBy { it::class })
      }

      /**
       * Wraps whatever UserRepository the scope resolves, which can be the UserRepositoryImpl
       * built by createUserRepository.
       */
      public fun createUserDispatcher(scope: Scope) : UserDispatcherImpl {
         return UserDispatcherImpl(scope.get<UserRepository>())
      }

      /**
       * Builds a DataStore for the login record. The serializer and the corruption handler are
       * built around the same default PersistableUserLogin, and no migrations are run. The file
       * name "extension.user.LOGIN_INFO" is the same string that createPersistentUserLogin uses as
       * its qualifier.
       */
      public fun createUserLoginDataStore(scope: Scope) : DataStore<PersistableUserLogin> {
         val context = scope.androidContext()
         val defaultValue = PersistableUserLogin()
         val corruptionHandler = DrawResult(UserLoginJsonDataStore1(defaultValue))
         val serializer = UserLoginJsonDataStore3(defaultValue)
         UserLoginJsonDataStore2.INSTANCE.invoke(context)
         return DataStoreFactory.create(
            serializer = serializer,
            corruptionHandler = corruptionHandler,
            migrations = emptyList(),
            produceFile = UserLoginJsonDataStore4(context, "extension.user.LOGIN_INFO"),
         )
      }

      /**
       * Looks up the login store by the qualifier "extension.user.LOGIN_INFO", so it depends on
       * that qualifier matching the definition that createUserLoginDataStore supplies. It shares
       * the Koin-provided coroutine scope for its background work.
       */
      public fun createPersistentUserLogin(scope: Scope) : PersistentUserLogin {
         return PersistentUserLogin(
            scope.get<DataStore<PersistableUserLogin>>(StringQualifier("extension.user.LOGIN_INFO")),
            scope.getCoroutineScope(),
         )
      }

      /**
       * Same construction as the login store, with a default PersistableUserInfo holding null and
       * a file named "extension.user.USER_INFO". The serializer, the corruption handler and the
       * empty migration list follow the same pattern.
       */
      public fun createUserInfoDataStore(scope: Scope) : DataStore<PersistableUserInfo> {
         val context = scope.androidContext()
         val defaultValue = PersistableUserInfo(null)
         val corruptionHandler = DrawResult(UserInfoJsonDataStore1(defaultValue))
         val serializer = UserInfoJsonDataStore3(defaultValue)
         UserInfoJsonDataStore2.INSTANCE.invoke(context)
         return DataStoreFactory.create(
            serializer = serializer,
            corruptionHandler = corruptionHandler,
            migrations = emptyList(),
            produceFile = UserInfoJsonDataStore4(context, "extension.user.USER_INFO"),
         )
      }

      /**
       * Uses the qualifier "extension.user.USER_INFO", the same string as the user-info file name
       * in createUserInfoDataStore.
       */
      public fun createPersistentUserInfo(scope: Scope) : PersistentUserInfo {
         return PersistentUserInfo(
            scope.get<DataStore<PersistableUserInfo>>(StringQualifier("extension.user.USER_INFO")),
            scope.getCoroutineScope(),
         )
      }

      /**
       * Joins the two persistent wrappers, so resolving the repository also pulls in both data
       * stores built above.
       */
      public fun createUserRepository(scope: Scope) : UserRepositoryImpl {
         return UserRepositoryImpl(scope.get<PersistentUserLogin>(), scope.get<PersistentUserInfo>())
      }

      /**
       * Needs the coroutine scope, the UserDispatcher and OGTracking. Resolving UserDispatcher can
       * in turn build the repository and both stores.
       */
      public fun createTrackingLoginState(scope: Scope) : TrackingLoginState {
         return TrackingLoginState(scope.getCoroutineScope(), scope.get<UserDispatcher>(), scope.get<OGTracking>())
      }

      /**
       * The bridge gets the base-URL configuration as a StateFlow. Its value is available at once:
       * it starts as a default instance and then follows the repository.
       */
      public fun createWebBridge(scope: Scope) : OGWebBridge {
         return OGWebBridge(
            scope.getCoroutineScope(),
            configStateFlow(scope, BaseUrlFeatureConfiguration::class, BaseUrlFeatureConfiguration.serializer()),
         )
      }

      public fun createShopEventDispatcher() : ShopEventDispatcherImpl {
         return ShopEventDispatcherImpl()
      }

      public fun createWebBridgeEventDispatcher() : WebBridgeEventDispatcherImpl {
         return WebBridgeEventDispatcherImpl()
      }

      public fun createWebBridgeEventParser() : WebBridgeEventParser {
         return WebBridgeEventParser()
      }

      /**
       * Builds the main web view model. Most arguments come from the scope, but args must be
       * supplied by the caller.
       */
      public fun createWebFragmentViewModel(scope: Scope, parameters: ParametersHolder) : BlossomWebFragmentViewModel {
         // The view model args must be passed as parameters. If they are absent this throws
         // NoParameterFoundException naming the missing type, rather than building a view model without
         // args.
         val args = parameters.getOrNull(WebFragmentViewModel.ViewModelArgs::class)
            ?: throw NoParameterFoundException("No value found for type '" + WebFragmentViewModel.ViewModelArgs::class.getFullName() + "'")
         // The login-button setting is passed as a cold Flow from configFlow, not a StateFlow, so
         // nothing is collected until the view model collects it. Both plugin lists are made
         // distinct by class, so each bridge and contributor type appears once.
         return BlossomWebFragmentViewModel(
            args,
            scope.get<WebViewModelDependencies>(),
            configFlow(scope, LoginButtonFeatureConfiguration::class, LoginButtonFeatureConfiguration.serializer()),
            scope.getAll<JavaScriptInterface>().distinctBy { it::class },
            scope.get<WebBridgeEventParser>(),
            scope.get<WebBridgeEventDispatcherImpl>(),
            scope.getAll<WebBridgePropertyContributor>().distinctBy { it::class },
            scope.get<ShopEventDispatcherImpl>(),
            scope.get<Sharing>(),
            scope.get<AppBarActionLocator>(),
            scope.get<Printing>(),
            scope.get<Salutation>(),
            scope.get<UserDispatcher>(),
            scope.get<OGTracking>(),
            scope.get<BottomNavigationController>(),
            scope.get<SearchNavigator>(),
         )
      }

      public fun createWebElementCatalogContributor() : WebUIComponentElementCatalogContributor {
         return WebUIComponentElementCatalogContributor()
      }

      /**
       * Each configStateFlow call starts its own eager collection in the shared coroutine scope.
       * This mapping therefore keeps three collectors running for base URL, bottom navigation and
       * salutation for as long as that scope lives.
       */
      public fun createUrlToTitleMapping(scope: Scope) : BlossomUrlToTitleMapping {
         return BlossomUrlToTitleMapping(
            scope.get<Context>(),
            configStateFlow(scope, BaseUrlFeatureConfiguration::class, BaseUrlFeatureConfiguration.serializer()),
            configStateFlow(scope, BottomNavigationFeatureConfig::class, BottomNavigationFeatureConfig.serializer()),
            scope.get<TabInfoProvider>(),
            configStateFlow(scope, SalutationFeatureConfiguration::class, SalutationFeatureConfiguration.serializer()),
         )
      }

      /**
       * Needs two caller-supplied parameters, the ViewModelArgs and the WebDialogViewModel, each
       * found by type. The dialog view model is checked only after the scope lookups, so a failed
       * dependency lookup surfaces before a missing dialog parameter.
       */
      public fun createWebDialogWebViewModel(scope: Scope, parameters: ParametersHolder) : WebDialogWebViewModel {
         val args = parameters.getOrNull(WebFragmentViewModel.ViewModelArgs::class)
            ?: throw NoParameterFoundException("No value found for type '" + WebFragmentViewModel.ViewModelArgs::class.getFullName() + "'")
         val dependencies = scope.get<WebViewModelDependencies>()
         val bridges = scope.getAll<JavaScriptInterface>().distinctBy { it::class }
         val eventParser = scope.get<WebBridgeEventParser>()
         val eventDispatcher = scope.get<WebBridgeEventDispatcherImpl>()
         val propertyContributors = scope.getAll<WebBridgePropertyContributor>().distinctBy { it::class }
         val dialogViewModel = parameters.getOrNull(WebDialogViewModel::class)
            ?: throw NoParameterFoundException("No value found for type '" + WebDialogViewModel::class.getFullName() + "'")
         return WebDialogWebViewModel(args, dependencies, bridges, eventParser, eventDispatcher, propertyContributors, dialogViewModel)
      }

      /**
       * Only needs the shared coroutine scope.
       */
      public fun createAirshipProvider(scope: Scope) : AirshipProvider {
         return AirshipProvider(scope.getCoroutineScope())
      }

      /**
       * Reads tenant files through the Android context.
       */
      public fun createTenantsFileConfigurationContributor(scope: Scope) : BaseTenantsFileConfigurationContributor {
         return BaseTenantsFileConfigurationContributor(scope.androidContext())
      }

      /**
       * Collects every ConfigurationContributor and BaseUrlWillChangeCallback, keeping one per
       * class. configFlow resolves this repository, so every feature-config flow in this class
       * depends on it.
       */
      public fun createConfigurationRepository(scope: Scope) : ConfigurationRepository {
         return ConfigurationRepository(
            scope.getAll<ConfigurationContributor>().distinctBy { it::class },
            scope.getAll<BaseUrlWillChangeCallback>().distinctBy { it::class },
            scope.getCoroutineScope(),
         )
      }

      /**
       * The opt-in store is looked up by the qualifier "crash_report", the same string
       * createCrashReportDataStore passes as its file name.
       */
      public fun createFirebaseRepository(scope: Scope) : FirebaseRepository {
         return FirebaseRepository(
            configStateFlow(scope, FirebaseCrashReportingFeatureConfiguration::class, FirebaseCrashReportingFeatureConfiguration.serializer()),
            scope.getCoroutineScope(),
            scope.get<DataStore<CrashReportOptInState>>(StringQualifier("crash_report")),
         )
      }

      public fun createUserFacingTenantsProvider(scope: Scope) : DefaultUserFacingTenantsProvider {
         return DefaultUserFacingTenantsProvider(scope.get<AssetsFilesTenantsProvider>())
      }

      /**
       * The service name "accessibility" is the value of Context.ACCESSIBILITY_SERVICE. If the
       * system returns null, the cast to the non-null type throws instead of giving null.
       */
      public fun createAccessibilityManager(scope: Scope) : AccessibilityManager {
         return scope.androidContext().getSystemService("accessibility") as AccessibilityManager
      }

      public fun createActivityListener() : ActivityListener {
         return ActivityListener()
      }

      /**
       * Gets the Android context and the shared coroutine scope.
       */
      public fun createNetworkStateRepository(scope: Scope) : NetworkStateRepository {
         return NetworkStateRepository(scope.androidContext(), scope.getCoroutineScope())
      }

      /**
       * The file location comes from BaseKoinModuleContributorLambda23, which is given the scope.
       */
      public fun createPreferencesDataStore(scope: Scope) : DataStore<Preferences> {
         return PreferencesSerializer.create(produceFile = BaseKoinModuleContributorLambda23(scope, 0))
      }

      /**
       * Crash-report opt-in store. The serializer and corruption handler are built around one
       * default CrashReportOptInState, and no migrations are run.
       */
      public fun createCrashReportDataStore(scope: Scope) : DataStore<CrashReportOptInState> {
         val context = scope.androidContext()
         val defaultValue = CrashReportOptInState()
         val corruptionHandler = DrawResult(UtilsKtAwaitLambda2(2, defaultValue))
         return DataStoreFactory.create(
            serializer = zzad(26, defaultValue),
            corruptionHandler = corruptionHandler,
            migrations = emptyList(),
            produceFile = `KTypeImpl$$Lambda$1`(context, 1, "crash_report"),
         )
      }

      /**
       * Needs a Preferences store registered under the qualifier "cache".
       */
      public fun createCachingLocalDataSource(scope: Scope) : CachingLocalDataSource {
         return CachingLocalDataSource(scope.get<DataStore<Preferences>>(StringQualifier("cache")))
      }

      /**
       * The else branch of invoke also returns this, for any id outside 0 to 28.
       */
      public fun createAppCompatDelegateProvider() : DefaultAppCompatDelegateProvider {
         return DefaultAppCompatDelegateProvider()
      }

      /**
       * Reads a feature configuration under its own identifier and its alternative identifiers,
       * falling back to the default instance of the configuration.
       */
      @Suppress("UNCHECKED_CAST")
      private fun <T : FeatureConfiguration> configFlow(scope: Scope, configurationClass: KClass<T>, serializer: KSerializer<T>) : Flow<T> {
         // Every config flow resolves the repository through the scope, so the repository must be
         // resolvable before any flow-using definition here.
         val repository = scope.get<ConfigurationRepository>()
         // createInstance needs a constructor callable with no arguments and throws otherwise.
         // This instance serves both as the source of the identifier and annotations and as the
         // fallback value.
         val configuration = configurationClass.createInstance() as T
         // getAnnotationsByType also returns repeated AlternativeFeatureId annotations, in
         // declaration order, and gives an empty array when there are none.
         val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
         // The repository flow can emit null when nothing is stored under the identifier, which is
         // why the null fallbacks below are needed.
         val primary = repository.getOrNull(configuration.identifier, serializer)
         // With no alternatives, the primary flow is used alone, and every null becomes the
         // default instance.
         if (alternativeIds.isEmpty()) {
            return primary.map { it ?: configuration }
         }
         // One repository flow per alternative identifier, kept in annotation order.
         val alternatives = alternativeIds.map { repository.getOrNull(it.identifier, serializer) }
         // Folding with combine keeps the first non-null value in list order, so the primary wins.
         // For example, primary null, alt1 X, alt2 Y gives X, and all three null gives the
         // default. combine only emits once every source has emitted.
         return (listOf(primary) + alternatives)
            .reduce { accumulated, next -> combine(accumulated, next) { first, second -> first ?: second } }
            .map { it ?: configuration }
      }

      @Suppress("UNCHECKED_CAST")
      private fun <T : FeatureConfiguration> configStateFlow(scope: Scope, configurationClass: KClass<T>, serializer: KSerializer<T>) : StateFlow<T> {
         // A fresh flow is built on each call, so each caller gets its own upstream collection.
         val flow = configFlow(scope, configurationClass, serializer)
         // Eagerly starts collecting at once in the Koin coroutine scope, not on first subscriber.
         // The initial value is a second default instance, not the same object that configFlow
         // uses as its fallback.
         return flow.stateIn(
            scope.getCoroutineScope(),
            SharingStarted.Eagerly,
            configurationClass.createInstance() as T,
         )
      }

}
