/*
 * Works as a one-argument function object whose behaviour is fixed by the integer given at
 * construction. invoke casts its argument to the type that branch expects and then changes it in
 * place. Most branches fill a Koin Module with definitions; others set accessibility or test
 * semantics on a SemanticsConfiguration, add composables to a MutableElementCatalog, or build an
 * updated copy of a push screen state. Apart from classId the object holds no state, so one
 * instance can be invoked any number of times. An argument of the wrong type for the chosen
 * classId makes the cast throw a ClassCastException before anything is changed.
 */
package com.ralnenix.ogkit.push.ui

import android.content.Context
import android.webkit.CookieManager
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.datastore.core.DataStore
import app.AppModuleOutlines
import com.google.android.material.chip.`ChipGroup$2`
import com.google.android.play.core.review.zzd
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationUrlHandler
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.gallery.GalleryPagerLambda4
import com.ralnenix.ogkit.navigation.ARUrlHandler
import com.ralnenix.ogkit.navigation.DeeplinkListener
import com.ralnenix.ogkit.navigation.DeeplinkListenerImpl
import com.ralnenix.ogkit.navigation.DefaultCustomTabUrlHandler
import com.ralnenix.ogkit.navigation.ExternalDefaultAppSchemeUrlHandler
import com.ralnenix.ogkit.navigation.ExternalWebUrlHandler
import com.ralnenix.ogkit.navigation.InternalAppSchemeUrlHandler
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.NavigationViewModel
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.TabInvalidator
import com.ralnenix.ogkit.navigation.TenantChangeUrlHandler
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.BasicAuthNetworkInterceptorContributor
import com.ralnenix.ogkit.network.DefaultSessionProvider
import com.ralnenix.ogkit.network.NetworkHeaderProvider
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import com.ralnenix.ogkit.network.OkHttpClientProvider
import com.ralnenix.ogkit.network.RetrofitProvider
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.network.SslOkHttpConfigurator
import com.ralnenix.ogkit.onboarding.OnboardingElementCatalogContributor
import com.ralnenix.ogkit.onboarding.OnboardingRepository
import com.ralnenix.ogkit.onboarding.OnboardingSplashContributor
import com.ralnenix.ogkit.onboarding.OnboardingViewModel
import com.ralnenix.ogkit.onboarding.elements.`ComposableSingletons$OnboardingBackgroundKt`
import com.ralnenix.ogkit.onboarding.elements.`ComposableSingletons$OnboardingLocaleIndicatorKt`
import com.ralnenix.ogkit.onboarding.elements.`ComposableSingletons$OnboardingScreenKt`
import com.ralnenix.ogkit.onboarding.elements.OnboardingBackgroundSpec
import com.ralnenix.ogkit.onboarding.elements.OnboardingLocaleIndicatorSpec
import com.ralnenix.ogkit.onboarding.elements.OnboardingScreenSpec
import com.ralnenix.ogkit.printing.Printing
import com.ralnenix.ogkit.push.PushKoinModuleContributorLambda1
import com.ralnenix.ogkit.push.data.HandleDisplayPushPromotionLayer
import com.ralnenix.ogkit.push.data.PushOptInLocalDataSource
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.data.PushSystemDataSource
import com.ralnenix.ogkit.push.ui.navigation.PushNavGraphContributor
import com.ralnenix.ogkit.push.ui.navigation.PushNavigator
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInContract
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInViewModel
import com.ralnenix.ogkit.push.ui.settings.PushSettingsContract
import com.ralnenix.ogkit.push.ui.settings.PushSettingsViewModel
import com.ralnenix.ogkit.review.AppReviewCheckoutCompletedHandler
import com.ralnenix.ogkit.review.AppReviewPermission
import com.ralnenix.ogkit.review.AppReviewUrlHandler
import com.ralnenix.ogkit.review.PlayStoreInAppReview
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.splash.SplashContributor
import com.ralnenix.ogkit.splash.SplashDeepLinkProvider
import com.ralnenix.ogkit.splash.SplashViewModel
import com.ralnenix.ogkit.tenantselection.`ComposableSingletons$TenantSelectionUiKt`
import com.ralnenix.ogkit.tenantselection.TenantSelectionDialogSpec
import com.ralnenix.ogkit.tenantselection.TenantSelectionElementCatalogContributor
import com.ralnenix.ogkit.tenantselection.TenantSelectionViewModel
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsent
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentLocalDataSource
import com.ralnenix.ogkit.ui.UiKoinModuleContributorLambda1
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import io.ktor.http.openSystemSettings
import kotlin.reflect.jvm.internal.`KClassImpl$Data$$ExternalSyntheticOutline0`
import okhttp3.Authenticator
import okhttp3.CookieJar
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import retrofit2.Retrofit

/**
 * Bundles several small lambdas (semantics setters, Koin module definitions,
 * element catalog registrations and state updates); [classId] selects which one runs.
 */
class PushDialogsLambda2(val classId: Int) : (Any?) -> Any? {

        /**
         * Only branches 18 to 20 return their own value, a new state object; every other branch
         * falls through to the final return of Unit. Any classId outside 0 to 28, negative values
         * included, reaches the else branch and behaves like 17.
         */
        override fun invoke(p1: Any?): Any? {
            when (classId) {
                // p1 must be a Context; whatever openSystemSettings returns is discarded and the
                // caller gets Unit.
                0 -> openSystemSettings(p1 as Context)
                1 -> (p1 as SemanticsConfiguration).contentDescription = ""
                // Marks the node as a heading for accessibility services; branches 9 and 15 do
                // exactly the same.
                2 -> (p1 as SemanticsConfiguration).heading()
                // Navigation definitions. In Koin, single gives one shared instance per container,
                // created on first lookup, while factory builds a new instance on every lookup, so
                // each request for NavigationViewModel gets a fresh object but all users share one
                // Navigator.
                3 -> (p1 as Module).apply {
                    single<Navigator>(definition = GalleryPagerLambda4(22))
                    factory<NavigationViewModel>(definition = GalleryPagerLambda4(26))
                    // bind adds a second type under which the same definition can be resolved, so
                    // this handler is found both as DeeplinkListenerImpl and as DeeplinkListener.
                    factory<DeeplinkListenerImpl>(definition = GalleryPagerLambda4(27)) bind DeeplinkListener::class
                    // Several definitions in this module are bound to UrlHandler, so a lookup of
                    // all UrlHandler definitions from Koin returns each of them.
                    factory<TenantChangeUrlHandler>(definition = GalleryPagerLambda4(28)) bind UrlHandler::class
                    factory<ExternalWebUrlHandler>(definition = GalleryPagerLambda4(29)) bind UrlHandler::class
                    factory<InternalAppSchemeUrlHandler>(
                        definition = PushKoinModuleContributorLambda1(1),
                    ) bind UrlHandler::class
                    factory<ARUrlHandler>(definition = GalleryPagerLambda4(18)) bind UrlHandler::class
                    factory<ExternalDefaultAppSchemeUrlHandler>(
                        definition = GalleryPagerLambda4(19),
                    ) bind UrlHandler::class
                    factory<DefaultCustomTabUrlHandler>(definition = GalleryPagerLambda4(20)) bind UrlHandler::class
                    // BottomNavigationController, TabInvalidator and BottomNavigationUrlHandler
                    // are singles, so their state is shared by everyone who resolves them;
                    // TabInfoProvider is a factory and is rebuilt on every lookup.
                    single<BottomNavigationController>(definition = GalleryPagerLambda4(21))
                    factory<TabInfoProvider>(definition = GalleryPagerLambda4(23))
                    single<TabInvalidator>(definition = GalleryPagerLambda4(24))
                    single<BottomNavigationUrlHandler>(definition = GalleryPagerLambda4(25)) bind UrlHandler::class
                }
                // Network definitions; all are singles except the Retrofit instance below, so
                // session, cookie, header, authenticator and client providers are each created
                // once and then reused.
                4 -> (p1 as Module).apply {
                    single<SessionRepository>(definition = PushKoinModuleContributorLambda1(4))
                    single<DefaultSessionProvider>(definition = PushKoinModuleContributorLambda1(6))
                    single<NetworkHeaderProvider>(definition = PushKoinModuleContributorLambda1(7))
                    single<CookieManager>(definition = PushKoinModuleContributorLambda1(8))
                    single<CookieJar>(definition = PushKoinModuleContributorLambda1(9))
                    single<Authenticator>(definition = PushKoinModuleContributorLambda1(10))
                    single<OkHttpClientProvider>(definition = PushKoinModuleContributorLambda1(11))
                    single<RetrofitProvider>(definition = PushKoinModuleContributorLambda1(12))
                    single<SslOkHttpConfigurator>(definition = PushKoinModuleContributorLambda1(2))
                    // Registered under its own type and also as NetworkInterceptorContributor, so
                    // it can be found through either type.
                    single<BasicAuthNetworkInterceptorContributor>(
                        definition = PushKoinModuleContributorLambda1(3),
                    ) bind NetworkInterceptorContributor::class
                    // scoped creates one Retrofit per open BaseUrlFeatureConfiguration scope
                    // instead of one for the whole app, so it can only be resolved inside such a
                    // scope.
                    scope<BaseUrlFeatureConfiguration> {
                        scoped<Retrofit>(definition = PushKoinModuleContributorLambda1(5))
                    }
                }
                5 -> {
                    // Registers three onboarding composables in the catalog, each under a key
                    // built from its spec class.
                    val catalog = p1 as MutableElementCatalog
                    val impl = `ComposableSingletons$OnboardingBackgroundKt`.`lambda$1503617226`
                    val scope = CatalogScope(catalog)
                    // The key comes from the catalog, the value 2, a message naming the spec class
                    // and scope, the spec class, and a null ID; how these map to a key is decided
                    // by catalogKey.
                    val key = AppModuleOutlines.catalogKey(
                        catalog,
                        2,
                        "Catalog - register ${OnboardingBackgroundSpec::class.java.name}, with ID null in scope $scope",
                        OnboardingBackgroundSpec::class.java,
                        null,
                    )
                    val emitters = catalog.emitters
                    // getOrDefault covers the first registration for a key by starting from an
                    // empty list instead of null.
                    val orDefault = emitters.getOrDefault(key, emptyList())
                    // The new entry is combined with whatever was already stored under the key, so
                    // earlier registrations for the same spec are kept rather than overwritten.
                    emitters[key] = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(scope, impl) + orDefault

                    // Same steps for the locale indicator, with a fresh CatalogScope, so each spec
                    // class gets its own key and entry list.
                    val impl1 = `ComposableSingletons$OnboardingLocaleIndicatorKt`.`_lambda$_2040648743`
                    val scope1 = CatalogScope(catalog)
                    val key1 = AppModuleOutlines.catalogKey(
                        catalog,
                        2,
                        "Catalog - register ${OnboardingLocaleIndicatorSpec::class.java.name}, with ID null in scope $scope1",
                        OnboardingLocaleIndicatorSpec::class.java,
                        null,
                    )
                    val orDefault1 = emitters.getOrDefault(key1, emptyList())
                    emitters[key1] = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(scope1, impl1) + orDefault1

                    // Third registration, for the screen spec, repeating the same key, lookup and
                    // combine steps.
                    val impl2 = `ComposableSingletons$OnboardingScreenKt`.`_lambda$_1936583088`
                    val scope2 = CatalogScope(catalog)
                    val key2 = AppModuleOutlines.catalogKey(
                        catalog,
                        2,
                        "Catalog - register ${OnboardingScreenSpec::class.java.name}, with ID null in scope $scope2",
                        OnboardingScreenSpec::class.java,
                        null,
                    )
                    val orDefault2 = emitters.getOrDefault(key2, emptyList())
                    emitters[key2] = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(scope2, impl2) + orDefault2
                }
                // Onboarding definitions; the repository and splash contributor are shared
                // singles, while the catalog contributor and view model are rebuilt on each
                // lookup.
                6 -> (p1 as Module).apply {
                    // The string qualifier separates this DataStore from the other DataStore
                    // singles in this class; it can only be resolved with the same qualifier.
                    single<DataStore<*>>(
                        StringQualifier("onboarding_state"),
                        definition = PushKoinModuleContributorLambda1(13),
                    )
                    single<OnboardingRepository>(definition = PushKoinModuleContributorLambda1(14))
                    // Bound to ElementCatalogContributorImpl as well, so code that resolves that
                    // type also gets this contributor.
                    factory<OnboardingElementCatalogContributor>(
                        definition = PushKoinModuleContributorLambda1(15),
                    ) bind ElementCatalogContributorImpl::class
                    // Also resolvable as SplashContributor, next to any other SplashContributor
                    // bindings.
                    single<OnboardingSplashContributor>(
                        definition = PushKoinModuleContributorLambda1(16),
                    ) bind SplashContributor::class
                    factory<OnboardingViewModel>(definition = PushKoinModuleContributorLambda1(17))
                }
                // Groups the node's children for accessibility traversal and exposes test tags as
                // resource IDs, so UI test tools can find them by ID.
                7 -> (p1 as SemanticsConfiguration).apply {
                    isTraversalGroup = true
                    testTagsAsResourceId = true
                }
                // Within a traversal group, nodes with a lower traversalIndex are visited first,
                // so this node comes after one set to 0f, as in branch 27.
                8 -> (p1 as SemanticsConfiguration).traversalIndex = 1f
                9 -> (p1 as SemanticsConfiguration).heading()
                // Branches 10 to 12 each set a fixed test tag that UI tests use to locate one
                // onboarding button.
                10 -> (p1 as SemanticsConfiguration).testTag = "onboarding_button_login"
                11 -> (p1 as SemanticsConfiguration).testTag = "onboarding_button_register"
                12 -> (p1 as SemanticsConfiguration).testTag = "onboarding_button_goToShop"
                // A factory, so every lookup of Printing gets a new instance.
                13 -> (p1 as Module).apply {
                    factory<Printing>(definition = PushKoinModuleContributorLambda1(18))
                }
                // Push notification definitions: navigation, the opt-in and settings view models,
                // storage, data sources and handlers.
                14 -> (p1 as Module).apply {
                    single<PushNavigator>(definition = PushKoinModuleContributorLambda1(0))
                    // Also bound as NavGraphContributor, so it shows up with other graph
                    // contributors.
                    single<PushNavGraphContributor>(
                        definition = PushKoinModuleContributorLambda1(24),
                    ) bind NavGraphContributor::class
                    factory<PushOptInViewModel>(definition = PushKoinModuleContributorLambda1(25))
                    factory<PushSettingsViewModel>(definition = PushKoinModuleContributorLambda1(26))
                    // Qualified DataStore for opt-in data, kept apart from the onboarding, app
                    // review and tracking DataStores by its qualifier.
                    single<DataStore<*>>(
                        StringQualifier("push_opt_in"),
                        definition = PushKoinModuleContributorLambda1(27),
                    )
                    // Both data sources are factories, but the repository below is a single, so
                    // the instances it receives when first created stay in use for the life of the
                    // container.
                    factory<PushOptInLocalDataSource>(definition = PushKoinModuleContributorLambda1(28))
                    factory<PushSystemDataSource>(definition = PushKoinModuleContributorLambda1(29))
                    single<PushOptInRepository>(definition = PushKoinModuleContributorLambda1(19))
                    // Bound to CheckoutCompletedHandler, just like the app review handler in
                    // branch 21, so both appear when all checkout handlers are collected.
                    factory<PushCheckoutCompletedHandler>(
                        definition = PushKoinModuleContributorLambda1(20),
                    ) bind CheckoutCompletedHandler::class
                    // Single, so the same instance is returned whether it is looked up directly or
                    // as one of the UrlHandlers.
                    single<HandleDisplayPushPromotionLayer>(
                        definition = PushKoinModuleContributorLambda1(21),
                    ) bind UrlHandler::class
                    single<CustomPromotionLayerDataRepository>(definition = PushKoinModuleContributorLambda1(22))
                    // Also resolvable as LinkToSystemSettingsDialog, so code asking for that type
                    // receives this single instance.
                    single<OGLinkToSystemSettingsDialog>(
                        definition = PushKoinModuleContributorLambda1(23),
                    ) bind LinkToSystemSettingsDialog::class
                }
                15 -> (p1 as SemanticsConfiguration).heading()
                // CollectionInfo takes a row count then a column count, so this node reports 4
                // rows and 0 columns.
                16 -> (p1 as SemanticsConfiguration).collectionInfo = CollectionInfo(4, 0)
                // Same effect as the else branch.
                17 -> (p1 as SemanticsConfiguration).testTagsAsResourceId = true
                // Only the second constructor value changes; the rest is copied from the current state.
                18 -> return (p1 as PushOptInContract.State).let { it.copy(it.component1(), false) }
                // Keeps the first value and sets the second to false; for example a state built as
                // (x, true) becomes (x, false). The caller receives the copy and must use it,
                // because the input state is left unchanged.
                19 -> return (p1 as PushSettingsContract.State).let { it.copy(it.component1(), false) }
                // Mirror of branch 19 that sets the second value to true, so (x, false) becomes
                // (x, true).
                20 -> return (p1 as PushSettingsContract.State).let { it.copy(it.component1(), true) }
                // App review definitions; the first single's type is named by the import only, and
                // its construction depends on the given definition.
                21 -> (p1 as Module).apply {
                    single<zzd>(definition = UiKoinModuleContributorLambda1(2, 0))
                    // DataStore qualified as coolDownAppReviewPermission, separate from the other
                    // qualified DataStores.
                    single<DataStore<*>>(
                        StringQualifier("coolDownAppReviewPermission"),
                        definition = UiKoinModuleContributorLambda1(3, 0),
                    )
                    // AppReviewPermission is a factory and rebuilt on each lookup, while
                    // PlayStoreInAppReview is a single.
                    factory<AppReviewPermission>(definition = UiKoinModuleContributorLambda1(4, 0))
                    single<PlayStoreInAppReview>(definition = UiKoinModuleContributorLambda1(5, 0))
                    factory<AppReviewCheckoutCompletedHandler>(
                        definition = UiKoinModuleContributorLambda1(6, 0),
                    ) bind CheckoutCompletedHandler::class
                    // Unlike most UrlHandlers in branch 3, this one is a single, so every lookup
                    // returns the same instance.
                    single<AppReviewUrlHandler>(
                        definition = UiKoinModuleContributorLambda1(7, 0),
                    ) bind UrlHandler::class
                }
                22 -> (p1 as Module).apply {
                    // Factory, so each request for Sharing gets a new object.
                    factory<Sharing>(definition = UiKoinModuleContributorLambda1(8, 0))
                }
                23 -> (p1 as Module).apply {
                    // Both splash definitions are factories, so each splash use gets a new deep
                    // link provider and view model.
                    factory<SplashDeepLinkProvider>(definition = UiKoinModuleContributorLambda1(9, 0))
                    factory<SplashViewModel>(definition = UiKoinModuleContributorLambda1(10, 0))
                }
                24 -> {
                    // Same registration steps as branch 5, for a single tenant selection dialog
                    // spec.
                    val catalog = p1 as MutableElementCatalog
                    val impl = `ComposableSingletons$TenantSelectionUiKt`.`lambda$1276980629`
                    val scope = CatalogScope(catalog)
                    val key = AppModuleOutlines.catalogKey(
                        catalog,
                        2,
                        "Catalog - register ${TenantSelectionDialogSpec::class.java.name}, with ID null in scope $scope",
                        TenantSelectionDialogSpec::class.java,
                        null,
                    )
                    val emitters = catalog.emitters
                    val orDefault = emitters.getOrDefault(key, emptyList())
                    // Adds to any entries already registered under the key instead of replacing
                    // them.
                    emitters[key] = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(scope, impl) + orDefault
                }
                25 -> (p1 as Module).apply {
                    // Both are factories; the catalog contributor is also bound to
                    // ElementCatalogContributorImpl, like the onboarding one in branch 6.
                    factory<TenantSelectionViewModel>(definition = UiKoinModuleContributorLambda1(11, 0))
                    factory<TenantSelectionElementCatalogContributor>(
                        definition = UiKoinModuleContributorLambda1(12, 0),
                    ) bind ElementCatalogContributorImpl::class
                }
                // Tenant callback that does nothing.
                26 -> Unit
                // Makes the node a traversal group and gives it index 0f, so within its parent it
                // is visited before siblings set to 1f.
                27 -> (p1 as SemanticsConfiguration).apply {
                    isTraversalGroup = true
                    traversalIndex = 0f
                }
                // Tracking definitions, all singles; this DataStore has no qualifier, so it is
                // resolved without one, unlike the qualified DataStores above.
                28 -> (p1 as Module).apply {
                    single<DataStore<*>>(definition = UiKoinModuleContributorLambda1(13, 0))
                    single<TrackingConsentLocalDataSource>(definition = UiKoinModuleContributorLambda1(14, 0))
                    single<TrackingConsent>(definition = UiKoinModuleContributorLambda1(15, 0))
                    single<TrackingDealer>(definition = UiKoinModuleContributorLambda1(16, 0))
                    // createdAtStart makes Koin build this instance as soon as the container
                    // starts rather than on first lookup.
                    single<`ChipGroup$2`>(
                        createdAtStart = true,
                        definition = UiKoinModuleContributorLambda1(17, 0),
                    )
                }
                else -> (p1 as SemanticsConfiguration).testTagsAsResourceId = true
            }
            // Reached by every branch except 18 to 20, so the caller always gets Unit and not the
            // mutated argument.
            return Unit
        }
}
