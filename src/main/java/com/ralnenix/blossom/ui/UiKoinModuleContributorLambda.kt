/*
 * Packs many small one-argument callbacks into one Function1, with classId picking the behaviour.
 * The callbacks serve as Koin module builders, a UI element catalog filler, Compose semantics and
 * focus setters, constant suppliers and an animation spec. Module branches (0 and 10 through 13)
 * add singleton and factory definitions to the root scope. They queue singletons for eager
 * creation when the module asks for it and attach extra lookup types with bind. Branch 16 fills a
 * MutableElementCatalog, keying emitters by spec class and optional string ID, newest first. The
 * only state is the immutable classId, and each call changes only the object passed to it.
 */
package com.ralnenix.blossom.ui

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.`OffsetKt$offset$2`
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import androidx.datastore.core.DataStore
import androidx.fragment.app.`Fragment$$ExternalSyntheticOutline0`
import androidx.sqlite.SQLite

import app.AppModuleHelpers

import com.ralnenix.appkit.tracking.services.adjust.AdjustAnalytics
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.search.ui.SearchScreenKtLambda1
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderContract
import com.ralnenix.blossom.tracking.InstallationIdWebBridgePropertyContributor
import com.ralnenix.blossom.tracking.adjust.AdjustOGAppKitSdkInitializer
import com.ralnenix.blossom.tracking.firebase.FirebaseOGAppKitSdkInitializer
import com.ralnenix.blossom.tracking.snowplow.SnowplowInitializer
import com.ralnenix.blossom.tracking.snowplow.SnowplowJavascriptBridge
import com.ralnenix.blossom.tracking.snowplow.SnowplowOGAppKitSdkInitializer
import com.ralnenix.blossom.tracking.snowplow.context.AppContext
import com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder
import com.ralnenix.blossom.tracking.snowplow.context.UserContext
import com.ralnenix.blossom.ui.appbar.AppBarActionLocator
import com.ralnenix.blossom.ui.bettertoast.BetterToastController
import com.ralnenix.blossom.ui.components.SunshineUIComponentElementCatalogContributor
import com.ralnenix.blossom.ui.components.appbar.ComposableSingletonsTopAppBarKt
import com.ralnenix.blossom.ui.components.appbar.TitleComposableSalutationSpec
import com.ralnenix.blossom.ui.components.appbar.TitleWithLinkComposableSalutationSpec
import com.ralnenix.blossom.ui.components.controls.ComposableSingletonsSearchFieldKt
import com.ralnenix.blossom.ui.components.controls.SearchFieldSpec
import com.ralnenix.blossom.ui.components.controls.button.ComposableSingletonsPrimaryButtonKt
import com.ralnenix.blossom.ui.components.controls.button.ComposableSingletonsSecondaryButtonKt
import com.ralnenix.blossom.ui.components.controls.button.ComposableSingletonsTertiaryButtonKt
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonFullwidthMSpec
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonMSpec
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonXSSpec
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonFullwidthMSpec
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonMSpec
import com.ralnenix.blossom.ui.components.controls.button.SecondaryButtonXSSpec
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonFullwidthMSpec
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonMSpec
import com.ralnenix.blossom.ui.components.controls.button.TertiaryButtonXSSpec
import com.ralnenix.blossom.ui.components.error.ComposableSingletonsErrorScreenKt
import com.ralnenix.blossom.ui.components.navigationbar.ComposableSingletonsNavigationBarItemKt
import com.ralnenix.blossom.ui.components.navigationbar.ComposableSingletonsNavigationBarKt
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBarItemSpec
import com.ralnenix.blossom.ui.components.navigationbar.NavigationBarSpec
import com.ralnenix.blossom.ui.theme.SunshineThemeConfiguration
import com.ralnenix.blossom.web.WebBridgePropertyContributor
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.SecondaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarActionSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitleSpec
import com.ralnenix.ogkit.ui.resilience.ErrorUISpec
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.ralnenix.ogkit.web.webview.JavaScriptInterface

import java.util.UUID

import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

/**
 * Bundles several small one-argument lambdas; [classId] selects which one [invoke] runs.
 */
class UiKoinModuleContributorLambda(val classId: Int) : Function1<Any?, Any?> {
    /**
     * Runs the branch chosen by classId on p1. Each branch that needs p1 casts it with as, so an
     * object of another type than the branch expects throws ClassCastException before anything is
     * changed. The expected types are Module, SemanticsConfiguration, FocusProperties or
     * MutableElementCatalog. Branches 1, 4, 6 and 25 never read p1, so null is accepted there.
     * Setter and registration branches return Unit; branches 4, 6 and 25 return a value the caller
     * is meant to use.
     */
    override fun invoke(p1: Any?): Any? {
        // The side-effect branches return this Unit to fill the Any? result that Function1
        // requires.
        val unit = Unit
        // Ids 0 to 28 have their own branch. Any other value, negative ones included, falls
        // through to else and marks the node as a heading.
        when (this.classId) {
            // Registers theme, element catalog contributor, app bar action and toast definitions
            // in the Koin module passed in, changing that module in place.
            0 -> {
                val module = p1 as Module
                // Definition lambda for SunshineThemeConfiguration. Koin calls it to build the
                // instance on first lookup, or at startup if it is queued as eager below.
                val lambda1 = UiKoinModuleContributorLambda1(0)
                // Singleton kind makes Koin keep one instance of each definition. Because every
                // definition here sits in the root scope, that is one instance for the whole
                // application.
                val kind = Kind.Singleton
                // No secondary types are given up front. Every definition in this branch shares
                // this immutable empty list, and extra lookup types are attached afterwards with
                // bind instead.
                val list = emptyList<KClass<*>>()
                // Every definition in this branch uses the root scope qualifier, so it can be
                // resolved without opening any child scope.
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                // The value returned by registerSingle is the instance factory. This branch queues
                // it in eagerInstances; other branches also wrap it in KoinDefinition for bind.
                val factory1 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, SunshineThemeConfiguration::class, null, lambda1, kind, list),
                    module
                )
                // Read once and reused for all five singletons in this branch. When the module was
                // built with createdAtStart, Koin creates the queued singletons as soon as it
                // starts instead of on first lookup.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    // Only factories added to eagerInstances are created at startup. Skipping this
                    // step would leave the singleton lazy even in an eager module.
                    module.eagerInstances.add(factory1)
                }

                // Each definition gets its own UiKoinModuleContributorLambda1 id. Here 4, 5, 7 and
                // 8 serve singletons and 6 the factory; ids 1 to 3 are used by branch 13.
                val lambda2 = UiKoinModuleContributorLambda1(4)
                // OGThemeConfiguration is a separate definition from SunshineThemeConfiguration,
                // so a lookup for it runs lambda2 and never the lambda registered above.
                val factory2 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, OGThemeConfiguration::class, null, lambda2, kind, list),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory2)
                }

                // ComposeThemeProvider gets its own singleton definition, built by lambda3 on
                // first lookup unless the module is eager.
                val lambda3 = UiKoinModuleContributorLambda1(5)
                val factory3 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, ComposeThemeProvider::class, null, lambda3, kind, list),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory3)
                }

                val lambda4 = UiKoinModuleContributorLambda1(6)
                // Factory kind makes Koin run the definition lambda on every lookup, returning a
                // new contributor each time. For that reason this definition is never added to
                // eagerInstances.
                val factoryKind = Kind.Factory
                val factory4 = AppModuleHelpers.registerFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        SunshineUIComponentElementCatalogContributor::class,
                        null,
                        lambda4,
                        factoryKind,
                        list
                    ),
                    module
                )
                // bind adds ElementCatalogContributorImpl as a second lookup type. Code that asks
                // for ElementCatalogContributorImpl, or collects every definition of that type,
                // then gets a fresh SunshineUIComponentElementCatalogContributor.
                KoinDefinition(module, factory4).bind(ElementCatalogContributorImpl::class)

                // AppBarActionLocator and BetterToastController follow as plain singletons, each
                // eager only when the module is.
                val lambda5 = UiKoinModuleContributorLambda1(7)
                val factory5 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, AppBarActionLocator::class, null, lambda5, kind, list),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory5)
                }

                val lambda6 = UiKoinModuleContributorLambda1(8)
                val factory6 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, BetterToastController::class, null, lambda6, kind, list),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory6)
                }
                // The Module has been changed in place, so there is nothing to return but Unit.
                return unit
            }
            // No-op branch: the argument is ignored and nothing is changed.
            1 -> return unit
            // The semantics branches set properties directly on the SemanticsConfiguration passed
            // as p1 and return Unit.
            2 -> {
                val configuration = p1 as SemanticsConfiguration
                // A traversal group makes accessibility services read all of this node's
                // descendants together before moving on to the node's siblings.
                configuration.isTraversalGroup = true
                return unit
            }
            3 -> {
                val configuration = p1 as SemanticsConfiguration
                // Index 1 places this node after siblings left at the default index 0, because
                // lower traversalIndex values are visited first.
                configuration.traversalIndex = 1.0f
                return unit
            }
            // Supplier branch: returns the same Loading state object for any argument, including
            // null.
            4 -> return StoreFinderContract.State.Loading
            // Same effect as branch 7.
            5 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.isTraversalGroup = true
                // Index -1 sorts below the default 0, so this group is read before its siblings,
                // and its children stay together because of the traversal group.
                configuration.traversalIndex = -1.0f
                return unit
            }
            // Supplier branch that always returns FocusRequester.Default. Branch 8 wraps an
            // instance with this classId.
            6 -> return FocusRequester.Default
            // Same effect as branch 5.
            7 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.isTraversalGroup = true
                configuration.traversalIndex = -1.0f
                return unit
            }
            8 -> {
                val properties = p1 as FocusProperties
                // An instance with classId 6 supplies FocusRequester.Default whenever it is
                // invoked.
                val lambda1 = UiKoinModuleContributorLambda(6)
                // onEnter is consulted when focus moves into this node. The value set here is
                // built from the classId 6 lambda, so whatever requester it yields comes from
                // FocusRequester.Default.
                properties.onEnter = `OffsetKt$offset$2`(5, lambda1)
                return unit
            }
            9 -> {
                val configuration = p1 as SemanticsConfiguration
                // Lets accessibility services announce the node as a button. Branch 19 does the
                // same.
                configuration.role = Role.Button
                return unit
            }
            // Registers a UUID-qualified DataStore singleton and a factory for
            // InstallationIdWebBridgePropertyContributor.
            10 -> {
                val module = p1 as Module
                // TypeQualifier(UUID::class) tags this DataStore definition. Only lookups passing
                // the same qualifier get it, and it does not collide with an unqualified DataStore
                // definition.
                val qualifier = TypeQualifier(UUID::class)
                // SearchScreenKtLambda1 ids 20 to 29 are the definition lambdas for branches 10
                // through 13. Branches 10 to 12 use two ids each and branch 13 uses four.
                val lambda1 = SearchScreenKtLambda1(20)
                val kind = Kind.Singleton
                val list = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val factory1 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, DataStore::class, qualifier, lambda1, kind, list),
                    module
                )
                // Only the singleton can be eager here; the factory registered below never goes
                // into eagerInstances.
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory1)
                }

                val lambda2 = SearchScreenKtLambda1(21)
                val factoryKind = Kind.Factory
                val factory2 = AppModuleHelpers.registerFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        InstallationIdWebBridgePropertyContributor::class,
                        null,
                        lambda2,
                        factoryKind,
                        list
                    ),
                    module
                )
                // Binding to WebBridgePropertyContributor lets code that gathers every
                // WebBridgePropertyContributor receive a new instance of this contributor on each
                // lookup.
                KoinDefinition(module, factory2).bind(WebBridgePropertyContributor::class)
                return unit
            }
            // Registers AdjustAnalytics and its SDK initializer as singletons.
            11 -> {
                val module = p1 as Module
                val lambda1 = SearchScreenKtLambda1(22)
                val kind = Kind.Singleton
                val list = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val factory1 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, AdjustAnalytics::class, null, lambda1, kind, list),
                    module
                )
                // Shared by both singletons in this branch, so either both are eager or both are
                // lazy.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(factory1)
                }

                val lambda2 = SearchScreenKtLambda1(23)
                val factory2 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, AdjustOGAppKitSdkInitializer::class, null, lambda2, kind, list),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory2)
                }

                // The bind wraps factory2, the initializer, not AdjustAnalytics. Only the
                // initializer is found when PostCreate definitions are looked up.
                KoinDefinition(module, factory2).bind(PostCreate::class)
                return unit
            }
            // Same shape as branch 11 for Firebase: two singletons, and only the initializer is
            // also bound to PostCreate.
            12 -> {
                val module = p1 as Module
                val lambda1 = SearchScreenKtLambda1(24)
                val kind = Kind.Singleton
                val list = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val factory1 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, FirebaseAnalytics::class, null, lambda1, kind, list),
                    module
                )
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(factory1)
                }

                val lambda2 = SearchScreenKtLambda1(25)
                val factory2 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, FirebaseOGAppKitSdkInitializer::class, null, lambda2, kind, list),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory2)
                }

                // Binds FirebaseOGAppKitSdkInitializer, not FirebaseAnalytics, to PostCreate.
                KoinDefinition(module, factory2).bind(PostCreate::class)
                return unit
            }
            // Registers one factory and six singletons. SnowplowJavascriptBridge is bound to
            // JavaScriptInterface. SnowplowInitializer and SnowplowOGAppKitSdkInitializer are each
            // also bound to PostCreate.
            13 -> {
                val module = p1 as Module
                val lambda1 = SearchScreenKtLambda1(26)
                val factoryKind = Kind.Factory
                val list = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                // A factory, so every lookup of the bridge builds a new object, and it is never
                // queued as eager.
                val factory1 = AppModuleHelpers.registerFactory(
                    BeanDefinition(rootScopeQualifier, SnowplowJavascriptBridge::class, null, lambda1, factoryKind, list),
                    module
                )
                // Bound to JavaScriptInterface so code that collects JavaScriptInterface
                // definitions also gets this bridge.
                KoinDefinition(module, factory1).bind(JavaScriptInterface::class)

                val lambda2 = SearchScreenKtLambda1(27)
                val kind = Kind.Singleton
                val factory2 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, SnowplowInitializer::class, null, lambda2, kind, list),
                    module
                )
                // Read after the factory, which ignores the flag, and reused for the six
                // singletons that follow.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(factory2)
                }

                // The first of two PostCreate bindings in this branch; the other wraps factory7 at
                // the end.
                KoinDefinition(module, factory2).bind(PostCreate::class)

                // GlobalContextHolder, AppContext, UserContext and SnowplowAnalytics are plain
                // singletons with no extra lookup type.
                val lambda3 = SearchScreenKtLambda1(28)
                val factory3 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, GlobalContextHolder::class, null, lambda3, kind, list),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory3)
                }

                val lambda4 = SearchScreenKtLambda1(29)
                val factory4 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, AppContext::class, null, lambda4, kind, list),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory4)
                }

                // From here the definition lambdas switch back to UiKoinModuleContributorLambda1,
                // using ids 1 to 3.
                val lambda5 = UiKoinModuleContributorLambda1(1)
                val factory5 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, UserContext::class, null, lambda5, kind, list),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory5)
                }

                val lambda6 = UiKoinModuleContributorLambda1(2)
                val factory6 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, SnowplowAnalytics::class, null, lambda6, kind, list),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory6)
                }

                val lambda7 = UiKoinModuleContributorLambda1(3)
                val factory7 = AppModuleHelpers.registerSingle(
                    BeanDefinition(rootScopeQualifier, SnowplowOGAppKitSdkInitializer::class, null, lambda7, kind, list),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(factory7)
                }

                // Binds the last singleton, SnowplowOGAppKitSdkInitializer, to PostCreate.
                KoinDefinition(module, factory7).bind(PostCreate::class)
                return unit
            }
            14 -> {
                val configuration = p1 as SemanticsConfiguration
                // Keeps this node out of what accessibility services report. Branches 17, 21, 23,
                // 24 and 26 do the same.
                configuration.hideFromAccessibility()
                return unit
            }
            15 -> {
                val configuration = p1 as SemanticsConfiguration
                // Marks the node as a heading so screen readers can move between headings. Branch
                // 18 and the else branch do the same.
                configuration.heading()
                return unit
            }
            // Fills the element catalog. Each spec class, alone or paired with a string ID, gets
            // one more composable emitter placed in front of those already stored for that key.
            16 -> {
                val catalog = p1 as MutableElementCatalog
                // emitters maps a Key to its emitter list and is changed in place. Every put below
                // replaces a key's list with a new list one entry longer.
                val emitters = catalog.emitters
                // Empty default for keys seen for the first time, so a first registration yields a
                // one-element list.
                val list = emptyList<Nothing>()

                // Every block follows the same steps: take an emitter, make a fresh CatalogScope
                // on this catalog, log and build the key with a null ID, then store the new
                // emitter ahead of the old list.
                val function = ComposableSingletonsNavigationBarKt.navigationBarEmitter
                // A new CatalogScope is made for each registration, and its text ends the log
                // message.
                val scope = CatalogScope(catalog)
                // A null ID makes this key distinct from any key that pairs the same spec class
                // with a string ID.
                val key = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", NavigationBarSpec::class.java.name, ", with ID null in scope ", scope
                    ),
                    NavigationBarSpec::class.java, null
                )
                // A key not yet in the map gets the shared empty list, so the concatenation below
                // still works.
                val orDefault = emitters.getOrDefault(key, list)
                // Prepending keeps the newest emitter first. If the key already held [A], it now
                // holds the new entry followed by A. Running this branch twice adds a second entry
                // for every key rather than replacing the first.
                emitters.put(key, AppModuleHelpers.emitterListOf(scope, function) + orDefault)

                // NavigationBarItemSpec and the app bar specs below repeat the same steps with
                // their own emitters.
                val function1 = ComposableSingletonsNavigationBarItemKt.navigationBarItemEmitter
                val scope1 = CatalogScope(catalog)
                val key1 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", NavigationBarItemSpec::class.java.name, ", with ID null in scope ", scope1
                    ),
                    NavigationBarItemSpec::class.java, null
                )
                val orDefault1 = emitters.getOrDefault(key1, list)
                emitters.put(key1, AppModuleHelpers.emitterListOf(scope1, function1) + orDefault1)

                val function2 = ComposableSingletonsTopAppBarKt.topAppBarEmitter
                val scope2 = CatalogScope(catalog)
                val key2 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", TopAppBarSpec::class.java.name, ", with ID null in scope ", scope2
                    ),
                    TopAppBarSpec::class.java, null
                )
                val orDefault2 = emitters.getOrDefault(key2, list)
                emitters.put(key2, AppModuleHelpers.emitterListOf(scope2, function2) + orDefault2)

                val function3 = ComposableSingletonsTopAppBarKt.topAppBarTitleEmitter
                val scope3 = CatalogScope(catalog)
                val key3 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", TopAppBarTitleSpec::class.java.name, ", with ID null in scope ", scope3
                    ),
                    TopAppBarTitleSpec::class.java, null
                )
                val orDefault3 = emitters.getOrDefault(key3, list)
                emitters.put(key3, AppModuleHelpers.emitterListOf(scope3, function3) + orDefault3)

                val function4 = ComposableSingletonsTopAppBarKt.topAppBarActionEmitter
                val scope4 = CatalogScope(catalog)
                val key4 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", TopAppBarActionSpec::class.java.name, ", with ID null in scope ", scope4
                    ),
                    TopAppBarActionSpec::class.java, null
                )
                val orDefault4 = emitters.getOrDefault(key4, list)
                emitters.put(key4, AppModuleHelpers.emitterListOf(scope4, function4) + orDefault4)

                // The two salutation title specs get their own keys, separate from the
                // TopAppBarTitleSpec key.
                val function5 = ComposableSingletonsTopAppBarKt.titleComposableSalutationEmitter
                val scope5 = CatalogScope(catalog)
                val key5 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", TitleComposableSalutationSpec::class.java.name,
                        ", with ID null in scope ", scope5
                    ),
                    TitleComposableSalutationSpec::class.java, null
                )
                val orDefault5 = emitters.getOrDefault(key5, list)
                emitters.put(key5, AppModuleHelpers.emitterListOf(scope5, function5) + orDefault5)

                val function6 = ComposableSingletonsTopAppBarKt.titleWithLinkComposableSalutationEmitter
                val scope6 = CatalogScope(catalog)
                val key6 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", TitleWithLinkComposableSalutationSpec::class.java.name,
                        ", with ID null in scope ", scope6
                    ),
                    TitleWithLinkComposableSalutationSpec::class.java, null
                )
                val orDefault6 = emitters.getOrDefault(key6, list)
                emitters.put(key6, AppModuleHelpers.emitterListOf(scope6, function6) + orDefault6)

                // SearchFieldSpec is the only search control registered here.
                val function7 = ComposableSingletonsSearchFieldKt.searchFieldEmitter
                val scope7 = CatalogScope(catalog)
                val key7 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", SearchFieldSpec::class.java.name, ", with ID null in scope ", scope7
                    ),
                    SearchFieldSpec::class.java, null
                )
                val orDefault7 = emitters.getOrDefault(key7, list)
                emitters.put(key7, AppModuleHelpers.emitterListOf(scope7, function7) + orDefault7)

                // Same registration for PrimaryButtonXSSpec. Here the log call and the key are
                // written out directly, with the same message text and level argument the other
                // blocks pass to logAndCreateKey.
                val function8 = ComposableSingletonsPrimaryButtonKt.primaryButtonXSEmitter
                val scope8 = CatalogScope(catalog)
                catalog.log(
                    "Catalog - register " + PrimaryButtonXSSpec::class.java.name + ", with ID null in scope " + scope8,
                    2
                )
                // Null ID, as in the blocks that pass null to logAndCreateKey.
                val key8 = MutableElementCatalog.Key(null, PrimaryButtonXSSpec::class.java)
                val orDefault8 = emitters.getOrDefault(key8, list)
                emitters.put(key8, AppModuleHelpers.emitterListOf(scope8, function8) + orDefault8)

                val function9 = ComposableSingletonsPrimaryButtonKt.primaryButtonMEmitter
                val scope9 = CatalogScope(catalog)
                val key9 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", PrimaryButtonMSpec::class.java.name, ", with ID null in scope ", scope9
                    ),
                    PrimaryButtonMSpec::class.java, null
                )
                val orDefault9 = emitters.getOrDefault(key9, list)
                emitters.put(key9, AppModuleHelpers.emitterListOf(scope9, function9) + orDefault9)

                val function10 = ComposableSingletonsPrimaryButtonKt.primaryButtonFullwidthMEmitter
                val scope10 = CatalogScope(catalog)
                val key10 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", PrimaryButtonFullwidthMSpec::class.java.name,
                        ", with ID null in scope ", scope10
                    ),
                    PrimaryButtonFullwidthMSpec::class.java, null
                )
                val orDefault10 = emitters.getOrDefault(key10, list)
                emitters.put(key10, AppModuleHelpers.emitterListOf(scope10, function10) + orDefault10)

                // PrimaryButtonSpec's null-ID key is registered before its ID keys. The keys
                // differ, so the order between them leaves each list unchanged.
                val function11 = ComposableSingletonsPrimaryButtonKt.primaryButtonEmitter
                val scope11 = CatalogScope(catalog)
                val key11 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", PrimaryButtonSpec::class.java.name, ", with ID null in scope ", scope11
                    ),
                    PrimaryButtonSpec::class.java, null
                )
                val orDefault11 = emitters.getOrDefault(key11, list)
                emitters.put(key11, AppModuleHelpers.emitterListOf(scope11, function11) + orDefault11)

                // Three button IDs each get their own key pairing the ID with PrimaryButtonSpec,
                // all served by primaryButtonWithIdEmitter, so this loop makes three keys.
                val list1 = listOf("error_buttonRetry", "appUpdate_buttonUpdate", "inbox_button_activateNotifications")
                val function12 = ComposableSingletonsPrimaryButtonKt.primaryButtonWithIdEmitter
                // Each pass is independent: a fresh scope, one log line and a prepend onto that
                // ID's list. A repeated ID in the list would stack two entries on one key.
                for (s in list1) {
                    val scopeWithId = CatalogScope(catalog)
                    // m_3's result has the scope appended and is turned into the log text, naming
                    // the ID in place of null.
                    catalog.log(
                        `Fragment$$ExternalSyntheticOutline0`.m_3(
                            "Catalog - register ", PrimaryButtonSpec::class.java.name, ", with ID ", s, " in scope "
                        ).append(scopeWithId).toString(),
                        2
                    )
                    // The string ID makes this key distinct from the null-ID PrimaryButtonSpec key
                    // registered above.
                    val keyWithId = MutableElementCatalog.Key(s, PrimaryButtonSpec::class.java)
                    val orDefaultWithId = emitters.getOrDefault(keyWithId, list)
                    emitters.put(keyWithId, AppModuleHelpers.emitterListOf(scopeWithId, function12) + orDefaultWithId)
                }

                // Secondary buttons follow the primary pattern: null-ID keys for the base spec and
                // its three size specs, then ID keys.
                val function13 = ComposableSingletonsSecondaryButtonKt.secondaryButtonEmitter
                val scope12 = CatalogScope(catalog)
                val key12 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", SecondaryButtonSpec::class.java.name, ", with ID null in scope ", scope12
                    ),
                    SecondaryButtonSpec::class.java, null
                )
                val orDefault12 = emitters.getOrDefault(key12, list)
                emitters.put(key12, AppModuleHelpers.emitterListOf(scope12, function13) + orDefault12)

                val function14 = ComposableSingletonsSecondaryButtonKt.secondaryButtonXSEmitter
                val scope13 = CatalogScope(catalog)
                val key13 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", SecondaryButtonXSSpec::class.java.name, ", with ID null in scope ", scope13
                    ),
                    SecondaryButtonXSSpec::class.java, null
                )
                val orDefault13 = emitters.getOrDefault(key13, list)
                emitters.put(key13, AppModuleHelpers.emitterListOf(scope13, function14) + orDefault13)

                val function15 = ComposableSingletonsSecondaryButtonKt.secondaryButtonMEmitter
                val scope14 = CatalogScope(catalog)
                val key14 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", SecondaryButtonMSpec::class.java.name, ", with ID null in scope ", scope14
                    ),
                    SecondaryButtonMSpec::class.java, null
                )
                val orDefault14 = emitters.getOrDefault(key14, list)
                emitters.put(key14, AppModuleHelpers.emitterListOf(scope14, function15) + orDefault14)

                val function16 = ComposableSingletonsSecondaryButtonKt.secondaryButtonFullwidthMEmitter
                val scope15 = CatalogScope(catalog)
                val key15 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", SecondaryButtonFullwidthMSpec::class.java.name,
                        ", with ID null in scope ", scope15
                    ),
                    SecondaryButtonFullwidthMSpec::class.java, null
                )
                val orDefault15 = emitters.getOrDefault(key15, list)
                emitters.put(key15, AppModuleHelpers.emitterListOf(scope15, function16) + orDefault15)

                // One ID for secondary buttons. The same text is used again for tertiary buttons
                // below, but the keys differ by spec class, so the two entries never share a list.
                val list2 = listOf("ftue_firstScreen_buttonRegister")
                val function17 = ComposableSingletonsSecondaryButtonKt.secondaryButtonWithIdEmitter
                for (s in list2) {
                    val scopeWithId = CatalogScope(catalog)
                    catalog.log(
                        `Fragment$$ExternalSyntheticOutline0`.m_3(
                            "Catalog - register ", SecondaryButtonSpec::class.java.name, ", with ID ", s, " in scope "
                        ).append(scopeWithId).toString(),
                        2
                    )
                    val keyWithId = MutableElementCatalog.Key(s, SecondaryButtonSpec::class.java)
                    val orDefaultWithId = emitters.getOrDefault(keyWithId, list)
                    emitters.put(keyWithId, AppModuleHelpers.emitterListOf(scopeWithId, function17) + orDefaultWithId)
                }

                // Tertiary buttons repeat the secondary pattern with their own emitters and spec
                // classes.
                val function18 = ComposableSingletonsTertiaryButtonKt.tertiaryButtonEmitter
                val scope16 = CatalogScope(catalog)
                val key16 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", TertiaryButtonSpec::class.java.name, ", with ID null in scope ", scope16
                    ),
                    TertiaryButtonSpec::class.java, null
                )
                val orDefault16 = emitters.getOrDefault(key16, list)
                emitters.put(key16, AppModuleHelpers.emitterListOf(scope16, function18) + orDefault16)

                val function19 = ComposableSingletonsTertiaryButtonKt.tertiaryButtonXSEmitter
                val scope17 = CatalogScope(catalog)
                val key17 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", TertiaryButtonXSSpec::class.java.name, ", with ID null in scope ", scope17
                    ),
                    TertiaryButtonXSSpec::class.java, null
                )
                val orDefault17 = emitters.getOrDefault(key17, list)
                emitters.put(key17, AppModuleHelpers.emitterListOf(scope17, function19) + orDefault17)

                val function20 = ComposableSingletonsTertiaryButtonKt.tertiaryButtonMEmitter
                val scope18 = CatalogScope(catalog)
                val key18 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", TertiaryButtonMSpec::class.java.name, ", with ID null in scope ", scope18
                    ),
                    TertiaryButtonMSpec::class.java, null
                )
                val orDefault18 = emitters.getOrDefault(key18, list)
                emitters.put(key18, AppModuleHelpers.emitterListOf(scope18, function20) + orDefault18)

                val function21 = ComposableSingletonsTertiaryButtonKt.tertiaryButtonFullwidthMEmitter
                val scope19 = CatalogScope(catalog)
                val key19 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", TertiaryButtonFullwidthMSpec::class.java.name,
                        ", with ID null in scope ", scope19
                    ),
                    TertiaryButtonFullwidthMSpec::class.java, null
                )
                val orDefault19 = emitters.getOrDefault(key19, list)
                emitters.put(key19, AppModuleHelpers.emitterListOf(scope19, function21) + orDefault19)

                val list3 = listOf("ftue_firstScreen_buttonRegister")
                val function22 = ComposableSingletonsTertiaryButtonKt.tertiaryButtonWithIdEmitter
                for (s in list3) {
                    val scopeWithId = CatalogScope(catalog)
                    catalog.log(
                        `Fragment$$ExternalSyntheticOutline0`.m_3(
                            "Catalog - register ", TertiaryButtonSpec::class.java.name, ", with ID ", s, " in scope "
                        ).append(scopeWithId).toString(),
                        2
                    )
                    val keyWithId = MutableElementCatalog.Key(s, TertiaryButtonSpec::class.java)
                    val orDefaultWithId = emitters.getOrDefault(keyWithId, list)
                    emitters.put(keyWithId, AppModuleHelpers.emitterListOf(scopeWithId, function22) + orDefaultWithId)
                }

                // The error screen emitter is stored under ErrorUISpec with a null ID.
                val function23 = ComposableSingletonsErrorScreenKt.errorScreenEmitter
                val scope20 = CatalogScope(catalog)
                val key20 = AppModuleHelpers.logAndCreateKey(
                    catalog, 2,
                    AppModuleHelpers.concatWithScope(
                        "Catalog - register ", ErrorUISpec::class.java.name, ", with ID null in scope ", scope20
                    ),
                    ErrorUISpec::class.java, null
                )
                val orDefault20 = emitters.getOrDefault(key20, list)
                emitters.put(key20, AppModuleHelpers.emitterListOf(scope20, function23) + orDefault20)
                // By now 21 null-ID keys and 5 ID keys have each gained one entry.
                return unit
            }
            17 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.hideFromAccessibility()
                return unit
            }
            18 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.heading()
                return unit
            }
            // Same effect as branch 9.
            19 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.role = Role.Button
                return unit
            }
            20 -> {
                val properties = p1 as FocusProperties
                // The node can no longer take focus, so keyboard and directional navigation skip
                // it. Branch 22 does the same.
                properties.canFocus = false
                return unit
            }
            21 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.hideFromAccessibility()
                return unit
            }
            22 -> {
                val properties = p1 as FocusProperties
                properties.canFocus = false
                return unit
            }
            23 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.hideFromAccessibility()
                return unit
            }
            24 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.hideFromAccessibility()
                return unit
            }
            25 -> {
                // The incoming content fades in while the outgoing content fades out, both over
                // 800 ms with tween's default easing. Because they run together, the swap takes
                // 800 ms in total.
                val enter = fadeIn(tween(800))
                val exit = fadeOut(tween(800))
                // ContentTransform takes the enter for the new content first and the exit for the
                // old content second. Swapping them would reverse which content fades in.
                return ContentTransform(enter, exit)
            }
            26 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.hideFromAccessibility()
                return unit
            }
            // Branches 27 and 28 match: a traversal group at index 1, read after siblings at the
            // default 0 with its children kept together.
            27 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.isTraversalGroup = true
                configuration.traversalIndex = 1.0f
                return unit
            }
            28 -> {
                val configuration = p1 as SemanticsConfiguration
                configuration.isTraversalGroup = true
                configuration.traversalIndex = 1.0f
                return unit
            }
            else -> {
                // Fallback for ids outside 0 to 28: marks the node as a heading, the same as
                // branches 15 and 18.
                val configuration = p1 as SemanticsConfiguration
                configuration.heading()
                return unit
            }
        }
    }
}
