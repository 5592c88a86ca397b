/*
 * Acts as one function object whose invoke method branches on the integer fixed at construction,
 * so each instance does a single job for its whole life. The jobs fall into groups: Koin module
 * bodies that register singleton and factory definitions for user, web, base, checkout, download,
 * gallery and inbox types; element catalog bodies that prepend composable emitters under spec
 * keys; Compose semantics blocks; kotlinx.serialization and navigation animation builders; and
 * small unwrapping or mapping steps. Each branch casts its argument to the type it expects, so the
 * caller must pair the classId with the matching argument. Instances hold no state beyond classId.
 */
package com.ralnenix.ogkit.gallery

import android.app.Application
import android.view.accessibility.AccessibilityManager

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import androidx.datastore.core.AtomicInt
import androidx.datastore.core.DataStore
import androidx.navigation.AnimBuilder
import app.AppModuleOutline.buildScopeString
import app.AppModuleOutline.logAndCreateKey
import app.AppModuleOutline.registerFactory
import app.AppModuleOutline.registerSingle
import app.AppModuleOutline.scopedEmitterList

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.ui.UiKoinModuleContributorLambda
import com.ralnenix.blossom.ui.components.video.VideoItem
import com.ralnenix.blossom.user.api.UserDispatcher
import com.ralnenix.blossom.user.impl.AnnounceLoginState
import com.ralnenix.blossom.user.impl.PersistableUserInfo
import com.ralnenix.blossom.user.impl.PersistableUserLogin
import com.ralnenix.blossom.user.impl.PersistentUserInfo
import com.ralnenix.blossom.user.impl.PersistentUserLogin
import com.ralnenix.blossom.user.impl.TrackingLoginState
import com.ralnenix.blossom.user.impl.UserDispatcherImpl
import com.ralnenix.blossom.user.impl.UserRepository
import com.ralnenix.blossom.user.impl.UserRepositoryImpl
import com.ralnenix.blossom.web.BlossomWebFragmentViewModel
import com.ralnenix.blossom.web.`ComposableSingletons$WebUIComponentElementCatalogContributorKt`
import com.ralnenix.blossom.web.OGWebBridge
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.blossom.web.ShopEventDispatcherImpl
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.blossom.web.WebBridgeEventDispatcherImpl
import com.ralnenix.blossom.web.WebUIComponentElementCatalogContributor
import com.ralnenix.blossom.web.banner.BannerProvider
import com.ralnenix.blossom.web.dialog.WebDialogWebViewModel
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.BaseKoinModuleContributorLambda
import com.ralnenix.ogkit.base.DefaultAppCompatDelegateProvider
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.firebase.FirebaseRepository
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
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
import com.ralnenix.ogkit.base.tenant.SystemLocaleTenantMapping
import com.ralnenix.ogkit.base.tenant.TenantConfigurationContributor
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.base.tenant.TenantIdLocalDataSource
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.checkout.CheckoutActivityViewModel
import com.ralnenix.ogkit.checkout.CheckoutNavGraphContributor
import com.ralnenix.ogkit.checkout.CheckoutNavigator
import com.ralnenix.ogkit.checkout.CheckoutUrlHandler
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedCoordinator
import com.ralnenix.ogkit.checkout.web.CheckoutWebFragmentViewModel
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.download.ui.DownloadNavGraphContributor
import com.ralnenix.ogkit.download.ui.DownloadUrlHandler
import com.ralnenix.ogkit.download.ui.DownloadViewModel
import com.ralnenix.ogkit.gallery.elements.`ComposableSingletons$GalleryLoadingIndicatorKt`
import com.ralnenix.ogkit.gallery.elements.`ComposableSingletons$GalleryPageIndicatorKt`
import com.ralnenix.ogkit.gallery.elements.GalleryElementCatalogContributor
import com.ralnenix.ogkit.gallery.elements.GalleryLoadingIndicatorSpec
import com.ralnenix.ogkit.gallery.elements.GalleryPageIndicatorSpec
import com.ralnenix.ogkit.inbox.data.AirshipInboxDataSource
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.inbox.ui.`ComposableSingletons$InboxElementCatalogContributorKt`
import com.ralnenix.ogkit.inbox.ui.InboxElementCatalogContributor
import com.ralnenix.ogkit.inbox.ui.InboxMessageViewModel
import com.ralnenix.ogkit.inbox.ui.InboxNavGraphContributor
import com.ralnenix.ogkit.inbox.ui.InboxNavigator
import com.ralnenix.ogkit.inbox.ui.InboxOverviewViewModel
import com.ralnenix.ogkit.inbox.ui.InboxUrlHandler
import com.ralnenix.ogkit.inbox.ui.InboxUrls
import com.ralnenix.ogkit.inbox.ui.compose.`ComposableSingletons$InboxInfoScreenKt`
import com.ralnenix.ogkit.inbox.ui.compose.`ComposableSingletons$MessagesOverviewKt`
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoScreenSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxMessageOverviewSpec
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.web.UrlToTitleMapping
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.JavaScriptInterface

import es.bonprix.bonprix.R

import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.`KClassImpl$Data$$ExternalSyntheticOutline0`

import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonBuilder

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

/**
 * Shared function object whose behaviour is selected by [classId]: semantics blocks,
 * Koin module declarations, element catalog registrations and small mappers.
 */
class ImageGalleryLambda(val classId: Int) : Function1<Any?, Any?> {

    /**
     * Dispatches on classId and returns either a value (the unwrapping, mapping and thread-string
     * branches) or Unit (every builder and registration branch). In every branch that reads its
     * argument, the cast comes first. A mismatched or null argument therefore throws before
     * anything is changed. Branches 2, 3 and 4 ignore the argument and accept any value.
     */
    override fun invoke(o: Any?): Any? {
        // Empty fallback for the catalog branches when a key has no emitters yet. It is created on
        // every call, whichever branch runs.
        val emptyEmitters = emptyList<Any?>()
        when (classId) {
            // Returns the argument unchanged as a String. The cast is the only work, so a
            // non-String argument throws rather than being converted.
            0 -> {
                return o as String
            }
            // Semantics block that marks the node as a traversal group and gives it traversal
            // index 1.0. Accessibility services visit siblings in ascending index order, and 0 is
            // the default. This node is therefore read after siblings that keep the default and
            // before any sibling with a higher index.
            1 -> {
                val configuration = o as SemanticsConfiguration
                configuration.isTraversalGroup = true
                configuration.traversalIndex = 1.0f
                return Unit
            }
            // Branches 2, 3 and 4 do nothing and never touch their argument, so any value,
            // including null, is accepted.
            2 -> return Unit
            3 -> return Unit
            4 -> return Unit
            // Unwraps the user info held by a PersistableUserInfo. Branch 6 does the same for the
            // login inside a PersistableUserLogin.
            5 -> {
                val info = o as PersistableUserInfo
                return info.userInfo
            }
            6 -> {
                val login = o as PersistableUserLogin
                return login.login
            }
            // Koin module body for the user feature. It registers eight root-scope singletons,
            // built by UiKoinModuleContributorLambda instances numbered 11 to 18 in order.
            // Interface bindings are added where callers look a type up through an interface.
            7 -> {
                val module = o as Module
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                // Every definition in this branch uses the root scope qualifier, so the instances
                // live for the whole Koin application rather than in a narrower scope.
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                // registerSingle receives the singleton definition and the module, and returns the
                // instance factory that the following lines make eager and bind. The definition
                // lambda numbered 11 is what Koin calls to build the UserDispatcherImpl.
                val userDispatcherFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        UserDispatcherImpl::class, null, UiKoinModuleContributorLambda(11), kind, secondaryTypes), module)
                // Read once after the first registration and reused for every later singleton in
                // this branch. When the module was declared createdAtStart, each singleton factory
                // is added to eagerInstances, so Koin builds it during startup instead of on first
                // lookup. Without one of these checks, that singleton stays lazy even in an eager
                // module.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(userDispatcherFactory)
                }
                // Adds UserDispatcher as a secondary type, so the implementation is found when
                // callers ask for the interface. Without the bind, only a request for
                // UserDispatcherImpl itself would resolve.
                KoinDefinition(module, userDispatcherFactory).bind(UserDispatcher::class)
                // This branch registers two DataStore singletons. Both have DataStore as their
                // primary type, and only the string qualifiers keep them apart. Each lookup must
                // pass the same qualifier string. Dropping or duplicating a qualifier would make
                // the two definitions share one key.
                val loginInfoQualifier = StringQualifier("extension.user.LOGIN_INFO")
                val loginInfoStoreFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        DataStore::class, loginInfoQualifier, UiKoinModuleContributorLambda(12), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(loginInfoStoreFactory)
                }
                val persistentLoginFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        PersistentUserLogin::class, null, UiKoinModuleContributorLambda(13), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(persistentLoginFactory)
                }
                val userInfoQualifier = StringQualifier("extension.user.USER_INFO")
                val userInfoStoreFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        DataStore::class, userInfoQualifier, UiKoinModuleContributorLambda(14), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(userInfoStoreFactory)
                }
                val persistentInfoFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        PersistentUserInfo::class, null, UiKoinModuleContributorLambda(15), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(persistentInfoFactory)
                }
                val userRepositoryFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        UserRepositoryImpl::class, null, UiKoinModuleContributorLambda(16), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(userRepositoryFactory)
                }
                // Binds UserRepository so that a request for the interface resolves to
                // UserRepositoryImpl.
                KoinDefinition(module, userRepositoryFactory).bind(UserRepository::class)
                val trackingLoginFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        TrackingLoginState::class, null, UiKoinModuleContributorLambda(17), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(trackingLoginFactory)
                }
                // TrackingLoginState and AnnounceLoginState are both bound to PostCreate. Code
                // that collects every PostCreate binding therefore receives both of them.
                KoinDefinition(module, trackingLoginFactory).bind(PostCreate::class)
                val announceLoginFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        AnnounceLoginState::class, null, UiKoinModuleContributorLambda(18), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(announceLoginFactory)
                }
                KoinDefinition(module, announceLoginFactory).bind(PostCreate::class)
                return Unit
            }
            // Koin module body for the web feature, mixing factories, which Koin rebuilds on every
            // lookup, with singletons. Throughout this file, singletons always go through
            // registerSingle, and factories bound to an interface go through registerFactory so
            // the returned instance factory can be wrapped in a KoinDefinition and bound.
            // Factories with no binding are indexed straight into the module under their primary
            // type.
            8 -> {
                val module = o as Module
                val factoryKind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val webBridgeFactory = registerFactory(BeanDefinition(rootScopeQualifier,
                        OGWebBridge::class, null, UiKoinModuleContributorLambda(19), factoryKind, secondaryTypes), module)
                // OGWebBridge is a factory bound to JavaScriptInterface, so each lookup of that
                // interface calls the definition lambda again.
                KoinDefinition(module, webBridgeFactory).bind(JavaScriptInterface::class)
                // In this file, eagerInstances is only ever given results of registerSingle. The
                // factories in this branch stay lazy even in a createdAtStart module.
                val singletonKind = Kind.Singleton
                val shopEventFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        ShopEventDispatcherImpl::class, null, UiKoinModuleContributorLambda(20), singletonKind, secondaryTypes), module)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(shopEventFactory)
                }
                KoinDefinition(module, shopEventFactory).bind(ShopEventDispatcher::class)
                val bridgeEventFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        WebBridgeEventDispatcherImpl::class, null, UiKoinModuleContributorLambda(21), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(bridgeEventFactory)
                }
                KoinDefinition(module, bridgeEventFactory).bind(WebBridgeEventDispatcher::class)
                // The parser has no interface binding, so its factory is indexed under
                // WebBridgeEventParser alone and must be requested by that concrete type.
                val parserDefinition = BeanDefinition(rootScopeQualifier, WebBridgeEventParser::class, null,
                        UiKoinModuleContributorLambda(22), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(parserDefinition))
                val webViewModelFactory = registerFactory(BeanDefinition(rootScopeQualifier,
                        BlossomWebFragmentViewModel::class, null, UiKoinModuleContributorLambda(23), factoryKind, secondaryTypes), module)
                // BlossomWebFragmentViewModel is a factory bound to WebFragmentViewModel, so a
                // request for the base view model type gets this implementation.
                KoinDefinition(module, webViewModelFactory).bind(WebFragmentViewModel::class)
                val catalogContributorFactory = registerFactory(BeanDefinition(rootScopeQualifier,
                        WebUIComponentElementCatalogContributor::class, null, UiKoinModuleContributorLambda(24), factoryKind, secondaryTypes), module)
                // Bound to ElementCatalogContributorImpl, like the gallery and inbox catalog
                // contributors in branches 23 and 26, so all three can be found through that one
                // type.
                KoinDefinition(module, catalogContributorFactory).bind(ElementCatalogContributorImpl::class)
                val titleMappingDefinition = BeanDefinition(rootScopeQualifier, UrlToTitleMapping::class, null,
                        UiKoinModuleContributorLambda(25), factoryKind, secondaryTypes)
                // UrlToTitleMapping, WebDialogWebViewModel and BannerProvider are unbound
                // factories, requested by their own types and rebuilt on each lookup.
                module.indexPrimaryType(FactoryInstanceFactory(titleMappingDefinition))
                val dialogViewModelDefinition = BeanDefinition(rootScopeQualifier, WebDialogWebViewModel::class, null,
                        UiKoinModuleContributorLambda(26), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(dialogViewModelDefinition))
                val bannerDefinition = BeanDefinition(rootScopeQualifier, BannerProvider::class, null,
                        UiKoinModuleContributorLambda(27), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(bannerDefinition))
                return Unit
            }
            // Catalog body for the web UI. It registers one emitter for TopAppBarSpec under the ID
            // web_topAppBar, using the composable fetched on the next line.
            9 -> {
                val catalog = o as MutableElementCatalog
                val function = `ComposableSingletons$WebUIComponentElementCatalogContributorKt`.`getLambda$_444698812$ui_release`()
                // A new CatalogScope over this catalog is passed both into the log message and to
                // scopedEmitterList along with the composable.
                val scope = CatalogScope(catalog)
                // logAndCreateKey receives the catalog, the number 2, a message built from the
                // spec class name, the ID and the scope, and then the spec class and ID. It
                // returns the key under which this spec's emitters are stored.
                val key = logAndCreateKey(catalog, 2,
                        buildScopeString("Catalog - register ", TopAppBarSpec::class.java.name,
                        ", with ID web_topAppBar in scope ", scope), TopAppBarSpec::class.java, "web_topAppBar")
                val emitters = catalog.emitters
                // Reads the emitters already stored for this key, falling back to the empty list
                // on the first registration. Repeated registrations therefore accumulate instead
                // of replacing each other.
                val existing = emitters.getOrDefault(key, emptyEmitters) as List<*>
                // The new emitters go before the existing ones, because Kotlin's plus on a
                // collection keeps the left operand first. Example: if the key already holds [A]
                // and this call adds B, the stored list becomes [B, A], so the most recent
                // registration comes first.
                emitters[key] = (scopedEmitterList(scope, function) as Collection<Any?>) + existing
                return Unit
            }
            // Returns the argument unchanged as an Int. Any other type throws.
            10 -> {
                return o as Int
            }
            // Registers AirshipProvider as the only definition of this module. It is a root-scope
            // singleton that becomes eager only in a createdAtStart module.
            11 -> {
                val module = o as Module
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val airshipFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        AirshipProvider::class, null, UiKoinModuleContributorLambda(28), kind, secondaryTypes), module)
                if (module._createdAtStart) {
                    module.eagerInstances.add(airshipFactory)
                }
                return Unit
            }
            // Koin module body for the base layer: application access, Firebase, activity and
            // network tracking, cached storage, tenant selection, configuration, accessibility and
            // performance tracing. Most entries are singletons. The app compat delegate provider,
            // caching repository, locale mapping, host association provider and the two
            // performance services are factories.
            12 -> {
                val module = o as Module
                val singletonKind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                // The Application singleton is built by BaseKoinModuleContributorLambda(0). The
                // other base definitions use the same class with different numbers, except the
                // tenants file contributor, which uses UiKoinModuleContributorLambda(29).
                val applicationFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        Application::class, null, BaseKoinModuleContributorLambda(0), singletonKind, secondaryTypes), module)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(applicationFactory)
                }
                // The factory kind is declared here, but later singletons keep passing
                // singletonKind. Each definition's kind depends only on which of the two variables
                // it is given.
                val factoryKind = Kind.Factory
                val delegateProviderDefinition = BeanDefinition(rootScopeQualifier, DefaultAppCompatDelegateProvider::class, null,
                        BaseKoinModuleContributorLambda(2), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(delegateProviderDefinition))
                val firebaseFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        FirebaseRepository::class, null, BaseKoinModuleContributorLambda(8), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(firebaseFactory)
                }
                val activityListenerFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        ActivityListener::class, null, BaseKoinModuleContributorLambda(9), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(activityListenerFactory)
                }
                val networkStateFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        NetworkStateRepository::class, null, BaseKoinModuleContributorLambda(10), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(networkStateFactory)
                }
                // This branch registers four DataStore singletons, kept apart by the qualifiers
                // cache, crash_report, environment and tenant_id. Each lookup must pass its
                // matching qualifier.
                val cacheQualifier = StringQualifier("cache")
                val cacheStoreFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        DataStore::class, cacheQualifier, BaseKoinModuleContributorLambda(11), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(cacheStoreFactory)
                }
                val crashReportQualifier = StringQualifier("crash_report")
                val crashReportStoreFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        DataStore::class, crashReportQualifier, BaseKoinModuleContributorLambda(12), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(crashReportStoreFactory)
                }
                val cachingDataSourceFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        CachingLocalDataSource::class, null, BaseKoinModuleContributorLambda(13), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(cachingDataSourceFactory)
                }
                val cachingRepositoryDefinition = BeanDefinition(rootScopeQualifier, LocalStorageCachingRepository::class, null,
                        BaseKoinModuleContributorLambda(14), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(cachingRepositoryDefinition))
                val localeMappingDefinition = BeanDefinition(rootScopeQualifier, SystemLocaleTenantMapping::class, null,
                        BaseKoinModuleContributorLambda(15), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(localeMappingDefinition))
                val hostAssociationDefinition = BeanDefinition(rootScopeQualifier, TenantHostAssociationProvider::class, null,
                        BaseKoinModuleContributorLambda(16), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(hostAssociationDefinition))
                // The Job is registered under the application_job qualifier. It resolves only for
                // lookups that name that qualifier, never for a plain Job request.
                val applicationJobQualifier = StringQualifier("application_job")
                val applicationJobFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        Job::class, applicationJobQualifier, BaseKoinModuleContributorLambda(17), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(applicationJobFactory)
                }
                val tenantsProviderFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        AssetsFilesTenantsProvider::class, null, BaseKoinModuleContributorLambda(18), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(tenantsProviderFactory)
                }
                val environmentQualifier = StringQualifier("environment")
                val environmentStoreFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        DataStore::class, environmentQualifier, BaseKoinModuleContributorLambda(19), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(environmentStoreFactory)
                }
                val tenantIdQualifier = StringQualifier("tenant_id")
                val tenantIdStoreFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        DataStore::class, tenantIdQualifier, BaseKoinModuleContributorLambda(20), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(tenantIdStoreFactory)
                }
                val tenantIdSourceFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        TenantIdLocalDataSource::class, null, BaseKoinModuleContributorLambda(21), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(tenantIdSourceFactory)
                }
                val tenantRepositoryFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        TenantRepository::class, null, BaseKoinModuleContributorLambda(22), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(tenantRepositoryFactory)
                }
                // Two configuration contributors are registered and both are bound to
                // ConfigurationContributor. Code that collects that type receives both the tenant
                // contributor and the tenants file contributor.
                val tenantConfigurationFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        TenantConfigurationContributor::class, null, BaseKoinModuleContributorLambda(23), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(tenantConfigurationFactory)
                }
                KoinDefinition(module, tenantConfigurationFactory).bind(ConfigurationContributor::class)
                val tenantsFileConfigurationFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        BaseTenantsFileConfigurationContributor::class, null, UiKoinModuleContributorLambda(29), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(tenantsFileConfigurationFactory)
                }
                KoinDefinition(module, tenantsFileConfigurationFactory).bind(ConfigurationContributor::class)
                val configurationRepositoryFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        ConfigurationRepository::class, null, BaseKoinModuleContributorLambda(1), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(configurationRepositoryFactory)
                }
                val userFacingTenantsFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        DefaultUserFacingTenantsProvider::class, null, BaseKoinModuleContributorLambda(3), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(userFacingTenantsFactory)
                }
                val accessibilityFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        AccessibilityManager::class, null, BaseKoinModuleContributorLambda(4), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(accessibilityFactory)
                }
                val performanceFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        Performance::class, null, BaseKoinModuleContributorLambda(5), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(performanceFactory)
                }
                // FirebasePerformanceService and LogPerformanceService are factories, both bound
                // to PerformanceService. Collecting every PerformanceService binding therefore
                // calls both definition lambdas again on each lookup.
                val firebasePerformanceFactory = registerFactory(BeanDefinition(rootScopeQualifier,
                        FirebasePerformanceService::class, null, BaseKoinModuleContributorLambda(6), factoryKind, secondaryTypes), module)
                KoinDefinition(module, firebasePerformanceFactory).bind(PerformanceService::class)
                val logPerformanceFactory = registerFactory(BeanDefinition(rootScopeQualifier,
                        LogPerformanceService::class, null, BaseKoinModuleContributorLambda(7), factoryKind, secondaryTypes), module)
                KoinDefinition(module, logPerformanceFactory).bind(PerformanceService::class)
                return Unit
            }
            // Formats a thread as its name, a colon and a space, then its state. A running thread
            // named main gives "main: RUNNABLE".
            13 -> {
                val thread = o as Thread
                return thread.name + ": " + thread.state
            }
            // Branches 14 to 17 pass their cast argument to KoinInitializer and return whatever it
            // returns. The classId alone decides which of the four functions is called and which
            // cast must succeed.
            14 -> return KoinInitializer.mapContributor(o as KoinModuleContributor)
            15 -> return KoinInitializer.mapClassName(o as String)
            16 -> return KoinInitializer.mapClass(o as Class<*>)
            17 -> return KoinInitializer.mapLoadedClass(o as Class<*>)
            // Json configuration block. Lenient parsing accepts input that strict JSON rejects,
            // and unknown keys are skipped instead of failing decoding. With explicitNulls off,
            // null properties are left out of encoded output and missing nullable ones decode to
            // null. With encodeDefaults on, properties equal to their defaults are still written.
            18 -> {
                val builder = o as JsonBuilder
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                builder.encodeDefaults = true
                return Unit
            }
            // Json configuration that only turns on indented, multi-line output. Every other
            // setting keeps the builder's current value.
            19 -> {
                val builder = o as JsonBuilder
                builder.prettyPrint = true
                return Unit
            }
            // Navigation options block that sets all four transition animations. Enter and exit
            // run when navigating forward to a destination, and popEnter and popExit run when
            // returning by popping the back stack. By resource name, the forward pair slides in
            // from the right and out to the left, and the pop pair uses the opposite sides.
            20 -> {
                val builder = o as AnimBuilder
                builder.enter = R.anim.slide_in_right
                builder.exit = R.anim.slide_out_left
                builder.popEnter = R.anim.slide_in_left
                builder.popExit = R.anim.slide_out_right
                return Unit
            }
            // Koin module body for checkout. The coordinator, the activity view model and the web
            // fragment view model are unbound factories, and the navigator is the only singleton.
            // The URL handler and nav graph contributor are factories bound to UrlHandler and
            // NavGraphContributor.
            21 -> {
                val module = o as Module
                val factoryKind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val coordinatorDefinition = BeanDefinition(rootScopeQualifier, CheckoutCompletedCoordinator::class, null,
                        BaseKoinModuleContributorLambda(25), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(coordinatorDefinition))
                val activityViewModelDefinition = BeanDefinition(rootScopeQualifier, CheckoutActivityViewModel::class, null,
                        BaseKoinModuleContributorLambda(26), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(activityViewModelDefinition))
                val singletonKind = Kind.Singleton
                val navigatorFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        CheckoutNavigator::class, null, BaseKoinModuleContributorLambda(27), singletonKind, secondaryTypes), module)
                if (module._createdAtStart) {
                    module.eagerInstances.add(navigatorFactory)
                }
                val webViewModelDefinition = BeanDefinition(rootScopeQualifier, CheckoutWebFragmentViewModel::class, null,
                        BaseKoinModuleContributorLambda(28), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(webViewModelDefinition))
                val urlHandlerFactory = registerFactory(BeanDefinition(rootScopeQualifier,
                        CheckoutUrlHandler::class, null, BaseKoinModuleContributorLambda(29), factoryKind, secondaryTypes), module)
                KoinDefinition(module, urlHandlerFactory).bind(UrlHandler::class)
                // This definition lambda is a GalleryPagerLambda, as are all definitions in
                // branches 22 to 26. The checkout definitions above it use
                // BaseKoinModuleContributorLambda.
                val navGraphFactory = registerFactory(BeanDefinition(rootScopeQualifier,
                        CheckoutNavGraphContributor::class, null, GalleryPagerLambda(1), factoryKind, secondaryTypes), module)
                KoinDefinition(module, navGraphFactory).bind(NavGraphContributor::class)
                return Unit
            }
            // Koin module body for downloads. The nav graph contributor, URL handler and
            // repository are singletons. Only the view model is a factory, so it is rebuilt on
            // each lookup.
            22 -> {
                val module = o as Module
                val singletonKind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val navGraphFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        DownloadNavGraphContributor::class, null, GalleryPagerLambda(2), singletonKind, secondaryTypes), module)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(navGraphFactory)
                }
                // Binding to NavGraphContributor lets the download graph be collected together
                // with the checkout, gallery and inbox contributors bound to the same type.
                KoinDefinition(module, navGraphFactory).bind(NavGraphContributor::class)
                val urlHandlerFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        DownloadUrlHandler::class, null, GalleryPagerLambda(3), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(urlHandlerFactory)
                }
                KoinDefinition(module, urlHandlerFactory).bind(UrlHandler::class)
                // The repository is a root-scope singleton, so all its consumers share one
                // instance for the application's lifetime.
                val repositoryFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        DownloadRepository::class, null, GalleryPagerLambda(4), singletonKind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(repositoryFactory)
                }
                val factoryKind = Kind.Factory
                val viewModelDefinition = BeanDefinition(rootScopeQualifier, DownloadViewModel::class, null,
                        GalleryPagerLambda(5), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(viewModelDefinition))
                return Unit
            }
            // Koin module body for the gallery: a singleton nav graph contributor bound to
            // NavGraphContributor, an AtomicInt factory, and a catalog contributor factory.
            23 -> {
                val module = o as Module
                val singletonKind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val navGraphFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        GalleryNavGraphContributor::class, null, GalleryPagerLambda(6), singletonKind, secondaryTypes), module)
                if (module._createdAtStart) {
                    module.eagerInstances.add(navGraphFactory)
                }
                KoinDefinition(module, navGraphFactory).bind(NavGraphContributor::class)
                // AtomicInt is registered as a factory, so Koin calls GalleryPagerLambda(7) on
                // every AtomicInt lookup rather than caching the first result.
                val factoryKind = Kind.Factory
                val atomicIntDefinition = BeanDefinition(rootScopeQualifier, AtomicInt::class, null,
                        GalleryPagerLambda(7), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(atomicIntDefinition))
                val catalogContributorFactory = registerFactory(BeanDefinition(rootScopeQualifier,
                        GalleryElementCatalogContributor::class, null, GalleryPagerLambda(8), factoryKind, secondaryTypes), module)
                KoinDefinition(module, catalogContributorFactory).bind(ElementCatalogContributorImpl::class)
                return Unit
            }
            // Catalog body for the gallery. It registers the loading indicator and the page
            // indicator emitters with no ID, each under a key built from its own spec class. It
            // uses the same read, prepend and store steps as branch 9.
            24 -> {
                val catalog = o as MutableElementCatalog
                val loadingIndicator = `ComposableSingletons$GalleryLoadingIndicatorKt`.`_lambda$_1748684745`
                val loadingScope = CatalogScope(catalog)
                val loadingKey = logAndCreateKey(catalog, 2,
                        buildScopeString("Catalog - register ",
                        GalleryLoadingIndicatorSpec::class.java.name, ", with ID null in scope ", loadingScope),
                        GalleryLoadingIndicatorSpec::class.java, null)
                // The emitters map is fetched once and reused for the page indicator, so both keys
                // are written into the same catalog.
                val emitters = catalog.emitters
                val existingLoading = emitters.getOrDefault(loadingKey, emptyEmitters) as List<*>
                // The result for this scope and composable is cast to a Collection and placed
                // ahead of any emitters already stored, giving the newest registration the first
                // position.
                emitters[loadingKey] =
                        (`KClassImpl$Data$$ExternalSyntheticOutline0`.m(loadingScope, loadingIndicator) as Collection<Any?>) + existingLoading
                val pageIndicator = `ComposableSingletons$GalleryPageIndicatorKt`.`_lambda$_1676999498`
                // The page indicator gets its own CatalogScope and key rather than reusing the
                // ones made for the loading indicator.
                val pageScope = CatalogScope(catalog)
                val pageKey = logAndCreateKey(catalog, 2,
                        buildScopeString("Catalog - register ",
                        GalleryPageIndicatorSpec::class.java.name, ", with ID null in scope ", pageScope),
                        GalleryPageIndicatorSpec::class.java, null)
                val existingPage = emitters.getOrDefault(pageKey, emptyEmitters) as List<*>
                emitters[pageKey] =
                        (`KClassImpl$Data$$ExternalSyntheticOutline0`.m(pageScope, pageIndicator) as Collection<Any?>) + existingPage
                return Unit
            }
            // Koin module body for inbox data. The data source and the repository are root-scope
            // singletons, eager only in a createdAtStart module.
            25 -> {
                val module = o as Module
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val dataSourceFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        AirshipInboxDataSource::class, null, GalleryPagerLambda(9), kind, secondaryTypes), module)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(dataSourceFactory)
                }
                val repositoryFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        InboxRepository::class, null, GalleryPagerLambda(10), kind, secondaryTypes), module)
                if (createdAtStart) {
                    module.eagerInstances.add(repositoryFactory)
                }
                return Unit
            }
            // Koin module body for the inbox UI. The URL handler is the only singleton here, and
            // it is bound to UrlHandler. The nav graph and catalog contributors are bound
            // factories. The URLs, navigator and both view models are unbound factories looked up
            // by their own types.
            26 -> {
                val module = o as Module
                val factoryKind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val navGraphFactory = registerFactory(BeanDefinition(rootScopeQualifier,
                        InboxNavGraphContributor::class, null, GalleryPagerLambda(11), factoryKind, secondaryTypes), module)
                KoinDefinition(module, navGraphFactory).bind(NavGraphContributor::class)
                val urlsDefinition = BeanDefinition(rootScopeQualifier, InboxUrls::class, null,
                        GalleryPagerLambda(12), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(urlsDefinition))
                val navigatorDefinition = BeanDefinition(rootScopeQualifier, InboxNavigator::class, null,
                        GalleryPagerLambda(13), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(navigatorDefinition))
                val singletonKind = Kind.Singleton
                val urlHandlerFactory = registerSingle(BeanDefinition(rootScopeQualifier,
                        InboxUrlHandler::class, null, GalleryPagerLambda(14), singletonKind, secondaryTypes), module)
                // Only this singleton can be added to eagerInstances. The factories around it stay
                // lazy even in a createdAtStart module.
                if (module._createdAtStart) {
                    module.eagerInstances.add(urlHandlerFactory)
                }
                KoinDefinition(module, urlHandlerFactory).bind(UrlHandler::class)
                val overviewViewModelDefinition = BeanDefinition(rootScopeQualifier, InboxOverviewViewModel::class, null,
                        GalleryPagerLambda(15), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(overviewViewModelDefinition))
                val messageViewModelDefinition = BeanDefinition(rootScopeQualifier, InboxMessageViewModel::class, null,
                        GalleryPagerLambda(16), factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(messageViewModelDefinition))
                val catalogContributorFactory = registerFactory(BeanDefinition(rootScopeQualifier,
                        InboxElementCatalogContributor::class, null, GalleryPagerLambda(17), factoryKind, secondaryTypes), module)
                KoinDefinition(module, catalogContributorFactory).bind(ElementCatalogContributorImpl::class)
                return Unit
            }
            // Catalog body for the inbox. It registers three emitters with no ID, for the info
            // illustration, the message overview and the info screen. Each is prepended to any
            // list already stored under its key.
            27 -> {
                val catalog = o as MutableElementCatalog
                val illustration = `ComposableSingletons$InboxElementCatalogContributorKt`.`_lambda$_929420255`
                val illustrationScope = CatalogScope(catalog)
                val illustrationKey = logAndCreateKey(catalog, 2,
                        buildScopeString("Catalog - register ",
                        InboxInfoIllustrationSpec::class.java.name, ", with ID null in scope ", illustrationScope),
                        InboxInfoIllustrationSpec::class.java, null)
                // One emitters map serves all three registrations. Example: on an empty catalog,
                // each of the three keys ends up holding a one-element list. Running this branch a
                // second time on the same catalog makes each list two elements long, newest first.
                val emitters = catalog.emitters
                val existingIllustration = emitters.getOrDefault(illustrationKey, emptyEmitters) as List<*>
                emitters[illustrationKey] =
                        (`KClassImpl$Data$$ExternalSyntheticOutline0`.m(illustrationScope, illustration) as Collection<Any?>) + existingIllustration
                val overview = `ComposableSingletons$MessagesOverviewKt`.`lambda$344299370`
                val overviewScope = CatalogScope(catalog)
                val overviewKey = logAndCreateKey(catalog, 2,
                        buildScopeString("Catalog - register ",
                        InboxMessageOverviewSpec::class.java.name, ", with ID null in scope ", overviewScope),
                        InboxMessageOverviewSpec::class.java, null)
                val existingOverview = emitters.getOrDefault(overviewKey, emptyEmitters) as List<*>
                emitters[overviewKey] =
                        (`KClassImpl$Data$$ExternalSyntheticOutline0`.m(overviewScope, overview) as Collection<Any?>) + existingOverview
                val infoScreen = `ComposableSingletons$InboxInfoScreenKt`.`lambda$309952521`
                val infoScreenScope = CatalogScope(catalog)
                val infoScreenKey = logAndCreateKey(catalog, 2,
                        buildScopeString("Catalog - register ",
                        InboxInfoScreenSpec::class.java.name, ", with ID null in scope ", infoScreenScope),
                        InboxInfoScreenSpec::class.java, null)
                val existingInfoScreen = emitters.getOrDefault(infoScreenKey, emptyEmitters) as List<*>
                emitters[infoScreenKey] =
                        (`KClassImpl$Data$$ExternalSyntheticOutline0`.m(infoScreenScope, infoScreen) as Collection<Any?>) + existingInfoScreen
                return Unit
            }
            // Semantics block that sets the node's content description to an empty string,
            // replacing any value set earlier in the same block.
            28 -> {
                val configuration = o as SemanticsConfiguration
                configuration.contentDescription = ""
                return Unit
            }
            else -> {
                // Every classId not matched above, including negatives and values above 28, ends
                // up here and does the same as branch 28. It casts to SemanticsConfiguration and
                // throws for any other argument.
                val configuration = o as SemanticsConfiguration
                configuration.contentDescription = ""
                return Unit
            }
        }
    }
}
