/*
 * Maps an integer code to one of many small callbacks packed into a single Function1, so one class
 * can stand in for many lambdas. The codes fall into two groups. Codes 0, 6 and 19 take a Koin
 * Module and fill it with definitions for the base user-agent and header types, the assortment
 * feature and the bra fitting guide feature. The other codes configure a Compose semantics or
 * focus node in place, return a grid span, or map a UI state to a fixed replacement. The caller
 * must pass an argument whose type matches the code, because every branch starts with an unchecked
 * cast.
 */
package com.ralnenix.blossom.base

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.traversalIndex
import androidx.datastore.core.DataStore
import app.AppModuleOutline

import com.ralnenix.blossom.account.ui.DetectiveLambda0
import com.ralnenix.blossom.assortment.AssortmentNavGraphContributor
import com.ralnenix.blossom.assortment.AssortmentUrlHandler
import com.ralnenix.blossom.assortment.api.AssortmentContributor
import com.ralnenix.blossom.assortment.api.AssortmentNavigationHeaderContributor
import com.ralnenix.blossom.assortment.api.AssortmentPostProcessor
import com.ralnenix.blossom.assortment.api.AssortmentRemoteDataSource
import com.ralnenix.blossom.assortment.api.FilterAllBannerPostProcessor
import com.ralnenix.blossom.assortment.api.FilterUnresolvedBannerPostProcessor
import com.ralnenix.blossom.assortment.api.RemoteAssortmentContributor
import com.ralnenix.blossom.assortment.data.ApiAssortmentEntryToUiEntryConverter
import com.ralnenix.blossom.assortment.data.AssortmentRepository
import com.ralnenix.blossom.assortment.data.BottomConfigurationAssortmentContributor
import com.ralnenix.blossom.assortment.data.TopConfigurationAssortmentContributor
import com.ralnenix.blossom.assortment.ui.AssortmentContract
import com.ralnenix.blossom.assortment.ui.AssortmentViewModel
import com.ralnenix.blossom.base.accessibility.MotionOptionsLocalDataSource
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.blossom.base.network.DefaultBlossomUserAgentContributor
import com.ralnenix.blossom.base.network.DefaultHeadersInterceptorContributor
import com.ralnenix.blossom.base.network.UserAgentInfixProvider
import com.ralnenix.blossom.base.network.WebViewDefaultUserAgentProvider
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.brafittingguide.BraFittingGuideNavGraphContributor
import com.ralnenix.blossom.brafittingguide.HandleOpenBraFittingGuide
import com.ralnenix.blossom.brafittingguide.api.BraFittingGuideRequestInterceptor
import com.ralnenix.blossom.brafittingguide.data.BfgHolderLocalDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideConfigUpdate
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideNetworkDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideRepository
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideViewModel
import com.ralnenix.blossom.deals.DealsKoinModuleContributorLambda1
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkHeaderProvider
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import com.ralnenix.ogkit.network.UserAgentProvider

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

import ua.hospes.lazygrid.GridItemSpan
import ua.hospes.lazygrid.LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl
import org.koin.dsl.bind

/**
 * The code given to the constructor is fixed for the life of the instance, so each instance always
 * runs the same branch. For example, BaseKoinModuleContributorLambda0(14) passed as a
 * focus-properties block always clears canFocus.
 */
class BaseKoinModuleContributorLambda0( val classId: Int ) : Function1<Any?, Any?> {
  /**
   * Builder branches return Unit after changing or filling their argument, while the span and
   * state branches return a new value. If the argument has the wrong runtime type, the opening
   * cast throws ClassCastException before anything is changed. A null argument also throws, except
   * in the two nullable-state branches.
   */
  override fun invoke(it: Any?): Any? {
    // This single Unit value is the shared return for every branch that only has side effects.
    val unit = Unit
    when (classId) {
      0 -> {
        // Registers the base network definitions: web view and infix user-agent providers, the
        // user-agent and header providers, two URL-scheme handlers, the default header
        // interceptor, TokenSafe and motion options. Only the definitions are recorded here. No
        // instance is built until Koin resolves or eagerly creates one.
        val module = it as Module
        // The integer and byte given to BaseKoinModuleContributorLambda1 select the creation block
        // that Koin calls each time this definition produces an instance.
        val lambda1 = BaseKoinModuleContributorLambda1(
          0,
          0.toByte()
        )
        val kind = Kind.Factory
        val list = emptyList<KClass<*>>()
        val orCreateKotlinClass = WebViewDefaultUserAgentProvider::class
        // Every definition in this class uses the root scope qualifier, so it lives in the root
        // scope and can be resolved from the global Koin container, not only from a child scope.
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        // The null argument means there is no qualifier, and the empty list means there are no
        // secondary types yet. The index key is therefore the class together with the root scope,
        // and a second unqualified definition of the same class in the same scope would land on
        // the same key.
        val definition = BeanDefinition(rootScopeQualifier, orCreateKotlinClass,
            null, lambda1, kind, list)
        // A factory definition builds a new instance on every resolve and keeps no reference to
        // it. Indexing under the primary type is what makes it reachable by its class.
        module.indexPrimaryType(FactoryInstanceFactory(definition))

        val lambda2 = BaseKoinModuleContributorLambda1(17, 0.toByte())
        val kind1 = Kind.Factory
        val list1 = emptyList<KClass<*>>()
        val orCreateKotlinClass1 = UserAgentInfixProvider::class
        val rootScopeQualifier1 = ScopeRegistry.rootScopeQualifier
        val definition1 = BeanDefinition(rootScopeQualifier1, orCreateKotlinClass1,
            null, lambda2, kind1, list1)
        module.indexPrimaryType(FactoryInstanceFactory(definition1))

        val lambda3 = BaseKoinModuleContributorLambda1(18, 0.toByte())
        val kind2 = Kind.Factory
        val list2 = emptyList<KClass<*>>()
        val orCreateKotlinClass2 = UserAgentProvider::class
        val rootScopeQualifier2 = ScopeRegistry.rootScopeQualifier
        val definition2 = BeanDefinition(rootScopeQualifier2, orCreateKotlinClass2,
            null, lambda3, kind2, list2)
        module.indexPrimaryType(FactoryInstanceFactory(definition2))

        val lambda4 = BaseKoinModuleContributorLambda1(19, 0.toByte())
        val kind3 = Kind.Factory
        val list3 = emptyList<KClass<*>>()
        val orCreateKotlinClass3 = NetworkHeaderProvider::class
        val rootScopeQualifier3 = ScopeRegistry.rootScopeQualifier
        val definition3 = BeanDefinition(rootScopeQualifier3, orCreateKotlinClass3,
            null, lambda4, kind3, list3)
        module.indexPrimaryType(FactoryInstanceFactory(definition3))

        val lambda5 = BaseKoinModuleContributorLambda1(20, 0.toByte())
        val kind4 = Kind.Factory
        val list4 = emptyList<KClass<*>>()
        val orCreateKotlinClass4 = DefaultBlossomUserAgentContributor::class
        val rootScopeQualifier4 = ScopeRegistry.rootScopeQualifier
        val definition4 = BeanDefinition(rootScopeQualifier4, orCreateKotlinClass4,
            null, lambda5, kind4, list4)
        // The instance factory returned here is kept because the bind on the next line needs it as
        // a handle to add a second type to the same definition.
        val factory1 = AppModuleOutline.registerFactory(definition4, module)
        // bind adds BlossomUserAgentProvider.Contributor as a secondary type and indexes it in the
        // module. A lookup of all contributors of that type then includes this definition, while a
        // lookup by DefaultBlossomUserAgentContributor still works.
        KoinDefinition(module, factory1).bind(BlossomUserAgentProvider.Contributor::class)

        val lambda6 = BaseKoinModuleContributorLambda1(21, 0.toByte())
        val kind5 = Kind.Singleton
        val list5 = emptyList<KClass<*>>()
        val orCreateKotlinClass5 = HandleSmsUrlScheme::class
        val rootScopeQualifier5 = ScopeRegistry.rootScopeQualifier
        val definition5 = BeanDefinition(rootScopeQualifier5, orCreateKotlinClass5,
            null, lambda6, kind5, list5)
        // A singleton definition creates one instance the first time it is resolved and returns
        // that same instance afterwards.
        val factory2 = AppModuleOutline.registerSingle(definition5, module)
        // The module's created-at-start flag is read once here and reused for every later
        // singleton in this branch. Factories are never added to the eager list, because they keep
        // no instance to create ahead of time.
        val createdAtStart = module._createdAtStart
        if (createdAtStart) {
          // When the flag is set, this singleton is built as soon as Koin starts instead of
          // waiting for its first resolve. Any failure in its creation block then surfaces at
          // startup.
          module.eagerInstances.add(factory2)
        }
        // The SMS handler here and the tel handler below are both bound to UrlHandler. A getAll of
        // UrlHandler therefore returns both, together with the assortment and bra fitting guide
        // handlers registered by codes 6 and 19.
        KoinDefinition(module, factory2).bind(UrlHandler::class)

        val lambda7 = BaseKoinModuleContributorLambda1(22, 0.toByte())
        val kind6 = Kind.Singleton
        val list6 = emptyList<KClass<*>>()
        val orCreateKotlinClass6 = HandleTelUrlScheme::class
        val rootScopeQualifier6 = ScopeRegistry.rootScopeQualifier
        val definition6 = BeanDefinition(rootScopeQualifier6, orCreateKotlinClass6,
            null, lambda7, kind6, list6)
        val factory3 = AppModuleOutline.registerSingle(definition6, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory3)
        }
        KoinDefinition(module, factory3).bind(UrlHandler::class)

        val lambda8 = BaseKoinModuleContributorLambda1(23, 0.toByte())
        val kind7 = Kind.Singleton
        val list7 = emptyList<KClass<*>>()
        val orCreateKotlinClass7 = DefaultHeadersInterceptorContributor::class
        val rootScopeQualifier7 = ScopeRegistry.rootScopeQualifier
        val definition7 = BeanDefinition(rootScopeQualifier7, orCreateKotlinClass7,
            null, lambda8, kind7, list7)
        val factory4 = AppModuleOutline.registerSingle(definition7, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory4)
        }
        // Binding to NetworkInterceptorContributor puts the default header interceptor into the
        // same collection as the assortment header contributor and the bra fitting guide
        // interceptor registered by the other module branches.
        KoinDefinition(module, factory4).bind(NetworkInterceptorContributor::class)

        val lambda9 = BaseKoinModuleContributorLambda1(24, 0.toByte())
        val kind8 = Kind.Singleton
        val list8 = emptyList<KClass<*>>()
        val orCreateKotlinClass8 = TokenSafe::class
        val rootScopeQualifier8 = ScopeRegistry.rootScopeQualifier
        val definition8 = BeanDefinition(rootScopeQualifier8, orCreateKotlinClass8,
            null, lambda9, kind8, list8)
        // TokenSafe has no bind, so it is reachable only by its own class.
        val factory5 = AppModuleOutline.registerSingle(definition8, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory5)
        }

        val lambda10 = BaseKoinModuleContributorLambda1(16, 0.toByte())
        val kind9 = Kind.Singleton
        val list9 = emptyList<KClass<*>>()
        val orCreateKotlinClass9 = MotionOptionsLocalDataSource::class
        val rootScopeQualifier9 = ScopeRegistry.rootScopeQualifier
        val definition9 = BeanDefinition(rootScopeQualifier9, orCreateKotlinClass9,
            null, lambda10, kind9, list9)
        // MotionOptionsLocalDataSource is also unbound, and like TokenSafe it is only made eager
        // when the module asks for it.
        val factory6 = AppModuleOutline.registerSingle(definition9, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory6)
        }

        return unit
      }
      1 -> {
        // A traversal group makes accessibility services finish reading this node's descendants
        // before moving on to its siblings.
        it as SemanticsConfiguration
        it.isTraversalGroup = true
        return unit
      }
      // Codes 2, 3 and 4 do exactly the same thing: each sets a content description on the node.
      // In Compose an explicitly set description replaces the text a screen reader would otherwise
      // read for the node.
      2 -> {
        it as SemanticsConfiguration
        it.contentDescription = ""
        return unit
      }
      3 -> {
        it as SemanticsConfiguration
        it.contentDescription = ""
        return unit
      }
      4 -> {
        it as SemanticsConfiguration
        it.contentDescription = ""
        return unit
      }
      5 -> {
        it as SemanticsConfiguration
        // heading() marks the node as a heading, so screen readers can jump between headings.
        it.heading()
        return unit
      }
      6 -> {
        // Registers the assortment feature: the post-processor, entry converter, two stores,
        // remote data source, header contributor, nav graph, view model, URL handler, three
        // contributors, repository and two banner processors.
        val module = it as Module
        val lambda1 = BaseKoinModuleContributorLambda1(
          6,
          0.toByte()
        )
        val kind = Kind.Factory
        val list = emptyList<KClass<*>>()
        val orCreateKotlinClass = AssortmentPostProcessor::class
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        val definition = BeanDefinition(rootScopeQualifier, orCreateKotlinClass,
            null, lambda1, kind, list)
        module.indexPrimaryType(FactoryInstanceFactory(definition))

        val lambda2 = BaseKoinModuleContributorLambda1(12, 0.toByte())
        val kind1 = Kind.Factory
        val list1 = emptyList<KClass<*>>()
        val orCreateKotlinClass1 = ApiAssortmentEntryToUiEntryConverter::class
        val rootScopeQualifier1 = ScopeRegistry.rootScopeQualifier
        val definition1 = BeanDefinition(rootScopeQualifier1, orCreateKotlinClass1,
            null, lambda2, kind1, list1)
        module.indexPrimaryType(FactoryInstanceFactory(definition1))

        // Both stores below are registered under the DataStore class. Their string qualifiers are
        // the only part of the index key that keeps them apart, so a request must name the
        // matching qualifier to get the right store.
        val qualifier = StringQualifier("assortment_last_selected_item")
        val lambda3 = BaseKoinModuleContributorLambda1(13, 0.toByte())
        val kind2 = Kind.Singleton
        val list2 = emptyList<KClass<*>>()
        val orCreateKotlinClass2 = DataStore::class
        val rootScopeQualifier2 = ScopeRegistry.rootScopeQualifier
        val definition2 = BeanDefinition(rootScopeQualifier2, orCreateKotlinClass2,
            qualifier, lambda3, kind2, list2)
        val factory1 = AppModuleOutline.registerSingle(definition2, module)
        // This branch keeps its own copy of the created-at-start flag and applies it to every
        // singleton that follows.
        val createdAtStart = module._createdAtStart
        if (createdAtStart) {
          module.eagerInstances.add(factory1)
        }

        val qualifier1 = StringQualifier("assortment_entry_storage")
        val lambda4 = BaseKoinModuleContributorLambda1(14, 0.toByte())
        val kind3 = Kind.Singleton
        val list3 = emptyList<KClass<*>>()
        val orCreateKotlinClass3 = DataStore::class
        val rootScopeQualifier3 = ScopeRegistry.rootScopeQualifier
        val definition3 = BeanDefinition(rootScopeQualifier3, orCreateKotlinClass3,
            qualifier1, lambda4, kind3, list3)
        val factory2 = AppModuleOutline.registerSingle(definition3, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory2)
        }

        // The remote data source gets its creation block from DetectiveLambda0 with code 29, not
        // from this class's companion BaseKoinModuleContributorLambda1.
        val lambda5 = DetectiveLambda0(29)
        val kind4 = Kind.Singleton
        val list4 = emptyList<KClass<*>>()
        val orCreateKotlinClass4 = AssortmentRemoteDataSource::class
        val rootScopeQualifier4 = ScopeRegistry.rootScopeQualifier
        val definition4 = BeanDefinition(rootScopeQualifier4, orCreateKotlinClass4,
            null, lambda5, kind4, list4)
        val factory3 = AppModuleOutline.registerSingle(definition4, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory3)
        }

        val lambda6 = BaseKoinModuleContributorLambda1(1, 0.toByte())
        val kind5 = Kind.Singleton
        val list5 = emptyList<KClass<*>>()
        val orCreateKotlinClass5 = AssortmentNavigationHeaderContributor::class
        val rootScopeQualifier5 = ScopeRegistry.rootScopeQualifier
        val definition5 = BeanDefinition(rootScopeQualifier5, orCreateKotlinClass5,
            null, lambda6, kind5, list5)
        val factory4 = AppModuleOutline.registerSingle(definition5, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory4)
        }
        // The header contributor is a singleton bound to NetworkInterceptorContributor, so the
        // same instance is returned both by its own class and within the interceptor collection.
        KoinDefinition(module, factory4).bind(NetworkInterceptorContributor::class)

        val lambda7 = BaseKoinModuleContributorLambda1(2, 0.toByte())
        val kind6 = Kind.Factory
        val list6 = emptyList<KClass<*>>()
        val orCreateKotlinClass6 = AssortmentNavGraphContributor::class
        val rootScopeQualifier6 = ScopeRegistry.rootScopeQualifier
        val definition6 = BeanDefinition(rootScopeQualifier6, orCreateKotlinClass6,
            null, lambda7, kind6, list6)
        // The assortment nav graph contributor is a factory, so each collection of
        // NavGraphContributor builds a fresh one. The bra fitting guide nav graph in code 19 is a
        // singleton instead.
        val factory5 = AppModuleOutline.registerFactory(definition6, module)
        KoinDefinition(module, factory5).bind(NavGraphContributor::class)

        val lambda8 = BaseKoinModuleContributorLambda1(3, 0.toByte())
        val kind7 = Kind.Factory
        val list7 = emptyList<KClass<*>>()
        val orCreateKotlinClass7 = AssortmentViewModel::class
        val rootScopeQualifier7 = ScopeRegistry.rootScopeQualifier
        val definition7 = BeanDefinition(rootScopeQualifier7, orCreateKotlinClass7,
            null, lambda8, kind7, list7)
        // The view model is a plain factory with no bind, so every resolve builds a new view
        // model.
        module.indexPrimaryType(FactoryInstanceFactory(definition7))

        val lambda9 = BaseKoinModuleContributorLambda1(4, 0.toByte())
        val kind8 = Kind.Factory
        val list8 = emptyList<KClass<*>>()
        val orCreateKotlinClass8 = AssortmentUrlHandler::class
        val rootScopeQualifier8 = ScopeRegistry.rootScopeQualifier
        val definition8 = BeanDefinition(rootScopeQualifier8, orCreateKotlinClass8,
            null, lambda9, kind8, list8)
        val factory6 = AppModuleOutline.registerFactory(definition8, module)
        KoinDefinition(module, factory6).bind(UrlHandler::class)

        val lambda10 = BaseKoinModuleContributorLambda1(5, 0.toByte())
        val kind9 = Kind.Singleton
        val list9 = emptyList<KClass<*>>()
        val orCreateKotlinClass9 = RemoteAssortmentContributor::class
        val rootScopeQualifier9 = ScopeRegistry.rootScopeQualifier
        val definition9 = BeanDefinition(rootScopeQualifier9, orCreateKotlinClass9,
            null, lambda10, kind9, list9)
        val factory7 = AppModuleOutline.registerSingle(definition9, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory7)
        }
        // Remote, top and bottom configuration contributors are all bound to
        // AssortmentContributor. A getAll of that type yields all three singletons.
        KoinDefinition(module, factory7).bind(AssortmentContributor::class)

        val lambda11 = BaseKoinModuleContributorLambda1(7, 0.toByte())
        val kind10 = Kind.Singleton
        val list10 = emptyList<KClass<*>>()
        val orCreateKotlinClass10 = TopConfigurationAssortmentContributor::class
        val rootScopeQualifier10 = ScopeRegistry.rootScopeQualifier
        val definition10 = BeanDefinition(rootScopeQualifier10, orCreateKotlinClass10,
            null, lambda11, kind10, list10)
        val factory8 = AppModuleOutline.registerSingle(definition10, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory8)
        }
        KoinDefinition(module, factory8).bind(AssortmentContributor::class)

        val lambda12 = BaseKoinModuleContributorLambda1(8, 0.toByte())
        val kind11 = Kind.Singleton
        val list11 = emptyList<KClass<*>>()
        val orCreateKotlinClass11 = BottomConfigurationAssortmentContributor::class
        val rootScopeQualifier11 = ScopeRegistry.rootScopeQualifier
        val definition11 = BeanDefinition(rootScopeQualifier11,
            orCreateKotlinClass11, null, lambda12, kind11, list11)
        val factory9 = AppModuleOutline.registerSingle(definition11, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory9)
        }
        KoinDefinition(module, factory9).bind(AssortmentContributor::class)

        val lambda13 = BaseKoinModuleContributorLambda1(9, 0.toByte())
        val kind12 = Kind.Singleton
        val list12 = emptyList<KClass<*>>()
        val orCreateKotlinClass12 = AssortmentRepository::class
        val rootScopeQualifier12 = ScopeRegistry.rootScopeQualifier
        val definition12 = BeanDefinition(rootScopeQualifier12, orCreateKotlinClass12,
            null, lambda13, kind12, list12)
        val factory10 = AppModuleOutline.registerSingle(definition12, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory10)
        }

        val lambda14 = BaseKoinModuleContributorLambda1(10, 0.toByte())
        val kind13 = Kind.Singleton
        val list13 = emptyList<KClass<*>>()
        val orCreateKotlinClass13 = FilterAllBannerPostProcessor::class
        val rootScopeQualifier13 = ScopeRegistry.rootScopeQualifier
        val definition13 = BeanDefinition(rootScopeQualifier13, orCreateKotlinClass13,
            null, lambda14, kind13, list13)
        val factory11 = AppModuleOutline.registerSingle(definition13, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory11)
        }
        // Both banner filters are bound to AssortmentPostProcessor.Processor. They are separate
        // from the AssortmentPostProcessor factory registered at the top of this branch.
        KoinDefinition(module, factory11).bind(AssortmentPostProcessor.Processor::class)

        val lambda15 = BaseKoinModuleContributorLambda1(11, 0.toByte())
        val kind14 = Kind.Singleton
        val list14 = emptyList<KClass<*>>()
        val orCreateKotlinClass14 = FilterUnresolvedBannerPostProcessor::class
        val rootScopeQualifier14 = ScopeRegistry.rootScopeQualifier
        val definition14 = BeanDefinition(rootScopeQualifier14, orCreateKotlinClass14,
            null, lambda15, kind14, list14)
        val factory12 = AppModuleOutline.registerSingle(definition14, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory12)
        }
        KoinDefinition(module, factory12).bind(AssortmentPostProcessor.Processor::class)

        return unit
      }
      7 -> {
        // Code 7 behaves the same as code 1 and code 20: it only marks the node as a traversal
        // group.
        it as SemanticsConfiguration
        it.isTraversalGroup = true
        return unit
      }
      8 -> {
        // The previous UI state is cast and then ignored, so any current state, including Loading,
        // is replaced by Error. That makes the branch usable as an update function that forces the
        // error state.
        it as AssortmentContract.AssortmentUiState
        return AssortmentContract.AssortmentUiState.Error
      }
      9 -> {
        it as AssortmentContract.AssortmentUiState
        // As with code 8, the incoming state is ignored and the result is always Loading.
        return AssortmentContract.AssortmentUiState.Loading
      }
      10 -> {
        // Codes 10, 11, 12, 15, 16 and 17 all return a span of 2. The item takes two cells of its
        // grid line: the whole row in a two-column grid, or half the row in a four-column grid.
        it as LazyGridItemSpanScopeImpl
        return GridItemSpan(2)
      }
      11 -> {
        it as LazyGridItemSpanScopeImpl
        return GridItemSpan(2)
      }
      12 -> {
        it as LazyGridItemSpanScopeImpl
        return GridItemSpan(2)
      }
      13 -> {
        it as SemanticsConfiguration
        // The node and its subtree are hidden from accessibility services, while still being drawn
        // and still taking input.
        it.hideFromAccessibility()
        return unit
      }
      14 -> {
        it as FocusProperties
        // With canFocus set to false the element is skipped by focus traversal and cannot take
        // focus when requested.
        it.canFocus = false
        return unit
      }
      15 -> {
        it as LazyGridItemSpanScopeImpl
        return GridItemSpan(2)
      }
      16 -> {
        it as LazyGridItemSpanScopeImpl
        return GridItemSpan(2)
      }
      17 -> {
        it as LazyGridItemSpanScopeImpl
        return GridItemSpan(2)
      }
      18 -> {
        it as SemanticsConfiguration
        // Code 18 marks a heading, the same as codes 5 and 27.
        it.heading()
        return unit
      }
      19 -> {
        // Registers the bra fitting guide feature: view model, URL handler, holder data source,
        // config update, repository, network data source, request interceptor and nav graph.
        val module = it as Module
        val lambda1 = BaseKoinModuleContributorLambda1(
          25,
          0.toByte()
        )
        val kind = Kind.Factory
        val list = emptyList<KClass<*>>()
        val orCreateKotlinClass = BraFittingGuideViewModel::class
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        val definition = BeanDefinition(rootScopeQualifier, orCreateKotlinClass,
            null, lambda1, kind, list)
        module.indexPrimaryType(FactoryInstanceFactory(definition))

        val lambda2 = BaseKoinModuleContributorLambda1(26, 0.toByte())
        val kind1 = Kind.Singleton
        val list1 = emptyList<KClass<*>>()
        val orCreateKotlinClass1 = HandleOpenBraFittingGuide::class
        val rootScopeQualifier1 = ScopeRegistry.rootScopeQualifier
        val definition1 = BeanDefinition(rootScopeQualifier1, orCreateKotlinClass1,
            null, lambda2, kind1, list1)
        val factory1 = AppModuleOutline.registerSingle(definition1, module)
        // This flag is read once again, now for this branch's singletons.
        val createdAtStart = module._createdAtStart
        if (createdAtStart) {
          module.eagerInstances.add(factory1)
        }
        KoinDefinition(module, factory1).bind(UrlHandler::class)

        val lambda3 = BaseKoinModuleContributorLambda1(27, 0.toByte())
        val kind2 = Kind.Singleton
        val list2 = emptyList<KClass<*>>()
        val orCreateKotlinClass2 = BfgHolderLocalDataSource::class
        val rootScopeQualifier2 = ScopeRegistry.rootScopeQualifier
        val definition2 = BeanDefinition(rootScopeQualifier2, orCreateKotlinClass2,
            null, lambda3, kind2, list2)
        val factory2 = AppModuleOutline.registerSingle(definition2, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory2)
        }

        val lambda4 = BaseKoinModuleContributorLambda1(28, 0.toByte())
        val kind3 = Kind.Factory
        val list3 = emptyList<KClass<*>>()
        val orCreateKotlinClass3 = BraFittingGuideConfigUpdate::class
        val rootScopeQualifier3 = ScopeRegistry.rootScopeQualifier
        val definition3 = BeanDefinition(rootScopeQualifier3, orCreateKotlinClass3,
            null, lambda4, kind3, list3)
        // The config update is a factory bound to PostCreate, so every collection of PostCreate
        // definitions builds a new config update instance.
        val factory3 = AppModuleOutline.registerFactory(definition3, module)
        KoinDefinition(module, factory3).bind(PostCreate::class)

        val lambda5 = BaseKoinModuleContributorLambda1(29, 0.toByte())
        val kind4 = Kind.Singleton
        val list4 = emptyList<KClass<*>>()
        val orCreateKotlinClass4 = BraFittingGuideRepository::class
        val rootScopeQualifier4 = ScopeRegistry.rootScopeQualifier
        val definition4 = BeanDefinition(rootScopeQualifier4, orCreateKotlinClass4,
            null, lambda5, kind4, list4)
        val factory4 = AppModuleOutline.registerSingle(definition4, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory4)
        }

        // Codes 1, 2 and 3 of DealsKoinModuleContributorLambda1 supply the creation blocks for the
        // network data source, the request interceptor and the nav graph contributor.
        val lambda6 = DealsKoinModuleContributorLambda1(1)
        val kind5 = Kind.Singleton
        val list5 = emptyList<KClass<*>>()
        val orCreateKotlinClass5 = BraFittingGuideNetworkDataSource::class
        val rootScopeQualifier5 = ScopeRegistry.rootScopeQualifier
        val definition5 = BeanDefinition(rootScopeQualifier5, orCreateKotlinClass5,
            null, lambda6, kind5, list5)
        val factory5 = AppModuleOutline.registerSingle(definition5, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory5)
        }

        val lambda7 = DealsKoinModuleContributorLambda1(2)
        val kind6 = Kind.Singleton
        val list6 = emptyList<KClass<*>>()
        val orCreateKotlinClass6 = BraFittingGuideRequestInterceptor::class
        val rootScopeQualifier6 = ScopeRegistry.rootScopeQualifier
        val definition6 = BeanDefinition(rootScopeQualifier6, orCreateKotlinClass6,
            null, lambda7, kind6, list6)
        val factory6 = AppModuleOutline.registerSingle(definition6, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory6)
        }
        // The request interceptor joins the NetworkInterceptorContributor collection alongside the
        // default header interceptor and the assortment header contributor.
        KoinDefinition(module, factory6).bind(NetworkInterceptorContributor::class)

        val lambda8 = DealsKoinModuleContributorLambda1(3)
        val kind7 = Kind.Singleton
        val list7 = emptyList<KClass<*>>()
        val orCreateKotlinClass7 = BraFittingGuideNavGraphContributor::class
        val rootScopeQualifier7 = ScopeRegistry.rootScopeQualifier
        val definition7 = BeanDefinition(rootScopeQualifier7, orCreateKotlinClass7,
            null, lambda8, kind7, list7)
        val factory7 = AppModuleOutline.registerSingle(definition7, module)
        if (createdAtStart) {
          module.eagerInstances.add(factory7)
        }
        // This nav graph contributor is a singleton bound to NavGraphContributor, so repeated
        // collections return the same instance.
        KoinDefinition(module, factory7).bind(NavGraphContributor::class)

        return unit
      }
      20 -> {
        it as SemanticsConfiguration
        it.isTraversalGroup = true
        return unit
      }
      21 -> {
        // The cast accepts null, so this branch runs even before any state exists, and it always
        // returns Loading. Code 22 behaves the same.
        it as BraFittingGuideContract.State?
        return BraFittingGuideContract.State.Loading
      }
      22 -> {
        it as BraFittingGuideContract.State?
        return BraFittingGuideContract.State.Loading
      }
      23 -> {
        it as SemanticsConfiguration
        it.hideFromAccessibility()
        return unit
      }
      24 -> {
        it as SemanticsConfiguration
        it.hideFromAccessibility()
        return unit
      }
      25 -> {
        // The node gets a content description and is also hidden from accessibility. Being hidden
        // means services do not report it, even though a description is set.
        it as SemanticsConfiguration
        it.contentDescription = ""
        it.hideFromAccessibility()
        return unit
      }
      26 -> {
        it as SemanticsConfiguration
        it.isTraversalGroup = true
        // Inside the same traversal group, a traversal index of -1 is below the default of 0, so
        // accessibility services visit this node before siblings that keep the default.
        it.traversalIndex = -1f
        return unit
      }
      27 -> {
        it as SemanticsConfiguration
        it.heading()
        return unit
      }
      28 -> {
        it as SemanticsConfiguration
        return unit
      }
      else -> {
        // The else branch handles every code not listed above, including 29 and higher and any
        // negative code. It sets a pane title, which lets accessibility services announce the node
        // as a pane.
        it as SemanticsConfiguration
        it.paneTitle = ""
        return unit
      }
    }
  }
}
