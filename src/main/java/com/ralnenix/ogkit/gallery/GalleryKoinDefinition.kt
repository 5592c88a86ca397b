/*
 * Builds the objects for a set of Koin definitions from a single Function2 whose classId picks
 * what invoke constructs. p1 is the resolving Koin Scope and p2 is the definition's parameters,
 * except for classId 0, which takes a PagerState. Most branches resolve their collaborators from
 * the scope. For each feature configuration they need, they build a flow that merges the value
 * stored under that configuration's own identifier with the values stored under its alternative
 * identifiers, and fall back to a freshly constructed default. Handlers and controllers receive
 * this flow as an eagerly started StateFlow. The repositories and view models of classIds 4, 10
 * and 15 receive it as a cold flow. Every call builds new flows and new instances, so branches
 * never share a merged flow.
 */
package com.ralnenix.ogkit.gallery

import android.content.Context

import androidx.datastore.core.AtomicInt

import com.ralnenix.ogkit.base.koin.getCoroutineScope

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.ogkit.airship.AirshipProvider
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.ExternalAppSchemeProvider
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.bottomNavigation.BottomNavigationFeatureConfig
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationControllerImpl
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationUrlHandler
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInvalidatorImpl
import com.ralnenix.ogkit.checkout.CheckoutNavGraphContributor
import com.ralnenix.ogkit.download.DownloadFeatureConfig
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.download.ui.DownloadNavGraphContributor
import com.ralnenix.ogkit.download.ui.DownloadUrlHandler
import com.ralnenix.ogkit.download.ui.DownloadViewModel
import com.ralnenix.ogkit.gallery.elements.GalleryElementCatalogContributor
import com.ralnenix.ogkit.inbox.InboxFeatureConfig
import com.ralnenix.ogkit.inbox.data.AirshipInboxDataSource
import com.ralnenix.ogkit.inbox.data.InboxRepository
import com.ralnenix.ogkit.inbox.ui.InboxElementCatalogContributor
import com.ralnenix.ogkit.inbox.ui.InboxMessageRoute
import com.ralnenix.ogkit.inbox.ui.InboxMessageViewModel
import com.ralnenix.ogkit.inbox.ui.InboxNavGraphContributor
import com.ralnenix.ogkit.inbox.ui.InboxNavigator
import com.ralnenix.ogkit.inbox.ui.InboxNavigatorImpl
import com.ralnenix.ogkit.inbox.ui.InboxOverviewViewModel
import com.ralnenix.ogkit.inbox.ui.InboxUrlHandler
import com.ralnenix.ogkit.inbox.ui.InboxUrls
import com.ralnenix.ogkit.navigation.ARUrlHandler
import com.ralnenix.ogkit.navigation.DeeplinkListener
import com.ralnenix.ogkit.navigation.DeeplinkListenerImpl
import com.ralnenix.ogkit.navigation.DefaultCustomTabUrlHandler
import com.ralnenix.ogkit.navigation.ExternalBrowserFeatureConfiguration
import com.ralnenix.ogkit.navigation.ExternalDefaultAppSchemeUrlHandler
import com.ralnenix.ogkit.navigation.ExternalWebUrlHandler
import com.ralnenix.ogkit.navigation.InAppBrowserFeatureConfiguration
import com.ralnenix.ogkit.navigation.NavigationViewModel
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.NavigatorImpl
import com.ralnenix.ogkit.navigation.TabInvalidator
import com.ralnenix.ogkit.navigation.TenantChangeUrlHandler
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer

import org.koin.core.error.NoParameterFoundException

import java.util.ArrayList
import java.util.HashSet

import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.`Scope$$ExternalSyntheticLambda0`
import org.koin.ext.getFullName

/**
 * Koin definitions selected by [classId]. Configuration flows combine the configuration stored under
 * the feature's identifier with those stored under its [AlternativeFeatureId]s.
 */
class GalleryKoinDefinition(val classId: Int) : Function2<Any, Any, Any?> {
  /**
   * Dispatches on classId. Casting p1 to Scope, or p2 to ParametersHolder or PagerState, throws
   * ClassCastException if the caller passes another type. Any classId outside 0 to 28, including a
   * negative one, falls into the else branch and yields an ExternalWebUrlHandler.
   */
  override fun invoke(p1: Any, p2: Any): Any? = when (classId) {
    0 -> {
      val state = p2 as PagerState
      // Reads intValue once, so the map holds the page at call time and does not follow later page
      // changes; an indexState holding 3 gives a map with "page" mapped to 3.
      val page = state.indexState.intValue
      mapOf("page" to page)
    }
    // Contributors without dependencies are constructed directly: p1 and p2 are ignored and no
    // scope lookup can fail.
    1 -> CheckoutNavGraphContributor()
    2 -> DownloadNavGraphContributor()
    3 -> {
      val scope = p1 as Scope
      val repository = scope.get<ConfigurationRepository>()
      // createInstance needs a constructor without required parameters and throws otherwise. The
      // same instance supplies the identifier to look up and the default that replaces an absent
      // configuration.
      val configuration = DownloadFeatureConfig::class.createInstance()
      // Reads the repeatable AlternativeFeatureId annotations from the runtime class; a class
      // without them gives an empty array and takes the single-flow path below.
      val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      // The merge treats a null value as "nothing stored here", so a null is replaced by a later
      // source or, at the end, by the default.
      val mainConfigFlow = repository.getOrNull(configuration.identifier, DownloadFeatureConfig.serializer())
      val configFlow = if (alternativeIds.size == 0) {
        // With no alternatives, a null from the main flow maps straight to the default instance,
        // so downstream never sees null from this flow.
        mainConfigFlow.map { it ?: configuration }
      } else {
        // Alternative flows keep the annotation order, and that order is the fallback priority
        // after the main identifier.
        val alternativeFlows = ArrayList<Flow<DownloadFeatureConfig?>>(alternativeIds.size)
        for (alternativeId in alternativeIds) {
          alternativeFlows.add(repository.getOrNull(alternativeId.identifier, DownloadFeatureConfig.serializer()))
        }
        val iterator = (listOf(mainConfigFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        // The reduction starts from the main flow, so a configuration stored under the feature's
        // own identifier always wins over the alternatives.
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          // Each combine keeps the left value unless it is null. With main null, first alternative
          // A and second alternative B, the chain yields A; with all three null it yields null,
          // which becomes the default. combine emits only after both sides have emitted once, and
          // re-emits when either side changes.
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: configuration }
      }
      // SharingStarted.Eagerly starts collecting at once in that coroutine scope. The StateFlow's
      // value stays null until the merged flow first emits, so DownloadUrlHandler can observe null
      // before any configuration arrives.
      val stateFlow = configFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, null)
      val downloadRepository = scope.get<DownloadRepository>()
      DownloadUrlHandler(stateFlow, downloadRepository)
    }
    4 -> {
      val scope = p1 as Scope
      val sessionRepository = scope.get<SessionRepository>()
      val context = scope.get<Context>()
      val repository = scope.get<ConfigurationRepository>()
      // The classId 3 merge is rebuilt here from scratch, so this repository and the url handler
      // observe separate flow chains over the same stored configuration.
      val configuration = DownloadFeatureConfig::class.createInstance()
      val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val mainConfigFlow = repository.getOrNull(configuration.identifier, DownloadFeatureConfig.serializer())
      val configFlow = if (alternativeIds.size == 0) {
        mainConfigFlow.map { it ?: configuration }
      } else {
        val alternativeFlows = ArrayList<Flow<DownloadFeatureConfig?>>(alternativeIds.size)
        for (alternativeId in alternativeIds) {
          alternativeFlows.add(repository.getOrNull(alternativeId.identifier, DownloadFeatureConfig.serializer()))
        }
        val iterator = (listOf(mainConfigFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: configuration }
      }
      // DownloadRepository gets the cold merged flow rather than a StateFlow, so it has no null
      // initial value, and each collection subscribes to the configuration flows anew.
      DownloadRepository(sessionRepository, context, configFlow)
    }
    5 -> {
      val scope = p1 as Scope
      val parameters = p2 as ParametersHolder
      // Parameters are read by position: two strings at 0 and 1, then a boolean at 2. Callers must
      // pass them in exactly this order and with these types.
      val firstValue = parameters.elementAt<String>(0, String::class)
      val secondValue = parameters.elementAt<String>(1, String::class)
      val flag = parameters.elementAt<Boolean>(2, Boolean::class)
      val repository = scope.get<DownloadRepository>()
      val navigator = scope.get<Navigator>()
      // The three positional values are passed after the repository and the navigator, in the
      // order they were read.
      DownloadViewModel(repository, navigator, firstValue, secondValue, flag)
    }
    6 -> GalleryNavGraphContributor()
    7 -> {
      val scope = p1 as Scope
      val navigator = scope.get<Navigator>()
      AtomicInt(1, navigator)
    }
    8 -> {
      // The catalog contributor gets a new ImageGalleryLambda on every call. No scope lookup
      // happens, so p1 is unused.
      val lambda = ImageGalleryLambda(24)
      GalleryElementCatalogContributor(lambda)
    }
    9 -> {
      val scope = p1 as Scope
      // The provider is resolved before any configuration flow is built, so a missing definition
      // fails this branch before any flow work.
      val provider = scope.get<AirshipProvider>()
      val repository = scope.get<ConfigurationRepository>()
      val configuration = InboxFeatureConfig::class.createInstance()
      val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val mainConfigFlow = repository.getOrNull(configuration.identifier, InboxFeatureConfig.serializer())
      val configFlow = if (alternativeIds.size == 0) {
        mainConfigFlow.map { it ?: configuration }
      } else {
        val alternativeFlows = ArrayList<Flow<InboxFeatureConfig?>>(alternativeIds.size)
        for (alternativeId in alternativeIds) {
          alternativeFlows.add(repository.getOrNull(alternativeId.identifier, InboxFeatureConfig.serializer()))
        }
        val iterator = (listOf(mainConfigFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: configuration }
      }
      // The data source receives the eagerly shared inbox configuration together with a coroutine
      // scope obtained the same way as the one that shares it.
      val stateFlow = configFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, null)
      val coroutineScope = scope.getCoroutineScope()
      AirshipInboxDataSource(provider, stateFlow, coroutineScope)
    }
    10 -> {
      val scope = p1 as Scope
      // InboxRepository resolves AirshipInboxDataSource from the scope, so the classId 9
      // definition must be registered wherever this one is resolved.
      val dataSource = scope.get<AirshipInboxDataSource>()
      val repository = scope.get<ConfigurationRepository>()
      val configuration = InboxFeatureConfig::class.createInstance()
      val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val mainConfigFlow = repository.getOrNull(configuration.identifier, InboxFeatureConfig.serializer())
      val configFlow = if (alternativeIds.size == 0) {
        mainConfigFlow.map { it ?: configuration }
      } else {
        val alternativeFlows = ArrayList<Flow<InboxFeatureConfig?>>(alternativeIds.size)
        for (alternativeId in alternativeIds) {
          alternativeFlows.add(repository.getOrNull(alternativeId.identifier, InboxFeatureConfig.serializer()))
        }
        val iterator = (listOf(mainConfigFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: configuration }
      }
      val coroutineScope = scope.getCoroutineScope()
      // Unlike the data source it wraps, the repository receives the cold merged inbox flow, not a
      // StateFlow.
      InboxRepository(dataSource, configFlow, coroutineScope)
    }
    11 -> InboxNavGraphContributor()
    12 -> InboxUrls()
    13 -> {
      val scope = p1 as Scope
      val navigator = scope.get<Navigator>()
      val urls = scope.get<InboxUrls>()
      // InboxNavigatorImpl wraps the shared Navigator together with the InboxUrls resolved from
      // the scope; classIds 12 and 22 supply these types.
      InboxNavigatorImpl(navigator, urls)
    }
    14 -> {
      val scope = p1 as Scope
      val repository = scope.get<ConfigurationRepository>()
      val configuration = InboxFeatureConfig::class.createInstance()
      val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val mainConfigFlow = repository.getOrNull(configuration.identifier, InboxFeatureConfig.serializer())
      val configFlow = if (alternativeIds.size == 0) {
        mainConfigFlow.map { it ?: configuration }
      } else {
        val alternativeFlows = ArrayList<Flow<InboxFeatureConfig?>>(alternativeIds.size)
        for (alternativeId in alternativeIds) {
          alternativeFlows.add(repository.getOrNull(alternativeId.identifier, InboxFeatureConfig.serializer()))
        }
        val iterator = (listOf(mainConfigFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: configuration }
      }
      // The handler sees null until the merged inbox configuration first emits, because the
      // StateFlow starts with null.
      val stateFlow = configFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, null)
      val urls = scope.get<InboxUrls>()
      val lambda = `Scope$$ExternalSyntheticLambda0`(scope, 2)
      InboxUrlHandler(stateFlow, urls, lambda)
    }
    15 -> {
      val scope = p1 as Scope
      val parameters = p2 as ParametersHolder
      // Only the first positional parameter is read, as a String; any further parameters are
      // ignored.
      val parameter = parameters.elementAt<String>(0, String::class)
      val repository = scope.get<InboxRepository>()
      val inboxNavigator = scope.get<InboxNavigator>()
      val pushOptInRepository = scope.get<PushOptInRepository>()
      val urlMappingRepository = scope.get<ConfigurationRepository>()
      // This view model needs two independent configurations, URL mapping and inbox. Each is
      // merged with its own alternatives and default, and neither falls back on the other.
      val urlMappingConfiguration = UrlMappingFeatureConfig::class.createInstance()
      val urlMappingAlternativeIds =
        urlMappingConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val urlMappingMainFlow =
        urlMappingRepository.getOrNull(urlMappingConfiguration.identifier, UrlMappingFeatureConfig.serializer())
      val urlMappingConfigFlow = if (urlMappingAlternativeIds.size == 0) {
        urlMappingMainFlow.map { it ?: urlMappingConfiguration }
      } else {
        val alternativeFlows = ArrayList<Flow<UrlMappingFeatureConfig?>>(urlMappingAlternativeIds.size)
        for (alternativeId in urlMappingAlternativeIds) {
          alternativeFlows.add(
              urlMappingRepository.getOrNull(alternativeId.identifier, UrlMappingFeatureConfig.serializer())
          )
        }
        val iterator = (listOf(urlMappingMainFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: urlMappingConfiguration }
      }
      // Navigator, TrackingDealer and AccessibilityAnnouncer are resolved between the two merges;
      // any missing one stops construction before the view model is built.
      val navigator = scope.get<Navigator>()
      val dealer = scope.get<TrackingDealer>()
      val inboxRepository = scope.get<ConfigurationRepository>()
      val inboxConfiguration = InboxFeatureConfig::class.createInstance()
      val inboxAlternativeIds = inboxConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val inboxMainFlow = inboxRepository.getOrNull(inboxConfiguration.identifier, InboxFeatureConfig.serializer())
      val inboxConfigFlow = if (inboxAlternativeIds.size == 0) {
        inboxMainFlow.map { it ?: inboxConfiguration }
      } else {
        val alternativeFlows = ArrayList<Flow<InboxFeatureConfig?>>(inboxAlternativeIds.size)
        for (alternativeId in inboxAlternativeIds) {
          alternativeFlows.add(inboxRepository.getOrNull(alternativeId.identifier, InboxFeatureConfig.serializer()))
        }
        val iterator = (listOf(inboxMainFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: inboxConfiguration }
      }
      val announcer = scope.get<AccessibilityAnnouncer>()
      // Both configuration flows are passed cold, so the view model decides when to collect them;
      // the positional parameter comes eighth.
      InboxOverviewViewModel(
          repository,
          inboxNavigator,
          pushOptInRepository,
          urlMappingConfigFlow,
          navigator,
          dealer,
          inboxConfigFlow,
          parameter,
          announcer
      )
    }
    16 -> {
      val scope = p1 as Scope
      val parameters = p2 as ParametersHolder
      // The route is looked up by type, not by position, so its place in the parameters does not
      // matter. If no InboxMessageRoute is present, this throws, and the message names the route's
      // full class name.
      val route = parameters.getOrNull<InboxMessageRoute>(InboxMessageRoute::class)
        ?: throw NoParameterFoundException(
            "No value found for type '" + InboxMessageRoute::class.getFullName() + "'"
        )
      val repository = scope.get<InboxRepository>()
      val navigator = scope.get<Navigator>()
      val dealer = scope.get<TrackingDealer>()
      val announcer = scope.get<AccessibilityAnnouncer>()
      val l10n = scope.get<OGL10n>()
      // Only messageId and deepLink are taken from the route; the remaining arguments come from
      // the scope.
      InboxMessageViewModel(route.messageId, route.deepLink, repository, navigator, dealer, announcer, l10n)
    }
    17 -> {
      val lambda = ImageGalleryLambda(27)
      // Like classId 8, this builds a new ImageGalleryLambda per call, here with 27, and reads
      // nothing from the scope.
      InboxElementCatalogContributor(lambda)
    }
    18 -> ARUrlHandler()
    19 -> {
      val scope = p1 as Scope
      val repository = scope.get<ConfigurationRepository>()
      val configuration = BaseUrlFeatureConfiguration::class.createInstance()
      val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val mainConfigFlow = repository.getOrNull(configuration.identifier, BaseUrlFeatureConfiguration.serializer())
      val configFlow = if (alternativeIds.size == 0) {
        mainConfigFlow.map { it ?: configuration }
      } else {
        val alternativeFlows = ArrayList<Flow<BaseUrlFeatureConfiguration?>>(alternativeIds.size)
        for (alternativeId in alternativeIds) {
          alternativeFlows.add(repository.getOrNull(alternativeId.identifier, BaseUrlFeatureConfiguration.serializer()))
        }
        val iterator = (listOf(mainConfigFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: configuration }
      }
      // The handler receives the eagerly shared base-URL configuration, whose value is null before
      // the first emission, along with the ExternalAppSchemeProvider from the scope.
      val stateFlow = configFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, null)
      val provider = scope.get<ExternalAppSchemeProvider>()
      ExternalDefaultAppSchemeUrlHandler(stateFlow, provider)
    }
    20 -> DefaultCustomTabUrlHandler()
    21 -> {
      val scope = p1 as Scope
      val dealer = scope.get<TrackingDealer>()
      val tabInfoProvider = scope.get<TabInfoProvider>()
      val menuProvider = scope.get<BottomNavigationMenuProvider>()
      val baseUrlRepository = scope.get<ConfigurationRepository>()
      // The controller needs two configurations, base URL and bottom navigation. They are merged
      // separately with their own alternatives and defaults, and each is shared eagerly.
      val baseUrlConfiguration = BaseUrlFeatureConfiguration::class.createInstance()
      val baseUrlAlternativeIds = baseUrlConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val baseUrlMainFlow =
        baseUrlRepository.getOrNull(baseUrlConfiguration.identifier, BaseUrlFeatureConfiguration.serializer())
      val baseUrlConfigFlow = if (baseUrlAlternativeIds.size == 0) {
        baseUrlMainFlow.map { it ?: baseUrlConfiguration }
      } else {
        val alternativeFlows = ArrayList<Flow<BaseUrlFeatureConfiguration?>>(baseUrlAlternativeIds.size)
        for (alternativeId in baseUrlAlternativeIds) {
          alternativeFlows.add(
              baseUrlRepository.getOrNull(alternativeId.identifier, BaseUrlFeatureConfiguration.serializer())
          )
        }
        val iterator = (listOf(baseUrlMainFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: baseUrlConfiguration }
      }
      val baseUrlStateFlow =
        baseUrlConfigFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, null)
      val bottomNavigationRepository = scope.get<ConfigurationRepository>()
      val bottomNavigationConfiguration = BottomNavigationFeatureConfig::class.createInstance()
      val bottomNavigationAlternativeIds =
        bottomNavigationConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val bottomNavigationMainFlow = bottomNavigationRepository.getOrNull(
          bottomNavigationConfiguration.identifier,
          BottomNavigationFeatureConfig.serializer()
      )
      val bottomNavigationConfigFlow = if (bottomNavigationAlternativeIds.size == 0) {
        bottomNavigationMainFlow.map { it ?: bottomNavigationConfiguration }
      } else {
        val alternativeFlows = ArrayList<Flow<BottomNavigationFeatureConfig?>>(bottomNavigationAlternativeIds.size)
        for (alternativeId in bottomNavigationAlternativeIds) {
          alternativeFlows.add(
              bottomNavigationRepository.getOrNull(alternativeId.identifier, BottomNavigationFeatureConfig.serializer())
          )
        }
        val iterator = (listOf(bottomNavigationMainFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: bottomNavigationConfiguration }
      }
      val bottomNavigationStateFlow =
        bottomNavigationConfigFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, null)
      // TabInvalidator is resolved after both StateFlows exist, so a missing invalidator
      // definition leaves their sharing already started in the coroutine scope.
      val invalidator = scope.get<TabInvalidator>()
      // The constructor takes the two StateFlows in this order: base URL first, bottom navigation
      // second. The final coroutine scope is fetched again from the Koin scope.
      BottomNavigationControllerImpl(
          dealer,
          tabInfoProvider,
          menuProvider,
          baseUrlStateFlow,
          bottomNavigationStateFlow,
          invalidator,
          scope.getCoroutineScope()
      )
    }
    22 -> {
      val scope = p1 as Scope
      val baseUrlRepository = scope.get<ConfigurationRepository>()
      val baseUrlConfiguration = BaseUrlFeatureConfiguration::class.createInstance()
      val baseUrlAlternativeIds = baseUrlConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val baseUrlMainFlow =
        baseUrlRepository.getOrNull(baseUrlConfiguration.identifier, BaseUrlFeatureConfiguration.serializer())
      val baseUrlConfigFlow = if (baseUrlAlternativeIds.size == 0) {
        baseUrlMainFlow.map { it ?: baseUrlConfiguration }
      } else {
        val alternativeFlows = ArrayList<Flow<BaseUrlFeatureConfiguration?>>(baseUrlAlternativeIds.size)
        for (alternativeId in baseUrlAlternativeIds) {
          alternativeFlows.add(
              baseUrlRepository.getOrNull(alternativeId.identifier, BaseUrlFeatureConfiguration.serializer())
          )
        }
        val iterator = (listOf(baseUrlMainFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: baseUrlConfiguration }
      }
      val baseUrlStateFlow =
        baseUrlConfigFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, null)
      // The navigator depends on BottomNavigationController from classId 21, and that controller
      // does not resolve a Navigator.
      val controller = scope.get<BottomNavigationController>()
      val tabInfoProvider = scope.get<TabInfoProvider>()
      val bottomNavigationRepository = scope.get<ConfigurationRepository>()
      val bottomNavigationConfiguration = BottomNavigationFeatureConfig::class.createInstance()
      val bottomNavigationAlternativeIds =
        bottomNavigationConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val bottomNavigationMainFlow = bottomNavigationRepository.getOrNull(
          bottomNavigationConfiguration.identifier,
          BottomNavigationFeatureConfig.serializer()
      )
      val bottomNavigationConfigFlow = if (bottomNavigationAlternativeIds.size == 0) {
        bottomNavigationMainFlow.map { it ?: bottomNavigationConfiguration }
      } else {
        val alternativeFlows = ArrayList<Flow<BottomNavigationFeatureConfig?>>(bottomNavigationAlternativeIds.size)
        for (alternativeId in bottomNavigationAlternativeIds) {
          alternativeFlows.add(
              bottomNavigationRepository.getOrNull(alternativeId.identifier, BottomNavigationFeatureConfig.serializer())
          )
        }
        val iterator = (listOf(bottomNavigationMainFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: bottomNavigationConfiguration }
      }
      val bottomNavigationStateFlow =
        bottomNavigationConfigFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, null)
      // getAll collects every UrlHandler registered in the scope, such as the inbox, download,
      // tenant-change and external handlers defined above.
      val urlHandlers = scope.getAll<UrlHandler>()
      // Keeps only the first handler of each class
      val seen = HashSet<KClass<*>>()
      val distinctUrlHandlers = ArrayList<UrlHandler>()
      for (handler in urlHandlers) {
        // HashSet.add returns false for a class already seen, so the handlers [A1, B, A2], with A1
        // and A2 of the same class, become [A1, B]. Order is kept, and a later handler of a class
        // already present is dropped even if configured differently.
        if (seen.add(handler::class)) {
          distinctUrlHandlers.add(handler)
        }
      }
      // The navigator gets the eagerly shared base-URL and bottom-navigation configurations, the
      // controller, the tab info provider and the de-duplicated handler list.
      NavigatorImpl(
          baseUrlStateFlow,
          controller,
          tabInfoProvider,
          bottomNavigationStateFlow,
          distinctUrlHandlers
      )
    }
    23 -> TabInfoProvider()
    24 -> {
      val scope = p1 as Scope
      // TabInvalidatorImpl needs only a coroutine scope, obtained from the Koin scope the same way
      // as elsewhere in this class.
      TabInvalidatorImpl(
          scope.getCoroutineScope()
      )
    }
    25 -> {
      val scope = p1 as Scope
      val repository = scope.get<ConfigurationRepository>()
      val configuration = BottomNavigationFeatureConfig::class.createInstance()
      val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val mainConfigFlow = repository.getOrNull(configuration.identifier, BottomNavigationFeatureConfig.serializer())
      val configFlow = if (alternativeIds.size == 0) {
        mainConfigFlow.map { it ?: configuration }
      } else {
        val alternativeFlows = ArrayList<Flow<BottomNavigationFeatureConfig?>>(alternativeIds.size)
        for (alternativeId in alternativeIds) {
          alternativeFlows.add(
              repository.getOrNull(alternativeId.identifier, BottomNavigationFeatureConfig.serializer())
          )
        }
        val iterator = (listOf(mainConfigFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: configuration }
      }
      // BottomNavigationUrlHandler's configuration starts as null and becomes the merged value, or
      // the default, once every source flow has emitted.
      val stateFlow = configFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, null)
      val tabInfoProvider = scope.get<TabInfoProvider>()
      BottomNavigationUrlHandler(stateFlow, tabInfoProvider)
    }
    26 -> {
      val scope = p1 as Scope
      val navigator = scope.get<Navigator>()
      val sessionRepository = scope.get<SessionRepository>()
      val tenantsProvider = scope.get<AssetsFilesTenantsProvider>()
      val tenantRepository = scope.get<TenantRepository>()
      // The navigator, session, tenant providers and repository are resolved in order before the
      // base-URL merge; the first failing lookup aborts the branch.
      val repository = scope.get<ConfigurationRepository>()
      val configuration = BaseUrlFeatureConfiguration::class.createInstance()
      val alternativeIds = configuration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val mainConfigFlow = repository.getOrNull(configuration.identifier, BaseUrlFeatureConfiguration.serializer())
      val configFlow = if (alternativeIds.size == 0) {
        mainConfigFlow.map { it ?: configuration }
      } else {
        val alternativeFlows = ArrayList<Flow<BaseUrlFeatureConfiguration?>>(alternativeIds.size)
        for (alternativeId in alternativeIds) {
          alternativeFlows.add(repository.getOrNull(alternativeId.identifier, BaseUrlFeatureConfiguration.serializer()))
        }
        val iterator = (listOf(mainConfigFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: configuration }
      }
      // Only the base-URL configuration is shared eagerly here; the view model's other
      // dependencies are plain scope lookups.
      val stateFlow = configFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, null)
      val dealer = scope.get<TrackingDealer>()
      val activityListener = scope.get<ActivityListener>()
      val deeplinkListener = scope.get<DeeplinkListener>()
      // NavigationViewModel takes the DeeplinkListener from the scope, which classId 27 supplies
      // as a new DeeplinkListenerImpl.
      NavigationViewModel(
          navigator,
          sessionRepository,
          tenantsProvider,
          tenantRepository,
          stateFlow,
          dealer,
          activityListener,
          deeplinkListener
      )
    }
    27 -> DeeplinkListenerImpl()
    28 -> {
      val scope = p1 as Scope
      val provider = scope.get<TenantHostAssociationProvider>()
      // TenantChangeUrlHandler depends only on TenantHostAssociationProvider and builds no
      // configuration flows.
      TenantChangeUrlHandler(provider)
    }
    else -> {
      // Reached for every classId not matched above, not only 29, so a wrong classId still builds
      // an ExternalWebUrlHandler instead of failing.
      val scope = p1 as Scope
      val provider = scope.get<TenantHostAssociationProvider>()
      val inAppRepository = scope.get<ConfigurationRepository>()
      // The in-app browser and external browser configurations are merged and shared
      // independently, each with its own alternatives and its own default.
      val inAppConfiguration = InAppBrowserFeatureConfiguration::class.createInstance()
      val inAppAlternativeIds = inAppConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val inAppMainFlow =
        inAppRepository.getOrNull(inAppConfiguration.identifier, InAppBrowserFeatureConfiguration.serializer())
      val inAppConfigFlow = if (inAppAlternativeIds.size == 0) {
        inAppMainFlow.map { it ?: inAppConfiguration }
      } else {
        val alternativeFlows = ArrayList<Flow<InAppBrowserFeatureConfiguration?>>(inAppAlternativeIds.size)
        for (alternativeId in inAppAlternativeIds) {
          alternativeFlows.add(
              inAppRepository.getOrNull(alternativeId.identifier, InAppBrowserFeatureConfiguration.serializer())
          )
        }
        val iterator = (listOf(inAppMainFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: inAppConfiguration }
      }
      val inAppStateFlow =
        inAppConfigFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, null)
      val externalRepository = scope.get<ConfigurationRepository>()
      val externalConfiguration = ExternalBrowserFeatureConfiguration::class.createInstance()
      val externalAlternativeIds =
        externalConfiguration.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
      val externalMainFlow = externalRepository.getOrNull(
          externalConfiguration.identifier,
          ExternalBrowserFeatureConfiguration.serializer()
      )
      val externalConfigFlow = if (externalAlternativeIds.size == 0) {
        externalMainFlow.map { it ?: externalConfiguration }
      } else {
        val alternativeFlows = ArrayList<Flow<ExternalBrowserFeatureConfiguration?>>(externalAlternativeIds.size)
        for (alternativeId in externalAlternativeIds) {
          alternativeFlows.add(
              externalRepository.getOrNull(alternativeId.identifier, ExternalBrowserFeatureConfiguration.serializer())
          )
        }
        val iterator = (listOf(externalMainFlow) + alternativeFlows).iterator()
        if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
        var accumulator = iterator.next()
        while (iterator.hasNext()) {
          accumulator = combine(accumulator, iterator.next()) { first, second -> first ?: second }
        }
        accumulator.map { it ?: externalConfiguration }
      }
      // Both StateFlows hold null until their merged flow first emits, so the handler can start
      // with either configuration still unset.
      val externalStateFlow =
        externalConfigFlow.stateIn(scope.getCoroutineScope(), SharingStarted.Eagerly, null)
      // The provider comes first, then the in-app StateFlow, then the external one, matching the
      // order in which they were built.
      ExternalWebUrlHandler(provider, inAppStateFlow, externalStateFlow)
    }
  }
}
