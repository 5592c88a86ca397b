/*
 * Holds one function object whose integer selector chooses among small, unrelated actions on a
 * single argument. These actions fill Koin modules with bean definitions, prepend composable
 * emitters to a mutable element catalog, set accessibility and test semantics, pick a navigation
 * destination, rewrite matched text and copy UI states. Every branch first casts the argument to
 * the type it expects, so each caller must pair a selector with the matching argument type or the
 * cast throws. Module branches build a BeanDefinition, wrap it in a single, factory or scoped
 * instance factory and index it under its primary type. Some also bind it to an interface key in
 * module.mappings, and singles are queued for eager creation when the module's _createdAtStart
 * flag is set. Branches that change their argument in place return Unit; the string and state
 * branches return a new value.
 */
package com.ralnenix.ogkit.splash

import android.webkit.CookieManager
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.datastore.core.DataStore
import androidx.navigation.NavActionBuilder
import androidx.work.impl.AutoMigration_19_20
import com.google.android.play.core.review.zzd
import com.ralnenix.ogkit.base.BaseKoinModuleContributorExternalSyntheticLambda2
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationUrlHandler
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.download.ui.DownloadNavGraphContributor
import com.ralnenix.ogkit.download.ui.DownloadUrlHandler
import com.ralnenix.ogkit.download.ui.DownloadViewModel
import com.ralnenix.ogkit.inbox.InboxKoinModuleContributorExternalSyntheticLambda7
import com.ralnenix.ogkit.inbox.data.AirshipInboxDataSource
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.inbox.nativeMessage.data.AirshipBodyDataSource
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageParser
import com.ralnenix.ogkit.inbox.nativeMessage.data.NativeMessageRepository
import com.ralnenix.ogkit.inbox.ui.`ComposableSingletons$InboxElementCatalogContributorKt`
import com.ralnenix.ogkit.inbox.ui.InboxElementCatalogContributor
import com.ralnenix.ogkit.inbox.ui.InboxMessageViewModel
import com.ralnenix.ogkit.inbox.ui.InboxNavGraphContributor
import com.ralnenix.ogkit.inbox.ui.InboxNavigator
import com.ralnenix.ogkit.inbox.ui.InboxOverviewViewModel
import com.ralnenix.ogkit.inbox.ui.InboxUrlHandler
import com.ralnenix.ogkit.inbox.ui.InboxUrls
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationSpec
import com.ralnenix.ogkit.navigation.ARUrlHandler
import com.ralnenix.ogkit.navigation.DeeplinkListener
import com.ralnenix.ogkit.navigation.DeeplinkListenerImpl
import com.ralnenix.ogkit.navigation.DefaultCustomTabUrlHandler
import com.ralnenix.ogkit.navigation.DropInternalAppSchemeUrlHandler
import com.ralnenix.ogkit.navigation.ExternalWebUrlHandler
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
import com.ralnenix.ogkit.push.data.HandleDisplayPushPromotionLayer
import com.ralnenix.ogkit.push.data.PushOptInLocalDataSource
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.data.PushSystemDataSource
import com.ralnenix.ogkit.push.ui.PushCheckoutCompletedHandler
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
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsent
import com.ralnenix.ogkit.tracking.api.consent.TrackingConsentLocalDataSource
import com.ralnenix.ogkit.ui.UiKoinModuleContributorExternalSyntheticLambda1
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import es.bonprix.bonprix.R
import io.ktor.network.tls.indexKey
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import okhttp3.Authenticator
import okhttp3.CookieJar
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Bundles several small lambdas (Koin module definitions, element catalog registrations,
 * semantics setters and state updates); [classId] selects which one [invoke] runs.
 */
class SplashViewModelExternalSyntheticLambda0(private val classId: Int) : (Any?) -> Any? {
    /**
     * Runs the branch chosen by the classId captured at construction. Every branch casts o before
     * using it, so a null or wrongly typed argument makes the cast throw instead of falling
     * through to another branch. Branches 0 and 3 return a new String and branches 21 to 23 return
     * a new state object. All others change their argument in place and return Unit, so a caller
     * expecting (Any?) -> Unit semantics can ignore the result.
     */
    override fun invoke(o: Any?): Any? {
        // Each selector from 0 to 28 has its own branch, and any other value, including negative
        // ones, reaches the else branch at the end. Changing the number a caller passes therefore
        // changes both the action and the argument type that caller must supply.
        when (classId) {
            0 -> {
                // The star-projected cast accepts a Pair of any component types, so the first
                // component is neither checked nor used.
                val pair = o as Pair<*, *>
                // toString on the nullable second component yields the text "null" when that
                // component is null, so this branch never returns null itself. For Pair("id", 42)
                // the result is "42", and for Pair("id", null) it is "null".
                return pair.second.toString()
            }

            1 -> {
                // Registers the download feature in four steps: two singles that are also bound to
                // interfaces, one plain single and one factory. Every definition here uses the
                // root scope qualifier and a null qualifier, so the mapping keys differ only by
                // type.
                val module = o as Module
                // The definition lambda is the one
                // BaseKoinModuleContributorExternalSyntheticLambda2 builds for selector 17. Only
                // its declared result type is fixed here, so changing the number makes this entry
                // run a different definition that must still yield a DownloadNavGraphContributor.
                val definition: Function2<Scope, ParametersHolder, DownloadNavGraphContributor> = BaseKoinModuleContributorExternalSyntheticLambda2(17)
                // The root scope qualifier places the bean in Koin's root scope, so it can be
                // resolved without opening any custom scope. Branch 8 is the only place in this
                // class that uses a different scope qualifier.
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                // primaryType is the class Koin uses as the main lookup key. secondaryTypes starts
                // empty here and is extended below, because the binding to an interface happens on
                // the indexed factory rather than in this constructor call.
                val beanDefinition = BeanDefinition(
                    scopeQualifier = scopeQualifier,
                    primaryType = Reflection.getOrCreateKotlinClass(DownloadNavGraphContributor::class.java),
                    qualifier = null,
                    definition = definition,
                    kind = kind,
                    secondaryTypes = secondaryTypes,
                )
                // indexSingleFactory wraps the definition in a SingleInstanceFactory, which keeps
                // the first created instance and returns it on later lookups. It indexes that
                // factory under its primary type and then returns it to the chained also blocks.
                // The second also block adds the factory to eagerInstances only when the module's
                // _createdAtStart flag is true; otherwise the instance is built on first request.
                module.indexSingleFactory(beanDefinition).also { factoryInstanceFactory ->
                    factoryInstanceFactory.beanDefinition.secondaryTypes = factoryInstanceFactory.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(NavGraphContributor::class.java)
                    // Appending NavGraphContributor to secondaryTypes lets Koin treat this
                    // definition as matching that interface when it gathers all definitions of a
                    // type. That change touches only the definition, so the mapping written next
                    // is what places the factory under an interface key in the module.
                    val mapping =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(NavGraphContributor::class.java),
                            factoryInstanceFactory.beanDefinition.qualifier,
                            factoryInstanceFactory.beanDefinition.scopeQualifier,
                        )
                    // The key combines NavGraphContributor, the definition's null qualifier and
                    // the root scope qualifier. Branches 2 and 17 write exactly the same key for
                    // their own contributors, and a later write to a map key replaces the earlier
                    // value. For example, if branches 1, 2 and 17 run in that order, this key ends
                    // up holding the push contributor.
                    module.mappings[mapping] = factoryInstanceFactory
                }.also { factoryInstanceFactory ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory)
                }
                // DownloadUrlHandler follows the same single-plus-binding pattern, with UrlHandler
                // as the extra type. The lambda comes from selector 18 of the same helper class,
                // and it must produce a DownloadUrlHandler.
                val definition2: Function2<Scope, ParametersHolder, DownloadUrlHandler> = BaseKoinModuleContributorExternalSyntheticLambda2(18)
                val scopeQualifier2 = ScopeRegistry.rootScopeQualifier
                val kind2 = Kind.Singleton
                val secondaryTypes2 = emptyList<KClass<*>>()
                val beanDefinition2 = BeanDefinition(
                    scopeQualifier = scopeQualifier2,
                    primaryType = Reflection.getOrCreateKotlinClass(DownloadUrlHandler::class.java),
                    qualifier = null,
                    definition = definition2,
                    kind = kind2,
                    secondaryTypes = secondaryTypes2,
                )
                // The binding block runs before the eager block, but both receive the same factory
                // object, so swapping them would not change the outcome. Branch 7 uses the reverse
                // order for BottomNavigationUrlHandler and ends in the same state.
                module.indexSingleFactory(beanDefinition2).also { factoryInstanceFactory2 ->
                    factoryInstanceFactory2.beanDefinition.secondaryTypes = factoryInstanceFactory2.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(UrlHandler::class.java)
                    val mapping2 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(UrlHandler::class.java),
                            factoryInstanceFactory2.beanDefinition.qualifier,
                            factoryInstanceFactory2.beanDefinition.scopeQualifier,
                        )
                    // Ten definitions across branches 1, 2, 7, 17 and 24 write this same
                    // unqualified root UrlHandler key. After all of them run, the map entry points
                    // only at the last one written. Each definition still keeps UrlHandler in its
                    // own secondaryTypes list.
                    module.mappings[mapping2] = factoryInstanceFactory2
                }.also { factoryInstanceFactory2 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory2)
                }
                // DownloadRepository is a single with no interface binding, so it can be found
                // only through its own class. It still gets the conditional eager step that all
                // singles in this class receive.
                val definition3: Function2<Scope, ParametersHolder, DownloadRepository> = BaseKoinModuleContributorExternalSyntheticLambda2(19)
                val scopeQualifier3 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes3 = emptyList<KClass<*>>()
                val beanDefinition3 = BeanDefinition(
                    scopeQualifier = scopeQualifier3,
                    primaryType = Reflection.getOrCreateKotlinClass(DownloadRepository::class.java),
                    qualifier = null,
                    definition = definition3,
                    kind = Kind.Singleton,
                    secondaryTypes = secondaryTypes3,
                )
                module.indexSingleFactory(beanDefinition3).also { factoryInstanceFactory3 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory3)
                }
                // DownloadViewModel uses Kind.Factory, so every resolution calls the definition
                // lambda again and produces a fresh view model instead of a shared one.
                val definition4: Function2<Scope, ParametersHolder, DownloadViewModel> = BaseKoinModuleContributorExternalSyntheticLambda2(20)
                val scopeQualifier4 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes4 = emptyList<KClass<*>>()
                val beanDefinition4 = BeanDefinition(
                    scopeQualifier = scopeQualifier4,
                    primaryType = Reflection.getOrCreateKotlinClass(DownloadViewModel::class.java),
                    qualifier = null,
                    definition = definition4,
                    kind = Kind.Factory,
                    secondaryTypes = secondaryTypes4,
                )
                // The factory is built and indexed directly because it has neither an interface
                // binding nor an eager step. In this class, eager creation is queued only for
                // SingleInstanceFactory objects, since a factory has no cached instance to create
                // ahead of time.
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition4))
                // At this point the module has been changed in place with four new primary-type
                // entries and two interface entries. Unit is the only result of the branch.
                return Unit
            }

            2 -> {
                // Registers the inbox feature. Data sources and repositories are singles,
                // navigation pieces and view models are factories, one factory is bound to
                // NavGraphContributor, one single to UrlHandler and one factory to
                // ElementCatalogContributorImpl. The local kind3 holds Singleton and is reused by
                // several later entries in this branch.
                val module = o as Module
                // The definition comes from selector 24 of
                // BaseKoinModuleContributorExternalSyntheticLambda2. Registration order does not
                // follow selector order, so each number must be matched with the result type
                // declared on its own line.
                val definition5: Function2<Scope, ParametersHolder, AirshipInboxDataSource> = BaseKoinModuleContributorExternalSyntheticLambda2(24)
                val scopeQualifier5 = ScopeRegistry.rootScopeQualifier
                val kind3 = Kind.Singleton
                val secondaryTypes5 = emptyList<KClass<*>>()
                val beanDefinition5 = BeanDefinition(
                    scopeQualifier = scopeQualifier5,
                    primaryType = Reflection.getOrCreateKotlinClass(AirshipInboxDataSource::class.java),
                    qualifier = null,
                    definition = definition5,
                    kind = kind3,
                    secondaryTypes = secondaryTypes5,
                )
                // AirshipInboxDataSource is a single without a binding, so it is resolved only by
                // its concrete class. The also block queues it for eager creation only when the
                // module asks for that.
                module.indexSingleFactory(beanDefinition5).also { factoryInstanceFactory5 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory5)
                }
                // InboxRepository reuses kind3, so it is also a single. Every component that
                // resolves it from the root scope shares one instance.
                val definition6: Function2<Scope, ParametersHolder, InboxRepository> = BaseKoinModuleContributorExternalSyntheticLambda2(27)
                val scopeQualifier6 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes6 = emptyList<KClass<*>>()
                val beanDefinition6 = BeanDefinition(
                    scopeQualifier = scopeQualifier6,
                    primaryType = Reflection.getOrCreateKotlinClass(InboxRepository::class.java),
                    qualifier = null,
                    definition = definition6,
                    kind = kind3,
                    secondaryTypes = secondaryTypes6,
                )
                module.indexSingleFactory(beanDefinition6).also { factoryInstanceFactory6 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory6)
                }
                // InboxNavGraphContributor uses the Factory kind held in kind4, so each lookup
                // builds a new contributor. This differs from the download contributor in branch
                // 1, which is cached as a single.
                val definition7: Function2<Scope, ParametersHolder, InboxNavGraphContributor> = BaseKoinModuleContributorExternalSyntheticLambda2(28)
                val scopeQualifier7 = ScopeRegistry.rootScopeQualifier
                val kind4 = Kind.Factory
                val secondaryTypes7 = emptyList<KClass<*>>()
                val beanDefinition7 = BeanDefinition(
                    scopeQualifier = scopeQualifier7,
                    primaryType = Reflection.getOrCreateKotlinClass(InboxNavGraphContributor::class.java),
                    qualifier = null,
                    definition = definition7,
                    kind = kind4,
                    secondaryTypes = secondaryTypes7,
                )
                // indexFactory indexes the primary type first, and the also block then adds the
                // NavGraphContributor binding. No eager step follows because factories are never
                // queued for start-up creation here.
                module.indexFactory(beanDefinition7).also { factoryInstanceFactory7 ->
                    factoryInstanceFactory7.beanDefinition.secondaryTypes = factoryInstanceFactory7.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(NavGraphContributor::class.java)
                    val mapping3 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(NavGraphContributor::class.java),
                            factoryInstanceFactory7.beanDefinition.qualifier,
                            factoryInstanceFactory7.beanDefinition.scopeQualifier,
                        )
                    // This writes the same NavGraphContributor key as branches 1 and 17, so
                    // whichever of them runs last holds the entry used for a single lookup of that
                    // interface.
                    module.mappings[mapping3] = factoryInstanceFactory7
                }
                // InboxUrls is a plain factory with no binding, so it is found only under its own
                // class and a new instance is built per lookup.
                val definition8: Function2<Scope, ParametersHolder, InboxUrls> = BaseKoinModuleContributorExternalSyntheticLambda2(29)
                val scopeQualifier8 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes8 = emptyList<KClass<*>>()
                val beanDefinition8 = BeanDefinition(
                    scopeQualifier = scopeQualifier8,
                    primaryType = Reflection.getOrCreateKotlinClass(InboxUrls::class.java),
                    qualifier = null,
                    definition = definition8,
                    kind = Kind.Factory,
                    secondaryTypes = secondaryTypes8,
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition8))
                // From here on the definitions come from
                // InboxKoinModuleContributorExternalSyntheticLambda7 with selectors 0, 1 and 2.
                // The entries after those return to
                // BaseKoinModuleContributorExternalSyntheticLambda2 with selectors 21 to 23, 25
                // and 26. Pointing an entry at the wrong helper or number supplies a lambda built
                // for another type.
                val definition9: Function2<Scope, ParametersHolder, InboxNavigator> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(0)
                val scopeQualifier9 = ScopeRegistry.rootScopeQualifier
                val kind5 = Kind.Factory
                val secondaryTypes9 = emptyList<KClass<*>>()
                val beanDefinition9 = BeanDefinition(
                    scopeQualifier = scopeQualifier9,
                    primaryType = Reflection.getOrCreateKotlinClass(InboxNavigator::class.java),
                    qualifier = null,
                    definition = definition9,
                    kind = kind5,
                    secondaryTypes = secondaryTypes9,
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition9))
                // InboxUrlHandler is a single bound to UrlHandler, so the same handler instance is
                // shared by everyone who resolves it.
                val definition10: Function2<Scope, ParametersHolder, InboxUrlHandler> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(1)
                val scopeQualifier10 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes10 = emptyList<KClass<*>>()
                val beanDefinition10 = BeanDefinition(
                    scopeQualifier = scopeQualifier10,
                    primaryType = Reflection.getOrCreateKotlinClass(InboxUrlHandler::class.java),
                    qualifier = null,
                    definition = definition10,
                    kind = Kind.Singleton,
                    secondaryTypes = secondaryTypes10,
                )
                // As in branch 1, the binding block comes before the eager block. Both act on the
                // same factory, so their order does not affect what is stored.
                module.indexSingleFactory(beanDefinition10).also { factoryInstanceFactory8 ->
                    factoryInstanceFactory8.beanDefinition.secondaryTypes = factoryInstanceFactory8.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(UrlHandler::class.java)
                    val mapping4 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(UrlHandler::class.java),
                            factoryInstanceFactory8.beanDefinition.qualifier,
                            factoryInstanceFactory8.beanDefinition.scopeQualifier,
                        )
                    // This write replaces any earlier unqualified root UrlHandler entry, such as
                    // the one from branch 1 if that branch ran first.
                    module.mappings[mapping4] = factoryInstanceFactory8
                }.also { factoryInstanceFactory8 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory8)
                }
                // kind6 holds Factory and is reused for the message view model and the native
                // message parser that follow.
                val definition11: Function2<Scope, ParametersHolder, InboxOverviewViewModel> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(2)
                val scopeQualifier11 = ScopeRegistry.rootScopeQualifier
                val kind6 = Kind.Factory
                val secondaryTypes11 = emptyList<KClass<*>>()
                val beanDefinition11 = BeanDefinition(
                    scopeQualifier = scopeQualifier11,
                    primaryType = Reflection.getOrCreateKotlinClass(InboxOverviewViewModel::class.java),
                    qualifier = null,
                    definition = definition11,
                    kind = kind6,
                    secondaryTypes = secondaryTypes11,
                )
                // No binding or eager step applies, so indexing by primary type is the whole
                // registration for this view model.
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition11))
                // InboxMessageViewModel is a factory, so each resolution gets its own instance and
                // no state is shared through Koin between two screens that ask for it.
                val definition12: Function2<Scope, ParametersHolder, InboxMessageViewModel> = BaseKoinModuleContributorExternalSyntheticLambda2(21)
                val scopeQualifier12 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes12 = emptyList<KClass<*>>()
                val beanDefinition12 = BeanDefinition(
                    scopeQualifier = scopeQualifier12,
                    primaryType = Reflection.getOrCreateKotlinClass(InboxMessageViewModel::class.java),
                    qualifier = null,
                    definition = definition12,
                    kind = kind6,
                    secondaryTypes = secondaryTypes12,
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition12))
                // Because NativeMessageParser is a factory, a new parser is built on each
                // resolution and callers never share one instance through Koin.
                val definition13: Function2<Scope, ParametersHolder, NativeMessageParser> = BaseKoinModuleContributorExternalSyntheticLambda2(22)
                val scopeQualifier13 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes13 = emptyList<KClass<*>>()
                val beanDefinition13 = BeanDefinition(
                    scopeQualifier = scopeQualifier13,
                    primaryType = Reflection.getOrCreateKotlinClass(NativeMessageParser::class.java),
                    qualifier = null,
                    definition = definition13,
                    kind = kind6,
                    secondaryTypes = secondaryTypes13,
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition13))
                // AirshipBodyDataSource goes back to kind3, the Singleton local set at the start
                // of this branch, so it is cached and may be queued for eager creation.
                val definition14: Function2<Scope, ParametersHolder, AirshipBodyDataSource> = BaseKoinModuleContributorExternalSyntheticLambda2(23)
                val scopeQualifier14 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes14 = emptyList<KClass<*>>()
                val beanDefinition14 = BeanDefinition(
                    scopeQualifier = scopeQualifier14,
                    primaryType = Reflection.getOrCreateKotlinClass(AirshipBodyDataSource::class.java),
                    qualifier = null,
                    definition = definition14,
                    kind = kind3,
                    secondaryTypes = secondaryTypes14,
                )
                module.indexSingleFactory(beanDefinition14).also { factoryInstanceFactory9 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory9)
                }
                // NativeMessageRepository is also a single that uses kind3, so one repository
                // instance serves all resolvers in the root scope.
                val definition15: Function2<Scope, ParametersHolder, NativeMessageRepository> = BaseKoinModuleContributorExternalSyntheticLambda2(25)
                val scopeQualifier15 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes15 = emptyList<KClass<*>>()
                val beanDefinition15 = BeanDefinition(
                    scopeQualifier = scopeQualifier15,
                    primaryType = Reflection.getOrCreateKotlinClass(NativeMessageRepository::class.java),
                    qualifier = null,
                    definition = definition15,
                    kind = kind3,
                    secondaryTypes = secondaryTypes15,
                )
                module.indexSingleFactory(beanDefinition15).also { factoryInstanceFactory10 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory10)
                }
                // The inbox element catalog contributor uses kind7, a Factory, so a new
                // contributor is built each time catalog setup resolves it.
                val definition16: Function2<Scope, ParametersHolder, InboxElementCatalogContributor> = BaseKoinModuleContributorExternalSyntheticLambda2(26)
                val scopeQualifier16 = ScopeRegistry.rootScopeQualifier
                val kind7 = Kind.Factory
                val secondaryTypes16 = emptyList<KClass<*>>()
                val beanDefinition16 = BeanDefinition(
                    scopeQualifier = scopeQualifier16,
                    primaryType = Reflection.getOrCreateKotlinClass(InboxElementCatalogContributor::class.java),
                    qualifier = null,
                    definition = definition16,
                    kind = kind7,
                    secondaryTypes = secondaryTypes16,
                )
                // Binding to ElementCatalogContributorImpl writes the same key as the onboarding
                // contributor in branch 10. A single lookup of that type therefore gets whichever
                // of the two was written last, while both keep the type in their secondaryTypes.
                module.indexFactory(beanDefinition16).also { factoryInstanceFactory11 ->
                    factoryInstanceFactory11.beanDefinition.secondaryTypes = factoryInstanceFactory11.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(ElementCatalogContributorImpl::class.java)
                    val mapping5 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(ElementCatalogContributorImpl::class.java),
                            factoryInstanceFactory11.beanDefinition.qualifier,
                            factoryInstanceFactory11.beanDefinition.scopeQualifier,
                        )
                    module.mappings[mapping5] = factoryInstanceFactory11
                }
                return Unit
            }

            3 -> {
                // The argument must be a regex MatchResult. Only its whole matched value is used,
                // not its groups.
                val matchResult = o as MatchResult
                // replace is literal and changes every ">" in the matched text to "/>". For
                // example, "<br>" becomes "<br/>" and "<img src=x>" becomes "<img src=x/>". Text
                // with no ">" comes back unchanged.
                return matchResult.value.replace(">", "/>")
            }

            4 -> {
                // Registers one composable emitter for InboxInfoIllustrationSpec directly on the
                // catalog passed in. It does not go through Koin.
                val catalog = o as MutableElementCatalog
                // The content is lambda_1 held by the ComposableSingletons holder for the inbox
                // catalog contributor. Whatever that lambda renders is what the catalog emits for
                // this spec.
                val content = `ComposableSingletons$InboxElementCatalogContributorKt`.lambda_1
                // Each registration gets a new CatalogScope over the same catalog. That scope is
                // stored with the emitter and also appears in the debug log line.
                val scope = CatalogScope(catalog)
                // Timber.d emits only when a logging tree is planted, so this line adds no output
                // in builds that plant none. It does not affect the registration.
                Timber.d("Catalog - register ${InboxInfoIllustrationSpec::class.java.name}, with ID null in scope $scope")
                // The key pairs the spec class with a null ID, so this emitter applies to requests
                // for the spec type that carry no specific ID.
                val key = MutableElementCatalog.Key(InboxInfoIllustrationSpec::class, null)
                val emitters = catalog.emitters
                // getOrDefault yields an empty list on the first registration, so no null check is
                // needed and the result becomes a one-element list.
                val existing = emitters.getOrDefault(key, emptyList())
                // The new emitter is placed in front of any existing ones. For example, an
                // existing [A] becomes [new, A], so the most recent registration comes first. The
                // entry is replaced with a new list rather than changed in place.
                emitters[key] = listOf(MutableElementCatalog.ScopedEmitter(scope, content)) + existing
                return Unit
            }

            5 -> {
                // Configures a navigation action through its builder. The change is made on the
                // builder, and Unit is returned.
                val builder = o as NavActionBuilder
                // Points the action at the inboxOverview id from the app's generated resources.
                // That id must belong to the navigation graph that uses the action.
                builder.destinationId = R.id.inboxOverview
                return Unit
            }

            6 -> {
                val builder = o as NavActionBuilder
                // Same as branch 5, but the target is the inboxMessage destination id.
                builder.destinationId = R.id.inboxMessage
                return Unit
            }

            7 -> {
                // Registers core navigation. The Navigator, bottom-navigation controller, tab
                // invalidator and bottom-navigation URL handler are singles. The view model,
                // deep-link listener, tab info provider and five URL handlers are factories. kind8
                // holds Singleton and kind9 holds Factory for reuse below.
                val module = o as Module
                // Navigator is a single, so all components that resolve it share one navigator
                // instance. Its definition is selector 6 of
                // InboxKoinModuleContributorExternalSyntheticLambda7.
                val definition17: Function2<Scope, ParametersHolder, Navigator> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(6)
                val scopeQualifier17 = ScopeRegistry.rootScopeQualifier
                val kind8 = Kind.Singleton
                val secondaryTypes17 = emptyList<KClass<*>>()
                val beanDefinition17 = BeanDefinition(
                    scopeQualifier = scopeQualifier17,
                    primaryType = Reflection.getOrCreateKotlinClass(Navigator::class.java),
                    qualifier = null,
                    definition = definition17,
                    kind = kind8,
                    secondaryTypes = secondaryTypes17,
                )
                // Only the conditional eager step follows, because the Navigator is resolved under
                // its own type and has no interface binding here.
                module.indexSingleFactory(beanDefinition17).also { factoryInstanceFactory12 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory12)
                }
                // NavigationViewModel is a factory, so each resolution builds a new view model.
                val definition18: Function2<Scope, ParametersHolder, NavigationViewModel> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(9)
                val scopeQualifier18 = ScopeRegistry.rootScopeQualifier
                val kind9 = Kind.Factory
                val secondaryTypes18 = emptyList<KClass<*>>()
                val beanDefinition18 = BeanDefinition(
                    scopeQualifier = scopeQualifier18,
                    primaryType = Reflection.getOrCreateKotlinClass(NavigationViewModel::class.java),
                    qualifier = null,
                    definition = definition18,
                    kind = kind9,
                    secondaryTypes = secondaryTypes18,
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition18))
                // DeeplinkListenerImpl is registered under its concrete class and then bound to
                // DeeplinkListener, so callers can depend on the interface alone.
                val definition19: Function2<Scope, ParametersHolder, DeeplinkListenerImpl> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(10)
                val scopeQualifier19 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes19 = emptyList<KClass<*>>()
                val beanDefinition19 = BeanDefinition(
                    scopeQualifier = scopeQualifier19,
                    primaryType = Reflection.getOrCreateKotlinClass(DeeplinkListenerImpl::class.java),
                    qualifier = null,
                    definition = definition19,
                    kind = kind9,
                    secondaryTypes = secondaryTypes19,
                )
                // indexFactory indexes the concrete class, and the block then adds the
                // DeeplinkListener type to the definition.
                module.indexFactory(beanDefinition19).also { factoryInstanceFactory13 ->
                    factoryInstanceFactory13.beanDefinition.secondaryTypes = factoryInstanceFactory13.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(DeeplinkListener::class.java)
                    val mapping6 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(DeeplinkListener::class.java),
                            factoryInstanceFactory13.beanDefinition.qualifier,
                            factoryInstanceFactory13.beanDefinition.scopeQualifier,
                        )
                    // This is the only DeeplinkListener binding in this class, so no other branch
                    // here overwrites this key.
                    module.mappings[mapping6] = factoryInstanceFactory13
                }
                // TenantChangeUrlHandler starts a run of five factories, each bound to UrlHandler.
                // Each of them builds a new handler per resolution.
                val definition20: Function2<Scope, ParametersHolder, TenantChangeUrlHandler> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(11)
                val scopeQualifier20 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes20 = emptyList<KClass<*>>()
                val beanDefinition20 = BeanDefinition(
                    scopeQualifier = scopeQualifier20,
                    primaryType = Reflection.getOrCreateKotlinClass(TenantChangeUrlHandler::class.java),
                    qualifier = null,
                    definition = definition20,
                    kind = kind9,
                    secondaryTypes = secondaryTypes20,
                )
                // Each handler in the run writes the same UrlHandler key. Within this branch the
                // entry passes through TenantChange, ExternalWeb, DropInternalAppScheme, AR and
                // DefaultCustomTab, and finally rests on BottomNavigationUrlHandler.
                module.indexFactory(beanDefinition20).also { factoryInstanceFactory14 ->
                    factoryInstanceFactory14.beanDefinition.secondaryTypes = factoryInstanceFactory14.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(UrlHandler::class.java)
                    val mapping7 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(UrlHandler::class.java),
                            factoryInstanceFactory14.beanDefinition.qualifier,
                            factoryInstanceFactory14.beanDefinition.scopeQualifier,
                        )
                    // This first write is replaced by the next handler's write a few entries
                    // below, but TenantChangeUrlHandler keeps UrlHandler in its own
                    // secondaryTypes.
                    module.mappings[mapping7] = factoryInstanceFactory14
                }
                // ExternalWebUrlHandler is the second factory in the run and uses selector 12. Its
                // binding takes over the shared key from TenantChangeUrlHandler.
                val definition21: Function2<Scope, ParametersHolder, ExternalWebUrlHandler> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(12)
                val scopeQualifier21 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes21 = emptyList<KClass<*>>()
                val beanDefinition21 = BeanDefinition(
                    scopeQualifier = scopeQualifier21,
                    primaryType = Reflection.getOrCreateKotlinClass(ExternalWebUrlHandler::class.java),
                    qualifier = null,
                    definition = definition21,
                    kind = kind9,
                    secondaryTypes = secondaryTypes21,
                )
                // The same binding steps are repeated for each handler, because each factory
                // object needs its own secondaryTypes update.
                module.indexFactory(beanDefinition21).also { factoryInstanceFactory15 ->
                    factoryInstanceFactory15.beanDefinition.secondaryTypes = factoryInstanceFactory15.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(UrlHandler::class.java)
                    val mapping8 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(UrlHandler::class.java),
                            factoryInstanceFactory15.beanDefinition.qualifier,
                            factoryInstanceFactory15.beanDefinition.scopeQualifier,
                        )
                    module.mappings[mapping8] = factoryInstanceFactory15
                }
                // DropInternalAppSchemeUrlHandler is the third factory in the run, built from
                // selector 13, and is bound to UrlHandler the same way.
                val definition22: Function2<Scope, ParametersHolder, DropInternalAppSchemeUrlHandler> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(13)
                val scopeQualifier22 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes22 = emptyList<KClass<*>>()
                val beanDefinition22 = BeanDefinition(
                    scopeQualifier = scopeQualifier22,
                    primaryType = Reflection.getOrCreateKotlinClass(DropInternalAppSchemeUrlHandler::class.java),
                    qualifier = null,
                    definition = definition22,
                    kind = kind9,
                    secondaryTypes = secondaryTypes22,
                )
                module.indexFactory(beanDefinition22).also { factoryInstanceFactory16 ->
                    factoryInstanceFactory16.beanDefinition.secondaryTypes = factoryInstanceFactory16.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(UrlHandler::class.java)
                    val mapping9 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(UrlHandler::class.java),
                            factoryInstanceFactory16.beanDefinition.qualifier,
                            factoryInstanceFactory16.beanDefinition.scopeQualifier,
                        )
                    module.mappings[mapping9] = factoryInstanceFactory16
                }
                // ARUrlHandler is the fourth factory bound to UrlHandler and is built from
                // selector 14.
                val definition23: Function2<Scope, ParametersHolder, ARUrlHandler> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(14)
                val scopeQualifier23 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes23 = emptyList<KClass<*>>()
                val beanDefinition23 = BeanDefinition(
                    scopeQualifier = scopeQualifier23,
                    primaryType = Reflection.getOrCreateKotlinClass(ARUrlHandler::class.java),
                    qualifier = null,
                    definition = definition23,
                    kind = kind9,
                    secondaryTypes = secondaryTypes23,
                )
                module.indexFactory(beanDefinition23).also { factoryInstanceFactory17 ->
                    factoryInstanceFactory17.beanDefinition.secondaryTypes = factoryInstanceFactory17.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(UrlHandler::class.java)
                    val mapping10 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(UrlHandler::class.java),
                            factoryInstanceFactory17.beanDefinition.qualifier,
                            factoryInstanceFactory17.beanDefinition.scopeQualifier,
                        )
                    module.mappings[mapping10] = factoryInstanceFactory17
                }
                // DefaultCustomTabUrlHandler is the fifth factory in the run. It uses selector 3,
                // which sits out of sequence with its neighbours, so this number has to stay
                // paired with this type.
                val definition24: Function2<Scope, ParametersHolder, DefaultCustomTabUrlHandler> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(3)
                val scopeQualifier24 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes24 = emptyList<KClass<*>>()
                val beanDefinition24 = BeanDefinition(
                    scopeQualifier = scopeQualifier24,
                    primaryType = Reflection.getOrCreateKotlinClass(DefaultCustomTabUrlHandler::class.java),
                    qualifier = null,
                    definition = definition24,
                    kind = kind9,
                    secondaryTypes = secondaryTypes24,
                )
                module.indexFactory(beanDefinition24).also { factoryInstanceFactory18 ->
                    factoryInstanceFactory18.beanDefinition.secondaryTypes = factoryInstanceFactory18.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(UrlHandler::class.java)
                    val mapping11 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(UrlHandler::class.java),
                            factoryInstanceFactory18.beanDefinition.qualifier,
                            factoryInstanceFactory18.beanDefinition.scopeQualifier,
                        )
                    module.mappings[mapping11] = factoryInstanceFactory18
                }
                // BottomNavigationController is a single that reuses kind8, so one controller
                // instance is shared across all resolvers.
                val definition25: Function2<Scope, ParametersHolder, BottomNavigationController> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(4)
                val scopeQualifier25 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes25 = emptyList<KClass<*>>()
                val beanDefinition25 = BeanDefinition(
                    scopeQualifier = scopeQualifier25,
                    primaryType = Reflection.getOrCreateKotlinClass(BottomNavigationController::class.java),
                    qualifier = null,
                    definition = definition25,
                    kind = kind8,
                    secondaryTypes = secondaryTypes25,
                )
                module.indexSingleFactory(beanDefinition25).also { factoryInstanceFactory19 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory19)
                }
                // TabInfoProvider is a factory with no binding, so it is reached only through its
                // own type.
                val definition26: Function2<Scope, ParametersHolder, TabInfoProvider> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(5)
                val scopeQualifier26 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes26 = emptyList<KClass<*>>()
                val beanDefinition26 = BeanDefinition(
                    scopeQualifier = scopeQualifier26,
                    primaryType = Reflection.getOrCreateKotlinClass(TabInfoProvider::class.java),
                    qualifier = null,
                    definition = definition26,
                    kind = kind9,
                    secondaryTypes = secondaryTypes26,
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition26))
                // TabInvalidator is a single, so all components that resolve it get one shared
                // instance.
                val definition27: Function2<Scope, ParametersHolder, TabInvalidator> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(7)
                val scopeQualifier27 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes27 = emptyList<KClass<*>>()
                val beanDefinition27 = BeanDefinition(
                    scopeQualifier = scopeQualifier27,
                    primaryType = Reflection.getOrCreateKotlinClass(TabInvalidator::class.java),
                    qualifier = null,
                    definition = definition27,
                    kind = kind8,
                    secondaryTypes = secondaryTypes27,
                )
                module.indexSingleFactory(beanDefinition27).also { factoryInstanceFactory20 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory20)
                }
                // BottomNavigationUrlHandler is the only URL handler in this branch registered as
                // a single. Every resolver therefore shares one handler instance.
                val definition28: Function2<Scope, ParametersHolder, BottomNavigationUrlHandler> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(8)
                val scopeQualifier28 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes28 = emptyList<KClass<*>>()
                val beanDefinition28 = BeanDefinition(
                    scopeQualifier = scopeQualifier28,
                    primaryType = Reflection.getOrCreateKotlinClass(BottomNavigationUrlHandler::class.java),
                    qualifier = null,
                    definition = definition28,
                    kind = kind8,
                    secondaryTypes = secondaryTypes28,
                )
                // Here the eager block runs before the binding block. Both receive the same
                // factory object, so the result matches the order used elsewhere.
                module.indexSingleFactory(beanDefinition28).also { factoryInstanceFactory21 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory21)
                }.also { factoryInstanceFactory21 ->
                    factoryInstanceFactory21.beanDefinition.secondaryTypes = factoryInstanceFactory21.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(UrlHandler::class.java)
                    val mapping12 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(UrlHandler::class.java),
                            factoryInstanceFactory21.beanDefinition.qualifier,
                            factoryInstanceFactory21.beanDefinition.scopeQualifier,
                        )
                    // This is the last UrlHandler write in the branch, so after it runs, a single
                    // UrlHandler lookup gets this handler until another branch writes the key.
                    module.mappings[mapping12] = factoryInstanceFactory21
                }
                return Unit
            }

            8 -> {
                // Registers the networking stack. The entries cover session handling, headers, the
                // WebView cookie manager, the OkHttp cookie jar and authenticator, OkHttp and
                // Retrofit providers, an SSL configurator and a basic-auth interceptor
                // contributor. All of these are singles held in kind10. A Retrofit is also scoped
                // per BaseUrlFeatureConfiguration.
                val module = o as Module
                // SessionRepository is a single, so every consumer in the root scope reads and
                // writes the same session state object.
                val definition29: Function2<Scope, ParametersHolder, SessionRepository> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(17)
                val scopeQualifier29 = ScopeRegistry.rootScopeQualifier
                val kind10 = Kind.Singleton
                val secondaryTypes29 = emptyList<KClass<*>>()
                val beanDefinition29 = BeanDefinition(
                    scopeQualifier = scopeQualifier29,
                    primaryType = Reflection.getOrCreateKotlinClass(SessionRepository::class.java),
                    qualifier = null,
                    definition = definition29,
                    kind = kind10,
                    secondaryTypes = secondaryTypes29,
                )
                module.indexSingleFactory(beanDefinition29).also { factoryInstanceFactory22 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory22)
                }
                // DefaultSessionProvider is registered under its concrete class only, so code
                // asking for an interface it may implement will not find it through this entry.
                val definition30: Function2<Scope, ParametersHolder, DefaultSessionProvider> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(19)
                val scopeQualifier30 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes30 = emptyList<KClass<*>>()
                val beanDefinition30 = BeanDefinition(
                    scopeQualifier = scopeQualifier30,
                    primaryType = Reflection.getOrCreateKotlinClass(DefaultSessionProvider::class.java),
                    qualifier = null,
                    definition = definition30,
                    kind = kind10,
                    secondaryTypes = secondaryTypes30,
                )
                module.indexSingleFactory(beanDefinition30).also { factoryInstanceFactory23 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory23)
                }
                // NetworkHeaderProvider is a single, so one header provider instance is shared
                // across all resolvers.
                val definition31: Function2<Scope, ParametersHolder, NetworkHeaderProvider> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(20)
                val scopeQualifier31 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes31 = emptyList<KClass<*>>()
                val beanDefinition31 = BeanDefinition(
                    scopeQualifier = scopeQualifier31,
                    primaryType = Reflection.getOrCreateKotlinClass(NetworkHeaderProvider::class.java),
                    qualifier = null,
                    definition = definition31,
                    kind = kind10,
                    secondaryTypes = secondaryTypes31,
                )
                module.indexSingleFactory(beanDefinition31).also { factoryInstanceFactory24 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory24)
                }
                // The primary type is Android's WebView CookieManager. As a single, every resolver
                // receives the same object, and the definition from selector 21 decides how that
                // object is obtained.
                val definition32: Function2<Scope, ParametersHolder, CookieManager> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(21)
                val scopeQualifier32 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes32 = emptyList<KClass<*>>()
                val beanDefinition32 = BeanDefinition(
                    scopeQualifier = scopeQualifier32,
                    primaryType = Reflection.getOrCreateKotlinClass(CookieManager::class.java),
                    qualifier = null,
                    definition = definition32,
                    kind = kind10,
                    secondaryTypes = secondaryTypes32,
                )
                module.indexSingleFactory(beanDefinition32).also { factoryInstanceFactory25 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory25)
                }
                // CookieJar is an OkHttp interface used directly as the primary type, so resolving
                // CookieJar finds this entry without any extra binding.
                val definition33: Function2<Scope, ParametersHolder, CookieJar> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(22)
                val scopeQualifier33 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes33 = emptyList<KClass<*>>()
                val beanDefinition33 = BeanDefinition(
                    scopeQualifier = scopeQualifier33,
                    primaryType = Reflection.getOrCreateKotlinClass(CookieJar::class.java),
                    qualifier = null,
                    definition = definition33,
                    kind = kind10,
                    secondaryTypes = secondaryTypes33,
                )
                module.indexSingleFactory(beanDefinition33).also { factoryInstanceFactory26 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory26)
                }
                // Authenticator is also an OkHttp interface keyed directly, so exactly one
                // unqualified root Authenticator definition comes from this branch.
                val definition34: Function2<Scope, ParametersHolder, Authenticator> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(23)
                val scopeQualifier34 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes34 = emptyList<KClass<*>>()
                val beanDefinition34 = BeanDefinition(
                    scopeQualifier = scopeQualifier34,
                    primaryType = Reflection.getOrCreateKotlinClass(Authenticator::class.java),
                    qualifier = null,
                    definition = definition34,
                    kind = kind10,
                    secondaryTypes = secondaryTypes34,
                )
                module.indexSingleFactory(beanDefinition34).also { factoryInstanceFactory27 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory27)
                }
                // OkHttpClientProvider is a single, so every component that asks for it shares one
                // provider instance.
                val definition35: Function2<Scope, ParametersHolder, OkHttpClientProvider> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(24)
                val scopeQualifier35 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes35 = emptyList<KClass<*>>()
                val beanDefinition35 = BeanDefinition(
                    scopeQualifier = scopeQualifier35,
                    primaryType = Reflection.getOrCreateKotlinClass(OkHttpClientProvider::class.java),
                    qualifier = null,
                    definition = definition35,
                    kind = kind10,
                    secondaryTypes = secondaryTypes35,
                )
                module.indexSingleFactory(beanDefinition35).also { factoryInstanceFactory28 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory28)
                }
                // RetrofitProvider is a single in the root scope. It is separate from the scoped
                // Retrofit registered at the end of this branch.
                val definition36: Function2<Scope, ParametersHolder, RetrofitProvider> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(25)
                val scopeQualifier36 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes36 = emptyList<KClass<*>>()
                val beanDefinition36 = BeanDefinition(
                    scopeQualifier = scopeQualifier36,
                    primaryType = Reflection.getOrCreateKotlinClass(RetrofitProvider::class.java),
                    qualifier = null,
                    definition = definition36,
                    kind = kind10,
                    secondaryTypes = secondaryTypes36,
                )
                module.indexSingleFactory(beanDefinition36).also { factoryInstanceFactory29 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory29)
                }
                // Selectors 15 and 16 are used after 17 to 25. Lookup goes by key, so registration
                // order here matters only where two entries write the same key.
                val definition37: Function2<Scope, ParametersHolder, SslOkHttpConfigurator> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(15)
                val scopeQualifier37 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes37 = emptyList<KClass<*>>()
                val beanDefinition37 = BeanDefinition(
                    scopeQualifier = scopeQualifier37,
                    primaryType = Reflection.getOrCreateKotlinClass(SslOkHttpConfigurator::class.java),
                    qualifier = null,
                    definition = definition37,
                    kind = kind10,
                    secondaryTypes = secondaryTypes37,
                )
                module.indexSingleFactory(beanDefinition37).also { factoryInstanceFactory30 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory30)
                }
                // BasicAuthNetworkInterceptorContributor is a single that also gets bound to
                // NetworkInterceptorContributor.
                val definition38: Function2<Scope, ParametersHolder, BasicAuthNetworkInterceptorContributor> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(16)
                val scopeQualifier38 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes38 = emptyList<KClass<*>>()
                val beanDefinition38 = BeanDefinition(
                    scopeQualifier = scopeQualifier38,
                    primaryType = Reflection.getOrCreateKotlinClass(BasicAuthNetworkInterceptorContributor::class.java),
                    qualifier = null,
                    definition = definition38,
                    kind = kind10,
                    secondaryTypes = secondaryTypes38,
                )
                // Its eager block runs before its binding block. Both act on the same factory, so
                // the stored result is the same either way.
                module.indexSingleFactory(beanDefinition38).also { factoryInstanceFactory31 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory31)
                }.also { factoryInstanceFactory31 ->
                    factoryInstanceFactory31.beanDefinition.secondaryTypes = factoryInstanceFactory31.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(NetworkInterceptorContributor::class.java)
                    val mapping13 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(NetworkInterceptorContributor::class.java),
                            factoryInstanceFactory31.beanDefinition.qualifier,
                            factoryInstanceFactory31.beanDefinition.scopeQualifier,
                        )
                    // This is the only NetworkInterceptorContributor binding in this class, so no
                    // other branch here replaces this key.
                    module.mappings[mapping13] = factoryInstanceFactory31
                }
                // The scope qualifier is a TypeQualifier built from BaseUrlFeatureConfiguration
                // instead of the root qualifier. The Retrofit below can therefore be resolved only
                // inside a scope opened with this qualifier, not from the root scope.
                val scopeQualifier39 = TypeQualifier(Reflection.getOrCreateKotlinClass(BaseUrlFeatureConfiguration::class.java))
                val definition39: Function2<Scope, ParametersHolder, Retrofit> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(18)
                // Kind.Scoped keeps one instance per open scope instance. For example, two open
                // scopes of this type get two separate Retrofit objects.
                val kind11 = Kind.Scoped
                val secondaryTypes39 = emptyList<KClass<*>>()
                val beanDefinition39 = BeanDefinition(
                    scopeQualifier = scopeQualifier39,
                    primaryType = Reflection.getOrCreateKotlinClass(Retrofit::class.java),
                    qualifier = null,
                    definition = definition39,
                    kind = kind11,
                    secondaryTypes = secondaryTypes39,
                )
                // The ScopedInstanceFactory is indexed under the Retrofit type together with the
                // type qualifier, so its key cannot collide with root-scope entries.
                module.indexPrimaryType(ScopedInstanceFactory(beanDefinition39))
                // The scope qualifier is recorded in module.scopes, which declares this scope type
                // to Koin for the loaded module.
                module.scopes.add(scopeQualifier39)
                return Unit
            }

            9 -> {
                // Registers three onboarding emitters in a row: background, locale indicator and
                // screen. Each goes under its own spec type with a null ID. The emitters map is
                // read once and reused, because each step replaces only its own key.
                val catalog = o as MutableElementCatalog
                val emitters = catalog.emitters
                // Each spec takes lambda_1 from a different ComposableSingletons holder, so the
                // three keys map to three separate composables.
                val content2 = `ComposableSingletons$OnboardingBackgroundKt`.lambda_1
                val scope2 = CatalogScope(catalog)
                Timber.d("Catalog - register ${OnboardingBackgroundSpec::class.java.name}, with ID null in scope $scope2")
                val key2 = MutableElementCatalog.Key(OnboardingBackgroundSpec::class, null)
                val existing2 = emitters.getOrDefault(key2, emptyList())
                emitters[key2] = listOf(MutableElementCatalog.ScopedEmitter(scope2, content2)) + existing2
                // The locale indicator emitter follows the same rule: it is placed before any
                // earlier emitter for its key.
                val content3 = `ComposableSingletons$OnboardingLocaleIndicatorKt`.lambda_1
                val scope3 = CatalogScope(catalog)
                Timber.d("Catalog - register ${OnboardingLocaleIndicatorSpec::class.java.name}, with ID null in scope $scope3")
                val key3 = MutableElementCatalog.Key(OnboardingLocaleIndicatorSpec::class, null)
                val existing3 = emitters.getOrDefault(key3, emptyList())
                emitters[key3] = listOf(MutableElementCatalog.ScopedEmitter(scope3, content3)) + existing3
                // The screen emitter is registered last, but it has its own key, so its order
                // relative to the other two does not change what each key returns.
                val content4 = `ComposableSingletons$OnboardingScreenKt`.lambda_1
                val scope4 = CatalogScope(catalog)
                Timber.d("Catalog - register ${OnboardingScreenSpec::class.java.name}, with ID null in scope $scope4")
                val key4 = MutableElementCatalog.Key(OnboardingScreenSpec::class, null)
                val existing4 = emitters.getOrDefault(key4, emptyList())
                emitters[key4] = listOf(MutableElementCatalog.ScopedEmitter(scope4, content4)) + existing4
                return Unit
            }

            10 -> {
                // Registers onboarding state storage, the onboarding repository, a catalog
                // contributor, a splash contributor and a view model.
                val module = o as Module
                // The StringQualifier sets this DataStore apart from the other three DataStore
                // definitions: "push_opt_in" in branch 17, "coolDownAppReviewPermission" in branch
                // 24 and the unqualified one in branch 27. All four share the primary type and the
                // root scope, so the name is the only part of the key that tells them apart.
                val name = StringQualifier("onboarding_state")
                // The type is star-projected, so the key uses the raw DataStore class and the
                // element type plays no part in the lookup. Resolving it needs both the class and
                // the "onboarding_state" name.
                val definition40: Function2<Scope, ParametersHolder, DataStore<*>> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(26)
                val scopeQualifier40 = ScopeRegistry.rootScopeQualifier
                val kind12 = Kind.Singleton
                val secondaryTypes40 = emptyList<KClass<*>>()
                val beanDefinition40 = BeanDefinition(
                    scopeQualifier = scopeQualifier40,
                    primaryType = Reflection.getOrCreateKotlinClass(DataStore::class.java),
                    qualifier = name,
                    definition = definition40,
                    kind = kind12,
                    secondaryTypes = secondaryTypes40,
                )
                module.indexSingleFactory(beanDefinition40).also { factoryInstanceFactory32 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory32)
                }
                // OnboardingRepository reuses kind12, so it is a single shared by all resolvers.
                val definition41: Function2<Scope, ParametersHolder, OnboardingRepository> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(27)
                val scopeQualifier41 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes41 = emptyList<KClass<*>>()
                val beanDefinition41 = BeanDefinition(
                    scopeQualifier = scopeQualifier41,
                    primaryType = Reflection.getOrCreateKotlinClass(OnboardingRepository::class.java),
                    qualifier = null,
                    definition = definition41,
                    kind = kind12,
                    secondaryTypes = secondaryTypes41,
                )
                module.indexSingleFactory(beanDefinition41).also { factoryInstanceFactory33 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory33)
                }
                // The onboarding catalog contributor uses kind13, a Factory, so each lookup
                // creates a new contributor.
                val definition42: Function2<Scope, ParametersHolder, OnboardingElementCatalogContributor> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(28)
                val scopeQualifier42 = ScopeRegistry.rootScopeQualifier
                val kind13 = Kind.Factory
                val secondaryTypes42 = emptyList<KClass<*>>()
                val beanDefinition42 = BeanDefinition(
                    scopeQualifier = scopeQualifier42,
                    primaryType = Reflection.getOrCreateKotlinClass(OnboardingElementCatalogContributor::class.java),
                    qualifier = null,
                    definition = definition42,
                    kind = kind13,
                    secondaryTypes = secondaryTypes42,
                )
                // Binding to ElementCatalogContributorImpl writes the same key as the inbox
                // contributor in branch 2, and the later write wins for a single lookup.
                module.indexFactory(beanDefinition42).also { factoryInstanceFactory34 ->
                    factoryInstanceFactory34.beanDefinition.secondaryTypes = factoryInstanceFactory34.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(ElementCatalogContributorImpl::class.java)
                    val mapping14 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(ElementCatalogContributorImpl::class.java),
                            factoryInstanceFactory34.beanDefinition.qualifier,
                            factoryInstanceFactory34.beanDefinition.scopeQualifier,
                        )
                    // After this write, a single ElementCatalogContributorImpl lookup gets the
                    // onboarding contributor if this branch runs after branch 2.
                    module.mappings[mapping14] = factoryInstanceFactory34
                }
                // OnboardingSplashContributor is a single, so one instance serves every splash
                // lookup.
                val definition43: Function2<Scope, ParametersHolder, OnboardingSplashContributor> =
                    InboxKoinModuleContributorExternalSyntheticLambda7(29)
                val scopeQualifier43 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes43 = emptyList<KClass<*>>()
                val beanDefinition43 = BeanDefinition(
                    scopeQualifier = scopeQualifier43,
                    primaryType = Reflection.getOrCreateKotlinClass(OnboardingSplashContributor::class.java),
                    qualifier = null,
                    definition = definition43,
                    kind = kind12,
                    secondaryTypes = secondaryTypes43,
                )
                // The eager block comes first and the SplashContributor binding second. Both act
                // on the same factory object.
                module.indexSingleFactory(beanDefinition43).also { factoryInstanceFactory35 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory35)
                }.also { factoryInstanceFactory35 ->
                    factoryInstanceFactory35.beanDefinition.secondaryTypes = factoryInstanceFactory35.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(SplashContributor::class.java)
                    val mapping15 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(SplashContributor::class.java),
                            factoryInstanceFactory35.beanDefinition.qualifier,
                            factoryInstanceFactory35.beanDefinition.scopeQualifier,
                        )
                    // This is the only SplashContributor binding in this class, so no other branch
                    // here replaces this key.
                    module.mappings[mapping15] = factoryInstanceFactory35
                }
                // The view model definition comes from
                // UiKoinModuleContributorExternalSyntheticLambda1 with selector 1, and it must
                // return an OnboardingViewModel.
                val definition44: Function2<Scope, ParametersHolder, OnboardingViewModel> =
                    UiKoinModuleContributorExternalSyntheticLambda1(1)
                val scopeQualifier44 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes44 = emptyList<KClass<*>>()
                val beanDefinition44 = BeanDefinition(
                    scopeQualifier = scopeQualifier44,
                    primaryType = Reflection.getOrCreateKotlinClass(OnboardingViewModel::class.java),
                    qualifier = null,
                    definition = definition44,
                    kind = kind13,
                    secondaryTypes = secondaryTypes44,
                )
                // Being a factory, the view model is rebuilt on each resolution and is never
                // queued for eager creation.
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition44))
                return Unit
            }

            11 -> {
                // Applies accessibility and test semantics to a node's configuration in place.
                val configuration = o as SemanticsConfiguration
                // Marking the node as a traversal group makes screen readers finish its children
                // before moving on. traversalIndex values on its descendants are compared within
                // this group.
                configuration.isTraversalGroup = true
                // testTagsAsResourceId exposes test tags in this subtree as resource ids, so UI
                // Automator tests can find nodes by their tag.
                configuration.testTagsAsResourceId = true
                return Unit
            }

            12 -> {
                val configuration = o as SemanticsConfiguration
                // traversalIndex defaults to 0f and lower values are visited first. Setting 1.0f
                // moves this node after siblings left at the default within the same traversal
                // group.
                configuration.traversalIndex = 1.0f
                return Unit
            }

            13 -> {
                val configuration = o as SemanticsConfiguration
                // Setting Heading to Unit marks the node as a heading, which lets screen readers
                // jump between headings.
                configuration.set(SemanticsProperties.Heading, Unit)
                return Unit
            }

            14 -> {
                val configuration = o as SemanticsConfiguration
                // Tests locate the login button by this fixed tag string, so renaming it means
                // updating every test that finds the button by it.
                configuration.testTag = "onboarding_button_login"
                return Unit
            }

            15 -> {
                val configuration = o as SemanticsConfiguration
                // The register button gets its own distinct tag, so tests can tell it apart from
                // the login and shop buttons.
                configuration.testTag = "onboarding_button_register"
                return Unit
            }

            16 -> {
                val configuration = o as SemanticsConfiguration
                // This tag identifies the button that leads to the shop. It must stay distinct
                // from the other two onboarding tags.
                configuration.testTag = "onboarding_button_goToShop"
                return Unit
            }

            17 -> {
                // Registers push features. The navigator, nav graph contributor, opt-in DataStore,
                // opt-in repository, promotion-layer handler and data repository are singles. The
                // view models, local and system data sources and checkout handler are factories.
                val module = o as Module
                // PushNavigator is a single built from selector 5 of
                // UiKoinModuleContributorExternalSyntheticLambda1.
                val definition45: Function2<Scope, ParametersHolder, PushNavigator> =
                    UiKoinModuleContributorExternalSyntheticLambda1(5)
                val scopeQualifier45 = ScopeRegistry.rootScopeQualifier
                val kind14 = Kind.Singleton
                val secondaryTypes45 = emptyList<KClass<*>>()
                val beanDefinition45 = BeanDefinition(
                    scopeQualifier = scopeQualifier45,
                    primaryType = Reflection.getOrCreateKotlinClass(PushNavigator::class.java),
                    qualifier = null,
                    definition = definition45,
                    kind = kind14,
                    secondaryTypes = secondaryTypes45,
                )
                module.indexSingleFactory(beanDefinition45).also { factoryInstanceFactory36 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory36)
                }
                // PushNavGraphContributor is a single, unlike the inbox contributor, which is a
                // factory. Both are bound to the same interface.
                val definition46: Function2<Scope, ParametersHolder, PushNavGraphContributor> =
                    UiKoinModuleContributorExternalSyntheticLambda1(7)
                val scopeQualifier46 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes46 = emptyList<KClass<*>>()
                val beanDefinition46 = BeanDefinition(
                    scopeQualifier = scopeQualifier46,
                    primaryType = Reflection.getOrCreateKotlinClass(PushNavGraphContributor::class.java),
                    qualifier = null,
                    definition = definition46,
                    kind = kind14,
                    secondaryTypes = secondaryTypes46,
                )
                // The eager block runs before the NavGraphContributor binding. Both act on the
                // same factory object.
                module.indexSingleFactory(beanDefinition46).also { factoryInstanceFactory37 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory37)
                }.also { factoryInstanceFactory37 ->
                    factoryInstanceFactory37.beanDefinition.secondaryTypes = factoryInstanceFactory37.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(NavGraphContributor::class.java)
                    val mapping16 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(NavGraphContributor::class.java),
                            factoryInstanceFactory37.beanDefinition.qualifier,
                            factoryInstanceFactory37.beanDefinition.scopeQualifier,
                        )
                    // This write is the third to the shared NavGraphContributor key, after the
                    // ones in branches 1 and 2. If this branch runs last, it holds the entry.
                    module.mappings[mapping16] = factoryInstanceFactory37
                }
                // PushOptInViewModel is a factory held in kind15, so a new view model is built per
                // resolution.
                val definition47: Function2<Scope, ParametersHolder, PushOptInViewModel> =
                    UiKoinModuleContributorExternalSyntheticLambda1(8)
                val scopeQualifier47 = ScopeRegistry.rootScopeQualifier
                val kind15 = Kind.Factory
                val secondaryTypes47 = emptyList<KClass<*>>()
                val beanDefinition47 = BeanDefinition(
                    scopeQualifier = scopeQualifier47,
                    primaryType = Reflection.getOrCreateKotlinClass(PushOptInViewModel::class.java),
                    qualifier = null,
                    definition = definition47,
                    kind = kind15,
                    secondaryTypes = secondaryTypes47,
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition47))
                // PushSettingsViewModel also uses kind15 and has no binding.
                val definition48: Function2<Scope, ParametersHolder, PushSettingsViewModel> =
                    UiKoinModuleContributorExternalSyntheticLambda1(9)
                val scopeQualifier48 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes48 = emptyList<KClass<*>>()
                val beanDefinition48 = BeanDefinition(
                    scopeQualifier = scopeQualifier48,
                    primaryType = Reflection.getOrCreateKotlinClass(PushSettingsViewModel::class.java),
                    qualifier = null,
                    definition = definition48,
                    kind = kind15,
                    secondaryTypes = secondaryTypes48,
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition48))
                // The name "push_opt_in" keeps this DataStore separate from the three other
                // DataStore entries. It must be resolved with the same name.
                val name2 = StringQualifier("push_opt_in")
                val definition49: Function2<Scope, ParametersHolder, DataStore<*>> =
                    UiKoinModuleContributorExternalSyntheticLambda1(10)
                val scopeQualifier49 = ScopeRegistry.rootScopeQualifier
                val kind16 = Kind.Singleton
                val secondaryTypes49 = emptyList<KClass<*>>()
                val beanDefinition49 = BeanDefinition(
                    scopeQualifier = scopeQualifier49,
                    primaryType = Reflection.getOrCreateKotlinClass(DataStore::class.java),
                    qualifier = name2,
                    definition = definition49,
                    kind = kind16,
                    secondaryTypes = secondaryTypes49,
                )
                module.indexSingleFactory(beanDefinition49).also { factoryInstanceFactory38 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory38)
                }
                // PushOptInLocalDataSource is a factory, so each resolution builds a new data
                // source object.
                val definition50: Function2<Scope, ParametersHolder, PushOptInLocalDataSource> =
                    UiKoinModuleContributorExternalSyntheticLambda1(11)
                val scopeQualifier50 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes50 = emptyList<KClass<*>>()
                val beanDefinition50 = BeanDefinition(
                    scopeQualifier = scopeQualifier50,
                    primaryType = Reflection.getOrCreateKotlinClass(PushOptInLocalDataSource::class.java),
                    qualifier = null,
                    definition = definition50,
                    kind = kind15,
                    secondaryTypes = secondaryTypes50,
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition50))
                // PushSystemDataSource is a factory with no binding, so it is reached only through
                // its own type.
                val definition51: Function2<Scope, ParametersHolder, PushSystemDataSource> =
                    UiKoinModuleContributorExternalSyntheticLambda1(12)
                val scopeQualifier51 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes51 = emptyList<KClass<*>>()
                val beanDefinition51 = BeanDefinition(
                    scopeQualifier = scopeQualifier51,
                    primaryType = Reflection.getOrCreateKotlinClass(PushSystemDataSource::class.java),
                    qualifier = null,
                    definition = definition51,
                    kind = kind15,
                    secondaryTypes = secondaryTypes51,
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition51))
                // PushOptInRepository is a single, so all resolvers share one repository instance.
                val definition52: Function2<Scope, ParametersHolder, PushOptInRepository> =
                    UiKoinModuleContributorExternalSyntheticLambda1(13)
                val scopeQualifier52 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes52 = emptyList<KClass<*>>()
                val beanDefinition52 = BeanDefinition(
                    scopeQualifier = scopeQualifier52,
                    primaryType = Reflection.getOrCreateKotlinClass(PushOptInRepository::class.java),
                    qualifier = null,
                    definition = definition52,
                    kind = kind14,
                    secondaryTypes = secondaryTypes52,
                )
                module.indexSingleFactory(beanDefinition52).also { factoryInstanceFactory39 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory39)
                }
                // PushCheckoutCompletedHandler is a factory that is bound to
                // CheckoutCompletedHandler below.
                val definition53: Function2<Scope, ParametersHolder, PushCheckoutCompletedHandler> =
                    UiKoinModuleContributorExternalSyntheticLambda1(3)
                val scopeQualifier53 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes53 = emptyList<KClass<*>>()
                val beanDefinition53 = BeanDefinition(
                    scopeQualifier = scopeQualifier53,
                    primaryType = Reflection.getOrCreateKotlinClass(PushCheckoutCompletedHandler::class.java),
                    qualifier = null,
                    definition = definition53,
                    kind = kind15,
                    secondaryTypes = secondaryTypes53,
                )
                // The binding appends CheckoutCompletedHandler to this definition's secondaryTypes
                // and writes the shared key.
                module.indexFactory(beanDefinition53).also { factoryInstanceFactory40 ->
                    factoryInstanceFactory40.beanDefinition.secondaryTypes = factoryInstanceFactory40.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(CheckoutCompletedHandler::class.java)
                    val mapping17 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(CheckoutCompletedHandler::class.java),
                            factoryInstanceFactory40.beanDefinition.qualifier,
                            factoryInstanceFactory40.beanDefinition.scopeQualifier,
                        )
                    // Branch 24 writes the same CheckoutCompletedHandler key for the app review
                    // handler. A single lookup gets whichever of the two was written last.
                    module.mappings[mapping17] = factoryInstanceFactory40
                }
                // HandleDisplayPushPromotionLayer is a single that is also bound to UrlHandler, so
                // it joins the URL handlers that share that key.
                val definition54: Function2<Scope, ParametersHolder, HandleDisplayPushPromotionLayer> =
                    UiKoinModuleContributorExternalSyntheticLambda1(4)
                val scopeQualifier54 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes54 = emptyList<KClass<*>>()
                val beanDefinition54 = BeanDefinition(
                    scopeQualifier = scopeQualifier54,
                    primaryType = Reflection.getOrCreateKotlinClass(HandleDisplayPushPromotionLayer::class.java),
                    qualifier = null,
                    definition = definition54,
                    kind = kind14,
                    secondaryTypes = secondaryTypes54,
                )
                // The eager step comes first and the UrlHandler binding second. Both act on the
                // same factory object.
                module.indexSingleFactory(beanDefinition54).also { factoryInstanceFactory41 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory41)
                }.also { factoryInstanceFactory41 ->
                    factoryInstanceFactory41.beanDefinition.secondaryTypes = factoryInstanceFactory41.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(UrlHandler::class.java)
                    val mapping18 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(UrlHandler::class.java),
                            factoryInstanceFactory41.beanDefinition.qualifier,
                            factoryInstanceFactory41.beanDefinition.scopeQualifier,
                        )
                    module.mappings[mapping18] = factoryInstanceFactory41
                }
                // CustomPromotionLayerDataRepository is a single with no binding, so one instance
                // is shared by all resolvers.
                val definition55: Function2<Scope, ParametersHolder, CustomPromotionLayerDataRepository> =
                    UiKoinModuleContributorExternalSyntheticLambda1(6)
                val scopeQualifier55 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes55 = emptyList<KClass<*>>()
                val beanDefinition55 = BeanDefinition(
                    scopeQualifier = scopeQualifier55,
                    primaryType = Reflection.getOrCreateKotlinClass(CustomPromotionLayerDataRepository::class.java),
                    qualifier = null,
                    definition = definition55,
                    kind = kind14,
                    secondaryTypes = secondaryTypes55,
                )
                module.indexSingleFactory(beanDefinition55).also { factoryInstanceFactory42 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory42)
                }
                return Unit
            }

            18 -> {
                val configuration = o as SemanticsConfiguration
                // Same as branch 13: the node is marked as a heading for screen readers.
                configuration.set(SemanticsProperties.Heading, Unit)
                return Unit
            }

            19 -> {
                val configuration = o as SemanticsConfiguration
                // CollectionInfo(4, 0) reports 4 rows and 0 columns to accessibility services,
                // which can then announce how many items the collection holds.
                configuration.collectionInfo = CollectionInfo(4, 0)
                return Unit
            }

            20 -> {
                val configuration = o as SemanticsConfiguration
                // Exposes test tags as resource ids without making the node a traversal group,
                // unlike branch 11.
                configuration.testTagsAsResourceId = true
                return Unit
            }

            21 -> {
                // Only the second property of the state is replaced.
                val state = o as PushOptInContract.State
                // copy builds a new state and leaves the receiver unchanged, so the caller must
                // use the returned value. For example, State(a, false) becomes State(a, true).
                return state.copy(state.component1(), true)
            }

            22 -> {
                val state = o as PushSettingsContract.State
                // Sets the second property to false whatever it was before. Both State(x, true)
                // and State(x, false) become State(x, false), and the first property is passed
                // through unchanged.
                return state.copy(state.component1(), false)
            }

            23 -> {
                val state = o as PushSettingsContract.State
                // The opposite of branch 22: the second property becomes true, and the first is
                // kept through component1().
                return state.copy(state.component1(), true)
            }

            24 -> {
                // Registers app review pieces: a zzd single, a named DataStore, a review
                // permission factory, a review single, a checkout handler factory and a URL
                // handler single.
                val module = o as Module
                // The first single uses zzd as its primary type and is built from selector 14. It
                // is resolved by that class alone.
                val definition56: Function2<Scope, ParametersHolder, zzd> =
                    UiKoinModuleContributorExternalSyntheticLambda1(14)
                val scopeQualifier56 = ScopeRegistry.rootScopeQualifier
                val kind17 = Kind.Singleton
                val secondaryTypes56 = emptyList<KClass<*>>()
                val beanDefinition56 = BeanDefinition(
                    scopeQualifier = scopeQualifier56,
                    primaryType = Reflection.getOrCreateKotlinClass(zzd::class.java),
                    qualifier = null,
                    definition = definition56,
                    kind = kind17,
                    secondaryTypes = secondaryTypes56,
                )
                module.indexSingleFactory(beanDefinition56).also { factoryInstanceFactory43 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory43)
                }
                // The name "coolDownAppReviewPermission" keeps this DataStore apart from the other
                // DataStore definitions that share its type and scope.
                val name3 = StringQualifier("coolDownAppReviewPermission")
                val definition57: Function2<Scope, ParametersHolder, DataStore<*>> =
                    UiKoinModuleContributorExternalSyntheticLambda1(15)
                val scopeQualifier57 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes57 = emptyList<KClass<*>>()
                val beanDefinition57 = BeanDefinition(
                    scopeQualifier = scopeQualifier57,
                    primaryType = Reflection.getOrCreateKotlinClass(DataStore::class.java),
                    qualifier = name3,
                    definition = definition57,
                    kind = kind17,
                    secondaryTypes = secondaryTypes57,
                )
                module.indexSingleFactory(beanDefinition57).also { factoryInstanceFactory44 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory44)
                }
                // AppReviewPermission is a factory held in kind18, so a new instance is built on
                // each resolution.
                val definition58: Function2<Scope, ParametersHolder, AppReviewPermission> =
                    UiKoinModuleContributorExternalSyntheticLambda1(16)
                val scopeQualifier58 = ScopeRegistry.rootScopeQualifier
                val kind18 = Kind.Factory
                val secondaryTypes58 = emptyList<KClass<*>>()
                val beanDefinition58 = BeanDefinition(
                    scopeQualifier = scopeQualifier58,
                    primaryType = Reflection.getOrCreateKotlinClass(AppReviewPermission::class.java),
                    qualifier = null,
                    definition = definition58,
                    kind = kind18,
                    secondaryTypes = secondaryTypes58,
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition58))
                // PlayStoreInAppReview is a single, so every resolver shares one instance.
                val definition59: Function2<Scope, ParametersHolder, PlayStoreInAppReview> =
                    UiKoinModuleContributorExternalSyntheticLambda1(17)
                val scopeQualifier59 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes59 = emptyList<KClass<*>>()
                val beanDefinition59 = BeanDefinition(
                    scopeQualifier = scopeQualifier59,
                    primaryType = Reflection.getOrCreateKotlinClass(PlayStoreInAppReview::class.java),
                    qualifier = null,
                    definition = definition59,
                    kind = kind17,
                    secondaryTypes = secondaryTypes59,
                )
                module.indexSingleFactory(beanDefinition59).also { factoryInstanceFactory45 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory45)
                }
                // AppReviewCheckoutCompletedHandler is a factory bound to
                // CheckoutCompletedHandler, the same interface used by the push handler in branch
                // 17.
                val definition60: Function2<Scope, ParametersHolder, AppReviewCheckoutCompletedHandler> =
                    UiKoinModuleContributorExternalSyntheticLambda1(18)
                val scopeQualifier60 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes60 = emptyList<KClass<*>>()
                val beanDefinition60 = BeanDefinition(
                    scopeQualifier = scopeQualifier60,
                    primaryType = Reflection.getOrCreateKotlinClass(AppReviewCheckoutCompletedHandler::class.java),
                    qualifier = null,
                    definition = definition60,
                    kind = kind18,
                    secondaryTypes = secondaryTypes60,
                )
                // The binding adds CheckoutCompletedHandler to this definition and writes the key
                // that branch 17 also writes.
                module.indexFactory(beanDefinition60).also { factoryInstanceFactory46 ->
                    factoryInstanceFactory46.beanDefinition.secondaryTypes = factoryInstanceFactory46.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(CheckoutCompletedHandler::class.java)
                    val mapping19 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(CheckoutCompletedHandler::class.java),
                            factoryInstanceFactory46.beanDefinition.qualifier,
                            factoryInstanceFactory46.beanDefinition.scopeQualifier,
                        )
                    // After this write, a single CheckoutCompletedHandler lookup gets the app
                    // review handler if this branch runs after branch 17.
                    module.mappings[mapping19] = factoryInstanceFactory46
                }
                // AppReviewUrlHandler is a single, and it is bound to UrlHandler after its eager
                // step.
                val definition61: Function2<Scope, ParametersHolder, AppReviewUrlHandler> =
                    UiKoinModuleContributorExternalSyntheticLambda1(19)
                val scopeQualifier61 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes61 = emptyList<KClass<*>>()
                val beanDefinition61 = BeanDefinition(
                    scopeQualifier = scopeQualifier61,
                    primaryType = Reflection.getOrCreateKotlinClass(AppReviewUrlHandler::class.java),
                    qualifier = null,
                    definition = definition61,
                    kind = kind17,
                    secondaryTypes = secondaryTypes61,
                )
                // Its eager step and its binding act on the same factory object, so their order
                // does not change the stored result.
                module.indexSingleFactory(beanDefinition61).also { factoryInstanceFactory47 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory47)
                }.also { factoryInstanceFactory47 ->
                    factoryInstanceFactory47.beanDefinition.secondaryTypes = factoryInstanceFactory47.beanDefinition.secondaryTypes + Reflection.getOrCreateKotlinClass(UrlHandler::class.java)
                    val mapping20 =
                        indexKey(
                            Reflection.getOrCreateKotlinClass(UrlHandler::class.java),
                            factoryInstanceFactory47.beanDefinition.qualifier,
                            factoryInstanceFactory47.beanDefinition.scopeQualifier,
                        )
                    module.mappings[mapping20] = factoryInstanceFactory47
                }
                return Unit
            }

            25 -> {
                // Registers the splash deep link provider and the splash view model, both as
                // factories in the root scope.
                val module = o as Module
                val definition62: Function2<Scope, ParametersHolder, SplashDeepLinkProvider> =
                    UiKoinModuleContributorExternalSyntheticLambda1(21)
                val scopeQualifier62 = ScopeRegistry.rootScopeQualifier
                val kind19 = Kind.Factory
                val secondaryTypes62 = emptyList<KClass<*>>()
                val beanDefinition62 = BeanDefinition(
                    scopeQualifier = scopeQualifier62,
                    primaryType = Reflection.getOrCreateKotlinClass(SplashDeepLinkProvider::class.java),
                    qualifier = null,
                    definition = definition62,
                    kind = kind19,
                    secondaryTypes = secondaryTypes62,
                )
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition62))
                // This reuses the same root qualifier value as the entry above, so both
                // definitions land in the root scope.
                val scopeQualifier63 = scopeQualifier62
                // SplashViewModel is a factory built from selector 22, so each resolution creates
                // a new view model.
                val definition63: Function2<Scope, ParametersHolder, SplashViewModel> =
                    UiKoinModuleContributorExternalSyntheticLambda1(22)
                val secondaryTypes63 = emptyList<KClass<*>>()
                val beanDefinition63 = BeanDefinition(
                    scopeQualifier = scopeQualifier63,
                    primaryType = Reflection.getOrCreateKotlinClass(SplashViewModel::class.java),
                    qualifier = null,
                    definition = definition63,
                    kind = kind19,
                    secondaryTypes = secondaryTypes63,
                )
                // Neither splash entry has a binding or eager step, so indexing by primary type
                // completes the registration.
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition63))
                return Unit
            }

            26 -> {
                o as Tenant
                return Unit
            }

            27 -> {
                // Registers tracking pieces and AutoMigration_19_20 as singles. The DataStore here
                // has no qualifier, so it uses the key made of DataStore, a null qualifier and the
                // root scope.
                val module = o as Module
                // This unqualified DataStore does not collide with the three named ones, because
                // the qualifier is part of each key.
                val definition64: Function2<Scope, ParametersHolder, DataStore<*>> =
                    UiKoinModuleContributorExternalSyntheticLambda1(24)
                val scopeQualifier64 = ScopeRegistry.rootScopeQualifier
                val kind20 = Kind.Singleton
                val secondaryTypes64 = emptyList<KClass<*>>()
                val beanDefinition64 = BeanDefinition(
                    scopeQualifier = scopeQualifier64,
                    primaryType = Reflection.getOrCreateKotlinClass(DataStore::class.java),
                    qualifier = null,
                    definition = definition64,
                    kind = kind20,
                    secondaryTypes = secondaryTypes64,
                )
                module.indexSingleFactory(beanDefinition64).also { factoryInstanceFactory48 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory48)
                }
                // TrackingConsentLocalDataSource is a single, so one instance is shared by all
                // resolvers.
                val definition65: Function2<Scope, ParametersHolder, TrackingConsentLocalDataSource> =
                    UiKoinModuleContributorExternalSyntheticLambda1(25)
                val scopeQualifier65 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes65 = emptyList<KClass<*>>()
                val beanDefinition65 = BeanDefinition(
                    scopeQualifier = scopeQualifier65,
                    primaryType = Reflection.getOrCreateKotlinClass(TrackingConsentLocalDataSource::class.java),
                    qualifier = null,
                    definition = definition65,
                    kind = kind20,
                    secondaryTypes = secondaryTypes65,
                )
                module.indexSingleFactory(beanDefinition65).also { factoryInstanceFactory49 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory49)
                }
                // TrackingConsent is a single registered under its own type.
                val definition66: Function2<Scope, ParametersHolder, TrackingConsent> =
                    UiKoinModuleContributorExternalSyntheticLambda1(26)
                val scopeQualifier66 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes66 = emptyList<KClass<*>>()
                val beanDefinition66 = BeanDefinition(
                    scopeQualifier = scopeQualifier66,
                    primaryType = Reflection.getOrCreateKotlinClass(TrackingConsent::class.java),
                    qualifier = null,
                    definition = definition66,
                    kind = kind20,
                    secondaryTypes = secondaryTypes66,
                )
                module.indexSingleFactory(beanDefinition66).also { factoryInstanceFactory50 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory50)
                }
                // TrackingDealer is a single built from selector 27.
                val definition67: Function2<Scope, ParametersHolder, TrackingDealer> =
                    UiKoinModuleContributorExternalSyntheticLambda1(27)
                val scopeQualifier67 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes67 = emptyList<KClass<*>>()
                val beanDefinition67 = BeanDefinition(
                    scopeQualifier = scopeQualifier67,
                    primaryType = Reflection.getOrCreateKotlinClass(TrackingDealer::class.java),
                    qualifier = null,
                    definition = definition67,
                    kind = kind20,
                    secondaryTypes = secondaryTypes67,
                )
                module.indexSingleFactory(beanDefinition67).also { factoryInstanceFactory51 ->
                    if (module._createdAtStart) module.eagerInstances.add(factoryInstanceFactory51)
                }
                // Unlike every other single in this class, AutoMigration_19_20 is added to
                // eagerInstances without checking _createdAtStart, so the eager list always
                // receives it.
                val definition68: Function2<Scope, ParametersHolder, AutoMigration_19_20> =
                    UiKoinModuleContributorExternalSyntheticLambda1(28)
                val scopeQualifier68 = ScopeRegistry.rootScopeQualifier
                val secondaryTypes68 = emptyList<KClass<*>>()
                val beanDefinition68 = BeanDefinition(
                    scopeQualifier = scopeQualifier68,
                    primaryType = Reflection.getOrCreateKotlinClass(AutoMigration_19_20::class.java),
                    qualifier = null,
                    definition = definition68,
                    kind = kind20,
                    secondaryTypes = secondaryTypes68,
                )
                // Always created at start.
                module.indexSingleFactory(beanDefinition68).also { factoryInstanceFactory52 ->
                    module.eagerInstances.add(factoryInstanceFactory52)
                }
                // The module now holds five more singles, one of them already on its eager list.
                return Unit
            }

            28 -> {
                val configuration = o as SemanticsConfiguration
                // Sets testTagsAsResourceId so UI Automator tests can find this subtree's tagged
                // nodes by resource id.
                configuration.testTagsAsResourceId = true
                return Unit
            }

            else -> {
                // Any selector outside 0 to 28 lands here, so the argument must still be a
                // SemanticsConfiguration or the cast throws.
                val configuration = o as SemanticsConfiguration
                configuration.testTagsAsResourceId = true
                return Unit
            }
        }
    }
}

/** Registers [definition] as a single instance under its primary type. */
private fun <T> Module.indexSingleFactory(definition: BeanDefinition<T>): SingleInstanceFactory<T> =
    SingleInstanceFactory(definition).also { indexPrimaryType(it) }

/** Registers [definition] as a factory under its primary type. */
private fun <T> Module.indexFactory(definition: BeanDefinition<T>): FactoryInstanceFactory<T> =
    FactoryInstanceFactory(definition).also { indexPrimaryType(it) }
