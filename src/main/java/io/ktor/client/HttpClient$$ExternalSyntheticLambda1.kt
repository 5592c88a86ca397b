/*
 * Implements a one-argument function whose body is picked by the integer given at construction, so
 * one class can serve many small callbacks. That integer chooses one of four kinds of work. It can
 * adjust Compose semantics or focus properties on a node, or register Koin definitions into a
 * module. It can also add composable emitters to a MutableElementCatalog under a spec-class key,
 * or attach hooks to a Ktor ClientPluginBuilder. Each branch casts its argument to the type it
 * expects and always returns Unit, so callers use it only for its side effects, and no branch
 * keeps state between calls.
 */
package io.ktor.client

import android.view.Window
import androidx.activity.compose.`OnBackInstance$job$1$1`
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.sqlite.SQLite
import app.AppModuleOutline
import coil3.compose.AsyncImagePainter
import com.google.android.play.core.appupdate.zzg
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.UiKoinModuleContributorLambda1
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.catalog.elements.ButtonElementCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.`ComposableSingletons$ButtonsKt`
import com.ralnenix.ogkit.ui.catalog.elements.`ComposableSingletons$ListItemKt`
import com.ralnenix.ogkit.ui.catalog.elements.`ComposableSingletons$SwitchKt`
import com.ralnenix.ogkit.ui.catalog.elements.ListItemCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.SecondaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.SwitchElementCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.SwitchSpec
import com.ralnenix.ogkit.ui.catalog.elements.TertiaryButtonSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.`ComposableSingletons$AppBarActionKt`
import com.ralnenix.ogkit.ui.catalog.elements.appbar.`ComposableSingletons$TopAppBarKt`
import com.ralnenix.ogkit.ui.catalog.elements.appbar.`ComposableSingletons$TopAppBarNavigationIconKt`
import com.ralnenix.ogkit.ui.catalog.elements.appbar.`ComposableSingletons$TopAppBarTitleKt`
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarActionSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarCatalogContributor
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIconSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitleSpec
import com.ralnenix.ogkit.ui.resilience.`ComposableSingletons$ErrorHandlingKt`
import com.ralnenix.ogkit.ui.resilience.ErrorImageSpec
import com.ralnenix.ogkit.ui.resilience.ErrorUISpec
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import com.ralnenix.ogkit.update.AppUpdateElementCatalogContributor
import com.ralnenix.ogkit.update.AppUpdateProvider
import com.ralnenix.ogkit.update.AppUpdateRepository
import com.ralnenix.ogkit.update.AppUpdateViewModel
import com.ralnenix.ogkit.update.`ComposableSingletons$AppUpdateElementCatalogContributorKt`
import com.ralnenix.ogkit.update.ForceUpdateIconSpec
import com.ralnenix.ogkit.update.external.FeatureConfigAppUpdateProvider
import com.ralnenix.ogkit.update.inapp.InAppUpdateRepository
import com.ralnenix.ogkit.web.FallbackUrlProvider
import com.ralnenix.ogkit.web.UrlToTitleMapping
import com.ralnenix.ogkit.web.WebDiagnosticsRepository
import com.ralnenix.ogkit.web.WebDiagnosticsRepositoryImpl
import com.ralnenix.ogkit.web.WebFragmentUrlHandler
import com.ralnenix.ogkit.web.WebNavGraphContributor
import com.ralnenix.ogkit.web.ui.`ComposableSingletons$WebElementCatalogContributorKt`
import com.ralnenix.ogkit.web.ui.WebElementCatalogContributor
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.SslWebViewErrorHandler
import com.ralnenix.ogkit.web.webview.WebViewClientCallback
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies
import com.ralnenix.ogkit.web.webview.cookie.FlushCookieOnPageFinished
import com.ralnenix.ogkit.web.webview.fullscreen.WebFullscreenViewController
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.`BodyProgressKt$BodyProgress$1$2`
import io.ktor.client.plugins.ReceiveError
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.defaultTransformers
import io.ktor.http.cio.`HttpParserKt$$ExternalSyntheticLambda0`
import io.ktor.network.util.UtilsKt
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.`KClassImpl$Data$$ExternalSyntheticOutline0`
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

/**
 * Runs one of several merged lambda bodies, selected by [classId].
 */
class `HttpClient$$ExternalSyntheticLambda1`(
    val classId: Int
) : Function1<Any?, Any?> {
    /**
     * Every branch casts without checking first, so an instance built with a given classId must
     * only receive that branch's argument type. A wrong type throws ClassCastException at the
     * cast, before any side effect. Any classId outside 0..28, negatives included, falls to the
     * else branch and needs a ClientPluginBuilder.
     */
    override fun invoke(input: Any?): Any? {
        when (classId) {
            0 -> {
                val client = input as HttpClient

                // Calls defaultTransformers on the given client, ignores its result and returns
                // Unit.
                client.defaultTransformers()
                return Unit
            }

            1 -> {
                val configuration = input as SemanticsConfiguration

                // With this flag set, Compose reports test tags in this subtree as resource ids,
                // so UI tests can find nodes by testTag. ClassIds 2 and 14 do exactly the same.
                configuration.testTagsAsResourceId = true
                return Unit
            }

            2 -> {
                val configuration = input as SemanticsConfiguration

                // Same effect as classId 1.
                configuration.testTagsAsResourceId = true
                return Unit
            }

            3 -> {
                // Adds four singletons in Koin's root scope: OGL10n, OGThemeConfiguration,
                // ComposeThemeProvider and AccessibilityAnnouncer.
                val module = input as org.koin.core.module.Module

                // The first constructor number chooses which body the
                // UiKoinModuleContributorLambda1 runs when Koin builds the instance. Here 0 builds
                // OGL10n, and 18, 19 and 20 follow below. The byte argument is 0 for every
                // definition in this file.
                val l10nLambda = UiKoinModuleContributorLambda1(0, 0.toByte())
                // Every definition here uses the root scope qualifier and a null qualifier (third
                // BeanDefinition argument), so each type is looked up by its class alone.
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val singleKind = Kind.Singleton
                // An empty secondary-type list, shared by all four definitions. Nothing is tied to
                // an extra type in this branch, unlike classId 4.
                val secondaryTypes = emptyList<KClass<*>>()
                // registerSingle adds the definition to the module and returns its instance
                // factory. That factory is the object that eagerInstances holds.
                val l10nFactory = AppModuleOutline.registerSingle(
                    BeanDefinition(rootScopeQualifier, OGL10n::class, null, l10nLambda, singleKind, secondaryTypes),
                    module
                )
                // Read once and reused for all four checks. When the module is createdAtStart,
                // each singleton's factory goes into eagerInstances so Koin builds it at start.
                // Example: if _createdAtStart is false, nothing is added and OGL10n is built only
                // when first requested.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(l10nFactory)
                }
                // Same pattern as OGL10n, with lambda number 18 building the theme configuration.
                val themeConfigurationLambda = UiKoinModuleContributorLambda1(18, 0.toByte())
                val themeConfigurationFactory = AppModuleOutline.registerSingle(
                    BeanDefinition(rootScopeQualifier, OGThemeConfiguration::class, null, themeConfigurationLambda, singleKind, secondaryTypes),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(themeConfigurationFactory)
                }
                // Lambda number 19 builds the ComposeThemeProvider singleton. It is eager under
                // the same createdAtStart rule.
                val themeProviderLambda = UiKoinModuleContributorLambda1(19, 0.toByte())
                val themeProviderFactory = AppModuleOutline.registerSingle(
                    BeanDefinition(rootScopeQualifier, ComposeThemeProvider::class, null, themeProviderLambda, singleKind, secondaryTypes),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(themeProviderFactory)
                }
                // Lambda number 20 builds the AccessibilityAnnouncer singleton, the last of the
                // four.
                val announcerLambda = UiKoinModuleContributorLambda1(20, 0.toByte())
                val announcerFactory = AppModuleOutline.registerSingle(
                    BeanDefinition(rootScopeQualifier, AccessibilityAnnouncer::class, null, announcerLambda, singleKind, secondaryTypes),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(announcerFactory)
                }
                return Unit
            }

            4 -> {
                // Registers four catalog contributors as factories and then one
                // MutableElementCatalog singleton, in that order.
                val module = input as org.koin.core.module.Module

                val switchLambda = UiKoinModuleContributorLambda1(21, 0.toByte())
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                // Factory kind means Koin builds a new contributor each time one is requested.
                // Only the catalog below is a singleton.
                val factoryKind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                // registerFactory's return value is kept because the SQLite.bind call on the next
                // step wraps it in a KoinDefinition.
                val switchFactory = AppModuleOutline.registerFactory(
                    BeanDefinition(rootScopeQualifier, SwitchElementCatalogContributor::class, null, switchLambda, factoryKind, secondaryTypes),
                    module
                )
                // Passes each contributor's definition to SQLite.bind along with
                // ElementCatalogContributorImpl::class. All four contributors here, and the ones
                // in classIds 20 and 21, use that same class.
                KoinDefinition(module, switchFactory).bind(ElementCatalogContributorImpl::class)
                // Lambda numbers 22, 23 and 24 build the button, list item and top app bar
                // contributors, and each one is paired with the same class as the switch
                // contributor.
                val buttonLambda = UiKoinModuleContributorLambda1(22, 0.toByte())
                val buttonFactory = AppModuleOutline.registerFactory(
                    BeanDefinition(rootScopeQualifier, ButtonElementCatalogContributor::class, null, buttonLambda, factoryKind, secondaryTypes),
                    module
                )
                KoinDefinition(module, buttonFactory).bind(ElementCatalogContributorImpl::class)
                val listItemLambda = UiKoinModuleContributorLambda1(23, 0.toByte())
                val listItemFactory = AppModuleOutline.registerFactory(
                    BeanDefinition(rootScopeQualifier, ListItemCatalogContributor::class, null, listItemLambda, factoryKind, secondaryTypes),
                    module
                )
                KoinDefinition(module, listItemFactory).bind(ElementCatalogContributorImpl::class)
                val topAppBarLambda = UiKoinModuleContributorLambda1(24, 0.toByte())
                val topAppBarFactory = AppModuleOutline.registerFactory(
                    BeanDefinition(rootScopeQualifier, TopAppBarCatalogContributor::class, null, topAppBarLambda, factoryKind, secondaryTypes),
                    module
                )
                KoinDefinition(module, topAppBarFactory).bind(ElementCatalogContributorImpl::class)
                val catalogLambda = UiKoinModuleContributorLambda1(25, 0.toByte())
                val singleKind = Kind.Singleton
                // A singleton, so every lookup of MutableElementCatalog in the root scope returns
                // one shared instance.
                val catalogFactory = AppModuleOutline.registerSingle(
                    BeanDefinition(rootScopeQualifier, MutableElementCatalog::class, null, catalogLambda, singleKind, secondaryTypes),
                    module
                )
                // Only this singleton can be queued as eager. Factory definitions are never added
                // to eagerInstances anywhere in this file.
                if (module._createdAtStart) {
                    module.eagerInstances.add(catalogFactory)
                }
                return Unit
            }

            5 -> {
                // Registers three button emitters in four steps each. It makes a CatalogScope over
                // the catalog, builds a log message and a key, reads the current list for that
                // key, then stores the new emitters ahead of it.
                val catalog = input as MutableElementCatalog

                val primaryLambda = `ComposableSingletons$ButtonsKt`.`lambda$-812031366`
                val primaryScope = CatalogScope(catalog)
                val primaryClass = PrimaryButtonSpec::class.java
                // The log text joins the spec class name with the scope. The ID part is always
                // null because no ID is passed to logAndCreateKey.
                val primaryMessage = AppModuleOutline.buildScopeString("Catalog - register ", primaryClass.getName(), ", with ID null in scope ", primaryScope)
                // Every catalog registration in this file passes priority 2.
                val priority = 2
                // logAndCreateKey takes the message and returns the key used to index
                // catalog.emitters.
                val primaryKey = AppModuleOutline.logAndCreateKey(catalog, priority, primaryMessage, primaryClass, null as String?)
                val emitters = catalog.emitters
                // A single empty list is the default for all three lookups. It is only read and
                // concatenated, never changed.
                val empty = emptyList<Any>()
                // getOrDefault means a first registration for a key starts from an empty list
                // instead of null.
                val primaryExisting = emitters.getOrDefault(primaryKey, empty) as List<*>
                val primaryEmitters = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(primaryScope, primaryLambda) as List<*>
                // The new emitters go before the existing ones, so the latest registration comes
                // first. Example: if the key already holds [A] and this call produces [B], it
                // becomes [B, A]. On an empty catalog it becomes [B].
                emitters[primaryKey] = primaryEmitters + primaryExisting
                // Same four steps for SecondaryButtonSpec, reusing priority, emitters and the
                // empty default from the primary registration.
                val secondaryLambda = `ComposableSingletons$ButtonsKt`.`lambda$1067607423`
                val secondaryScope = CatalogScope(catalog)
                val secondaryClass = SecondaryButtonSpec::class.java
                val secondaryMessage = AppModuleOutline.buildScopeString("Catalog - register ", secondaryClass.getName(), ", with ID null in scope ", secondaryScope)
                val secondaryKey = AppModuleOutline.logAndCreateKey(catalog, priority, secondaryMessage, secondaryClass, null as String?)
                val secondaryExisting = emitters.getOrDefault(secondaryKey, empty) as List<*>
                val secondaryEmitters = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(secondaryScope, secondaryLambda) as List<*>
                emitters[secondaryKey] = secondaryEmitters + secondaryExisting
                // Same steps again for TertiaryButtonSpec, again placing the new emitters ahead of
                // any already under its key.
                val tertiaryLambda = `ComposableSingletons$ButtonsKt`.`lambda$-146493698`
                val tertiaryScope = CatalogScope(catalog)
                val tertiaryClass = TertiaryButtonSpec::class.java
                val tertiaryMessage = AppModuleOutline.buildScopeString("Catalog - register ", tertiaryClass.getName(), ", with ID null in scope ", tertiaryScope)
                val tertiaryKey = AppModuleOutline.logAndCreateKey(catalog, priority, tertiaryMessage, tertiaryClass, null as String?)
                val tertiaryExisting = emitters.getOrDefault(tertiaryKey, empty) as List<*>
                val tertiaryEmitters = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(tertiaryScope, tertiaryLambda) as List<*>
                emitters[tertiaryKey] = tertiaryEmitters + tertiaryExisting
                return Unit
            }

            6 -> {
                val catalog = input as MutableElementCatalog

                // A single registration following the same steps as the buttons.
                val listItemLambda = `ComposableSingletons$ListItemKt`.`lambda$-699945486`
                val scope = CatalogScope(catalog)
                // The key class here is UtilsKt, so this emitter is stored under whatever key
                // logAndCreateKey returns for that class.
                val specClass = UtilsKt::class.java
                val message = AppModuleOutline.buildScopeString("Catalog - register ", specClass.getName(), ", with ID null in scope ", scope)
                val priority = 2
                val key = AppModuleOutline.logAndCreateKey(catalog, priority, message, specClass, null as String?)
                val emitters = catalog.emitters
                val empty = emptyList<Any>()
                val existing = emitters.getOrDefault(key, empty) as List<*>
                val scopedEmitters = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(scope, listItemLambda) as List<*>
                // Prepends, so an existing list [A] becomes [new, A].
                emitters[key] = scopedEmitters + existing
                return Unit
            }

            7 -> {
                val catalog = input as MutableElementCatalog

                // Registers the switch emitter under SwitchSpec, following the same prepend rule
                // as classId 5.
                val switchLambda = `ComposableSingletons$SwitchKt`.`lambda$-913467611`
                val scope = CatalogScope(catalog)
                val specClass = SwitchSpec::class.java
                val message = AppModuleOutline.buildScopeString("Catalog - register ", specClass.getName(), ", with ID null in scope ", scope)
                val priority = 2
                val key = AppModuleOutline.logAndCreateKey(catalog, priority, message, specClass, null as String?)
                val emitters = catalog.emitters
                val empty = emptyList<Any>()
                val existing = emitters.getOrDefault(key, empty) as List<*>
                val scopedEmitters = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(scope, switchLambda) as List<*>
                emitters[key] = scopedEmitters + existing
                return Unit
            }

            8 -> {
                val catalog = input as MutableElementCatalog

                // Registers four top app bar parts in turn: title, navigation icon, action, then
                // the bar itself. Each is stored under its own spec class.
                val titleLambda = `ComposableSingletons$TopAppBarTitleKt`.`lambda$1200289906`
                val titleScope = CatalogScope(catalog)
                val titleClass = TopAppBarTitleSpec::class.java
                val titleMessage = AppModuleOutline.buildScopeString("Catalog - register ", titleClass.getName(), ", with ID null in scope ", titleScope)
                val priority = 2
                val titleKey = AppModuleOutline.logAndCreateKey(catalog, priority, titleMessage, titleClass, null as String?)
                val emitters = catalog.emitters
                val empty = emptyList<Any>()
                val titleExisting = emitters.getOrDefault(titleKey, empty) as List<*>
                val titleEmitters = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(titleScope, titleLambda) as List<*>
                // Prepend rule: a key that already holds [A] becomes [title, A].
                emitters[titleKey] = titleEmitters + titleExisting
                // The navigation icon reuses priority, emitters and the empty default set for the
                // title.
                val navigationIconLambda = `ComposableSingletons$TopAppBarNavigationIconKt`.`lambda$-880358449`
                val navigationIconScope = CatalogScope(catalog)
                val navigationIconClass = TopAppBarNavigationIconSpec::class.java
                val navigationIconMessage = AppModuleOutline.buildScopeString("Catalog - register ", navigationIconClass.getName(), ", with ID null in scope ", navigationIconScope)
                val navigationIconKey = AppModuleOutline.logAndCreateKey(catalog, priority, navigationIconMessage, navigationIconClass, null as String?)
                val navigationIconExisting = emitters.getOrDefault(navigationIconKey, empty) as List<*>
                val navigationIconEmitters = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(navigationIconScope, navigationIconLambda) as List<*>
                emitters[navigationIconKey] = navigationIconEmitters + navigationIconExisting
                // The action emitter comes from the AppBarAction singletons and is keyed on
                // TopAppBarActionSpec.
                val actionLambda = `ComposableSingletons$AppBarActionKt`.`lambda$-573848381`
                val actionScope = CatalogScope(catalog)
                val actionClass = TopAppBarActionSpec::class.java
                val actionMessage = AppModuleOutline.buildScopeString("Catalog - register ", actionClass.getName(), ", with ID null in scope ", actionScope)
                val actionKey = AppModuleOutline.logAndCreateKey(catalog, priority, actionMessage, actionClass, null as String?)
                val actionExisting = emitters.getOrDefault(actionKey, empty) as List<*>
                val actionEmitters = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(actionScope, actionLambda) as List<*>
                emitters[actionKey] = actionEmitters + actionExisting
                // The whole bar is registered last, under TopAppBarSpec.
                val topAppBarLambda = `ComposableSingletons$TopAppBarKt`.`lambda$-496917924`
                val topAppBarScope = CatalogScope(catalog)
                val topAppBarClass = TopAppBarSpec::class.java
                val topAppBarMessage = AppModuleOutline.buildScopeString("Catalog - register ", topAppBarClass.getName(), ", with ID null in scope ", topAppBarScope)
                val topAppBarKey = AppModuleOutline.logAndCreateKey(catalog, priority, topAppBarMessage, topAppBarClass, null as String?)
                val topAppBarExisting = emitters.getOrDefault(topAppBarKey, empty) as List<*>
                val topAppBarEmitters = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(topAppBarScope, topAppBarLambda) as List<*>
                emitters[topAppBarKey] = topAppBarEmitters + topAppBarExisting
                return Unit
            }

            // Marks the node as a heading for accessibility services. ClassId 18 does the same.
            9 -> {
                (input as SemanticsConfiguration).heading()
                return Unit
            }

            // Only checks that the input is an AsyncImagePainter.State.Success and does nothing
            // else. Any other state throws ClassCastException.
            10 -> {
                input as AsyncImagePainter.State.Success

                return Unit
            }

            // Only casts the input to Window and does nothing else. A null or non-Window input
            // throws.
            11 -> {
                input as Window

                return Unit
            }

            12 -> {
                // With canFocus set to false, focus traversal skips this node, so keyboard and
                // directional focus never land on it. ClassId 13 does the same.
                val properties = input as FocusProperties

                properties.canFocus = false
                return Unit
            }

            13 -> {
                val properties = input as FocusProperties

                properties.canFocus = false
                return Unit
            }

            14 -> {
                val configuration = input as SemanticsConfiguration

                // Same as classIds 1 and 2: test tags are exposed as resource ids.
                configuration.testTagsAsResourceId = true
                return Unit
            }

            15 -> {
                val configuration = input as SemanticsConfiguration

                // Makes the node a traversal group, so its children are read together. It also
                // exposes test tags, which combines classId 1 with grouping.
                configuration.isTraversalGroup = true
                configuration.testTagsAsResourceId = true
                return Unit
            }

            16 -> {
                val configuration = input as SemanticsConfiguration

                configuration.isTraversalGroup = true
                // traversalIndex 1.0 is higher than the default of 0, so this group is visited
                // after siblings left at the default. Example: siblings with indexes 0, 0 and 1.0
                // are read in that order, this one last.
                configuration.traversalIndex = 1.0F
                return Unit
            }

            17 -> {
                val configuration = input as SemanticsConfiguration

                // Same as classId 16.
                configuration.isTraversalGroup = true
                configuration.traversalIndex = 1.0F
                return Unit
            }

            // Same as classId 9: marks a heading.
            18 -> {
                (input as SemanticsConfiguration).heading()
                return Unit
            }

            19 -> {
                val catalog = input as MutableElementCatalog

                // Registers the force update icon emitter under ForceUpdateIconSpec, keeping the
                // prepend rule.
                val iconLambda = `ComposableSingletons$AppUpdateElementCatalogContributorKt`.`lambda$854830557`
                val scope = CatalogScope(catalog)
                val specClass = ForceUpdateIconSpec::class.java
                val message = AppModuleOutline.buildScopeString("Catalog - register ", specClass.getName(), ", with ID null in scope ", scope)
                val priority = 2
                val key = AppModuleOutline.logAndCreateKey(catalog, priority, message, specClass, null as String?)
                val emitters = catalog.emitters
                val empty = emptyList<Any>()
                val existing = emitters.getOrDefault(key, empty) as List<*>
                val scopedEmitters = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(scope, iconLambda) as List<*>
                emitters[key] = scopedEmitters + existing
                return Unit
            }

            20 -> {
                // Registers the app update feature: view model, update manager, repositories,
                // provider and catalog contributor.
                val module = input as org.koin.core.module.Module

                val viewModelLambda = UiKoinModuleContributorLambda1(26, 0.toByte())
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val factoryKind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                // AppUpdateViewModel is a factory indexed only by its own type. Nothing is bound
                // to it, so no returned factory is kept.
                val viewModelDefinition = BeanDefinition(rootScopeQualifier, AppUpdateViewModel::class, null, viewModelLambda, factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(viewModelDefinition))
                val updateManagerLambda = UiKoinModuleContributorLambda1(27, 0.toByte())
                val singleKind = Kind.Singleton
                // A singleton for zzg, eager only when the module is createdAtStart, like the two
                // singletons after it.
                val updateManagerFactory = AppModuleOutline.registerSingle(
                    BeanDefinition(rootScopeQualifier, zzg::class, null, updateManagerLambda, singleKind, secondaryTypes),
                    module
                )
                // Read once and reused for the three singleton checks in this branch.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(updateManagerFactory)
                }
                val inAppRepositoryLambda = UiKoinModuleContributorLambda1(28, 0.toByte())
                // The InAppUpdateRepository singleton, built by lambda number 28.
                val inAppRepositoryFactory = AppModuleOutline.registerSingle(
                    BeanDefinition(rootScopeQualifier, InAppUpdateRepository::class, null, inAppRepositoryLambda, singleKind, secondaryTypes),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(inAppRepositoryFactory)
                }
                val providerLambda = UiKoinModuleContributorLambda1(29, 0.toByte())
                val providerFactory = AppModuleOutline.registerSingle(
                    BeanDefinition(rootScopeQualifier, FeatureConfigAppUpdateProvider::class, null, providerLambda, singleKind, secondaryTypes),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(providerFactory)
                }

                // Only the provider singleton is passed to SQLite.bind with
                // AppUpdateProvider::class. The in-app repository above gets no such call.
                KoinDefinition(module, providerFactory).bind(AppUpdateProvider::class)
                // The HttpParserKt$$ExternalSyntheticLambda0 constructor number picks which body
                // builds the instance. Here 1 builds AppUpdateRepository and 2 builds the
                // contributor.
                val repositoryLambda = `HttpParserKt$$ExternalSyntheticLambda0`(1)
                // AppUpdateRepository is a factory, unlike InAppUpdateRepository, so Koin builds a
                // new one for each request.
                val repositoryDefinition = BeanDefinition(rootScopeQualifier, AppUpdateRepository::class, null, repositoryLambda, factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(repositoryDefinition))
                val catalogContributorLambda = `HttpParserKt$$ExternalSyntheticLambda0`(2)
                val catalogContributorFactory = AppModuleOutline.registerFactory(
                    BeanDefinition(rootScopeQualifier, AppUpdateElementCatalogContributor::class, null, catalogContributorLambda, factoryKind, secondaryTypes),
                    module
                )

                // Pairs this contributor with ElementCatalogContributorImpl::class, as in classId
                // 4.
                KoinDefinition(module, catalogContributorFactory).bind(ElementCatalogContributorImpl::class)
                return Unit
            }

            21 -> {
                // Registers the web feature. Some factories are indexed by type only, some are
                // also passed to SQLite.bind with an interface class, and two singletons and a
                // catalog contributor come after.
                val module = input as org.koin.core.module.Module

                val dependenciesLambda = `HttpParserKt$$ExternalSyntheticLambda0`(5)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val factoryKind = Kind.Factory
                val secondaryTypes = emptyList<KClass<*>>()
                val dependenciesDefinition = BeanDefinition(rootScopeQualifier, WebViewModelDependencies::class, null, dependenciesLambda, factoryKind, secondaryTypes)
                // WebViewModelDependencies, WebFragmentViewModel and FallbackUrlProvider are
                // indexed directly. Nothing is bound for them.
                module.indexPrimaryType(FactoryInstanceFactory(dependenciesDefinition))
                val viewModelLambda = `HttpParserKt$$ExternalSyntheticLambda0`(7)
                val viewModelDefinition = BeanDefinition(rootScopeQualifier, WebFragmentViewModel::class, null, viewModelLambda, factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(viewModelDefinition))
                val fallbackUrlLambda = `HttpParserKt$$ExternalSyntheticLambda0`(8)
                val fallbackUrlDefinition = BeanDefinition(rootScopeQualifier, FallbackUrlProvider::class, null, fallbackUrlLambda, factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(fallbackUrlDefinition))
                val flushCookieLambda = `HttpParserKt$$ExternalSyntheticLambda0`(9)
                val flushCookieFactory = AppModuleOutline.registerFactory(
                    BeanDefinition(rootScopeQualifier, FlushCookieOnPageFinished::class, null, flushCookieLambda, factoryKind, secondaryTypes),
                    module
                )

                // FlushCookieOnPageFinished is paired with WebViewClientCallback::class.
                KoinDefinition(module, flushCookieFactory).bind(WebViewClientCallback::class)
                val urlHandlerLambda = `HttpParserKt$$ExternalSyntheticLambda0`(10)
                val urlHandlerFactory = AppModuleOutline.registerFactory(
                    BeanDefinition(rootScopeQualifier, WebFragmentUrlHandler::class, null, urlHandlerLambda, factoryKind, secondaryTypes),
                    module
                )

                // WebFragmentUrlHandler is paired with UrlHandler::class.
                KoinDefinition(module, urlHandlerFactory).bind(UrlHandler::class)
                val navGraphLambda = `HttpParserKt$$ExternalSyntheticLambda0`(11)
                val navGraphFactory = AppModuleOutline.registerFactory(
                    BeanDefinition(rootScopeQualifier, WebNavGraphContributor::class, null, navGraphLambda, factoryKind, secondaryTypes),
                    module
                )

                // WebNavGraphContributor is paired with NavGraphContributor::class.
                KoinDefinition(module, navGraphFactory).bind(NavGraphContributor::class)
                val titleMappingLambda = `HttpParserKt$$ExternalSyntheticLambda0`(12)
                val titleMappingDefinition = BeanDefinition(rootScopeQualifier, UrlToTitleMapping::class, null, titleMappingLambda, factoryKind, secondaryTypes)
                // UrlToTitleMapping and SslWebViewErrorHandler are plain factories indexed only by
                // their own class.
                module.indexPrimaryType(FactoryInstanceFactory(titleMappingDefinition))
                val sslErrorLambda = `HttpParserKt$$ExternalSyntheticLambda0`(13)
                val sslErrorDefinition = BeanDefinition(rootScopeQualifier, SslWebViewErrorHandler::class, null, sslErrorLambda, factoryKind, secondaryTypes)
                module.indexPrimaryType(FactoryInstanceFactory(sslErrorDefinition))
                val fullscreenLambda = `HttpParserKt$$ExternalSyntheticLambda0`(3)
                val singleKind = Kind.Singleton
                // WebFullscreenViewController is a singleton, so all lookups share one controller.
                val fullscreenFactory = AppModuleOutline.registerSingle(
                    BeanDefinition(rootScopeQualifier, WebFullscreenViewController::class, null, fullscreenLambda, singleKind, secondaryTypes),
                    module
                )
                // Read only once the singletons start, because factories never use it.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(fullscreenFactory)
                }
                val diagnosticsLambda = `HttpParserKt$$ExternalSyntheticLambda0`(4)
                val diagnosticsFactory = AppModuleOutline.registerSingle(
                    BeanDefinition(rootScopeQualifier, WebDiagnosticsRepositoryImpl::class, null, diagnosticsLambda, singleKind, secondaryTypes),
                    module
                )
                if (createdAtStart) {
                    module.eagerInstances.add(diagnosticsFactory)
                }

                // WebDiagnosticsRepositoryImpl is paired with WebDiagnosticsRepository::class.
                KoinDefinition(module, diagnosticsFactory).bind(WebDiagnosticsRepository::class)
                val catalogContributorLambda = `HttpParserKt$$ExternalSyntheticLambda0`(6)
                val catalogContributorFactory = AppModuleOutline.registerFactory(
                    BeanDefinition(rootScopeQualifier, WebElementCatalogContributor::class, null, catalogContributorLambda, factoryKind, secondaryTypes),
                    module
                )

                // The web catalog contributor is paired with ElementCatalogContributorImpl::class,
                // like the contributors in classIds 4 and 20.
                KoinDefinition(module, catalogContributorFactory).bind(ElementCatalogContributorImpl::class)
                return Unit
            }

            // Hides the node from accessibility services.
            22 -> {
                (input as SemanticsConfiguration).hideFromAccessibility()
                return Unit
            }

            23 -> {
                val catalog = input as MutableElementCatalog

                // Registers two error emitters, ErrorImageSpec then ErrorUISpec, each under its
                // own key.
                val errorImageLambda = `ComposableSingletons$WebElementCatalogContributorKt`.`lambda$-2016327870`
                val errorImageScope = CatalogScope(catalog)
                val errorImageClass = ErrorImageSpec::class.java
                val errorImageMessage = AppModuleOutline.buildScopeString("Catalog - register ", errorImageClass.getName(), ", with ID null in scope ", errorImageScope)
                val priority = 2
                val errorImageKey = AppModuleOutline.logAndCreateKey(catalog, priority, errorImageMessage, errorImageClass, null as String?)
                val emitters = catalog.emitters
                val empty = emptyList<Any>()
                val errorImageExisting = emitters.getOrDefault(errorImageKey, empty) as List<*>
                val errorImageEmitters = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(errorImageScope, errorImageLambda) as List<*>
                // Prepends onto any list already stored for ErrorImageSpec.
                emitters[errorImageKey] = errorImageEmitters + errorImageExisting
                val errorUiLambda = `ComposableSingletons$ErrorHandlingKt`.`lambda$-1031340313`
                val errorUiScope = CatalogScope(catalog)
                val errorUiClass = ErrorUISpec::class.java
                val errorUiMessage = AppModuleOutline.buildScopeString("Catalog - register ", errorUiClass.getName(), ", with ID null in scope ", errorUiScope)
                val errorUiKey = AppModuleOutline.logAndCreateKey(catalog, priority, errorUiMessage, errorUiClass, null as String?)
                val errorUiExisting = emitters.getOrDefault(errorUiKey, empty) as List<*>
                val errorUiEmitters = `KClassImpl$Data$$ExternalSyntheticOutline0`.m(errorUiScope, errorUiLambda) as List<*>
                // Prepends onto any list already stored for ErrorUISpec.
                emitters[errorUiKey] = errorUiEmitters + errorUiExisting
                return Unit
            }

            24 -> {
                // A nullable cast, so both null and an OGKitWebView pass. Any other type throws,
                // and nothing else happens.
                input as OGKitWebView?

                return Unit
            }

            25 -> {
                // A non-null cast, so null throws here, unlike classId 24.
                input as OGKitWebView

                return Unit
            }

            // Sets traversalIndex to 0, the same as the default.
            26 -> {
                (input as SemanticsConfiguration).traversalIndex = 0.0F
                return Unit
            }

            27 -> {
                // Only casts to CIOEngineConfig and changes no setting.
                input as CIOEngineConfig

                return Unit
            }

            // Accepts any input, including null, and does nothing.
            28 -> {
                return Unit
            }

            else -> {
                // Any classId not matched above reaches this branch.
                val builder = input as ClientPluginBuilder

                val receiveHook = ReceiveError.`INSTANCE$2`
                val receiveAction = `OnBackInstance$job$1$1`(3, null, 5)
                // Registers the first action on the builder under ReceiveError.`INSTANCE$2`.
                builder.on(receiveHook, receiveAction)
                val progressHook = ReceiveError.`INSTANCE$1`
                val progressAction = `BodyProgressKt$BodyProgress$1$2`(2, null)
                // Registers a second action under ReceiveError.`INSTANCE$1`. The two registrations
                // use separate hooks and separate action objects.
                builder.on(progressHook, progressAction)
                return Unit
            }
        }
    }
}
