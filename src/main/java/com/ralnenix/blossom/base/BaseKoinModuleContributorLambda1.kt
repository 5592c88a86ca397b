/*
 * Builds the objects behind a set of dependency-injection definitions. A single Function2 switches
 * on classId, resolves collaborators from the Koin Scope passed as p1, and in one branch also
 * reads injection parameters from p2. Many branches turn a configuration class into a flow: they
 * read its identifier and any AlternativeFeatureId identifiers from ConfigurationRepository, keep
 * the first non-null value and fall back to a default instance, and some then share that flow as
 * an eagerly started StateFlow. Several branches create JSON-backed DataStores through
 * jsonSerializer, whose corruption handlers return the same value the serializer uses as its
 * default. One branch renders a composable instead, taking a Composer as p1.
 */
package com.ralnenix.blossom.base

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.room.AssortmentLoadingScreen
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.assortment.AssortmentFeatureConfiguration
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
import com.ralnenix.blossom.assortment.data.AssortmentItemEntity
import com.ralnenix.blossom.assortment.data.AssortmentRepository
import com.ralnenix.blossom.assortment.data.AssortmentRepositoryImpl
import com.ralnenix.blossom.assortment.data.BottomConfigurationAssortmentContributor
import com.ralnenix.blossom.assortment.data.TopConfigurationAssortmentContributor
import com.ralnenix.blossom.assortment.ui.AssortmentViewModel
import com.ralnenix.blossom.base.accessibility.MotionOptions
import com.ralnenix.blossom.base.accessibility.MotionOptionsLocalDataSource
import com.ralnenix.blossom.base.network.BlossomHeaderProvider
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.blossom.base.network.DefaultBlossomUserAgentContributor
import com.ralnenix.blossom.base.network.DefaultHeadersInterceptorContributor
import com.ralnenix.blossom.base.network.DefaultUserAgentInfixProvider
import com.ralnenix.blossom.base.network.UserAgentInfixProvider
import com.ralnenix.blossom.base.network.WebViewDefaultUserAgentProvider
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.base.tokensafe.TokenSafeImpl
import com.ralnenix.blossom.brafittingguide.HandleOpenBraFittingGuide
import com.ralnenix.blossom.brafittingguide.data.BfgHolderLocalDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideConfigUpdate
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideNetworkDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideRepository
import com.ralnenix.blossom.brafittingguide.data.BraFittingStoreFinderAction
import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideViewModel
import com.ralnenix.blossom.ui.appbar.AppBarActionLocator
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.resilience.CachingRepository
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import java.io.InputStream
import java.io.OutputStream
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin definitions (and one composable) of the base, assortment and bra fitting guide modules,
 * selected by [classId].
 */
class BaseKoinModuleContributorLambda1(val classId: Int) : Function2<Any?, Any?, Any> {

  /**
   * Each classId selects one definition, and the result is typed Any, so callers cast it back to
   * the type they registered. p1 is normally the resolving Scope, except in case 15. Any classId
   * outside 0 to 28, negative values included, falls to the else branch.
   */
  override fun invoke(p1: Any?, p2: Any?): Any = when (classId) {
    // The Context is resolved from the scope and handed to the provider; case 18 later resolves
    // this same provider type as one of its inputs.
    0 -> WebViewDefaultUserAgentProvider((p1 as Scope).resolve(Context::class, null, null) as Context)

    // The bare cast smart-casts p1 to Scope for the rest of the branch, so a non-Scope argument
    // fails here with ClassCastException before anything is built.
    1 -> {
      p1 as Scope
      // with makes a freshly created default configuration the receiver, so identifier and this
      // below refer to that instance; createInstance needs a constructor whose parameters are all
      // optional. stateIn then shares the merged flow eagerly in the scope's coroutine scope, so
      // collection starts at creation and value holds a separate default instance until the
      // repository flows emit.
      val stateFlow = with(AssortmentFeatureConfiguration::class.createInstance()) {
        val repository = p1.resolve(ConfigurationRepository::class, null, null) as ConfigurationRepository
        // getAnnotationsByType also returns repeated AlternativeFeatureId annotations on the
        // class, in declaration order, and an empty array when there are none.
        val alternateIdentifiers = this::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        // Values of this flow may be null; the elvis steps below replace a null result with the
        // receiver's default instance.
        val defaultFlow = repository.getOrNull(identifier, AssortmentFeatureConfiguration.serializer())

        // With no alternatives, the primary flow is used alone and a missing value becomes the
        // default instance.
        if (alternateIdentifiers.isEmpty()) {
          defaultFlow.map { it ?: this }
        } else {
          // The alternative flows keep annotation order, and that order sets precedence: first ?:
          // second keeps the leftmost non-null value, so the primary wins, then the earliest
          // alternative. For values null, null, X the result is X; if all are null, the final map
          // gives the default.
          val alternativeFlows = alternateIdentifiers.map {
            // combine emits only after every input flow has produced at least one value, then
            // again on each change of any of them, so a silent alternative delays the merged
            // result.
            repository.getOrNull(it.identifier, AssortmentFeatureConfiguration.serializer())
          }
          // The primary configuration and its alternatives are merged pairwise.
          (listOf(defaultFlow) + alternativeFlows)
            .reduce { combined, next -> combine(combined, next) { first, second -> first ?: second } }
            .map { it ?: this }
        }.stateIn(
            p1.getCoroutineScope(),
            SharingStarted.Eagerly, AssortmentFeatureConfiguration::class.createInstance()
        )
      }


      // The contributor receives the StateFlow built above, which already holds a usable
      // configuration before the repository emits, together with the TokenSafe resolved from the
      // same scope.
      AssortmentNavigationHeaderContributor(
          configStateFlow = stateFlow,
          tokenSafe = p1.resolve(TokenSafe::class, null, null) as TokenSafe,
      )
    }

    // Built with no dependencies; p1 and p2 are ignored.
    2 -> AssortmentNavGraphContributor()
    // Builds the assortment view model. Unlike the other branches, it also reads p2, so its
    // definition is resolved with injection parameters.
    3 -> {
      p1 as Scope
      // ParametersHolder.getOrNull(String::class) returns null when no String parameter was
      // passed, which makes currentDomain null rather than throwing.
      p2 as ParametersHolder
      // The base-URL configuration follows the same precedence as case 1. Here stateIn is applied
      // to the result of with rather than inside it, which gives the same StateFlow with a fresh
      // default as its initial value.
      val configStateFlow = with(BaseUrlFeatureConfiguration::class.createInstance()) {
        val repository = p1.resolve(ConfigurationRepository::class, null, null) as ConfigurationRepository
        val alternateIdentifiers = this::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val defaultFlow = repository.getOrNull(identifier, BaseUrlFeatureConfiguration.serializer())
        if (alternateIdentifiers.isEmpty()) {
          defaultFlow.map { it ?: this }
        } else {
          val alternativeFlows =
            alternateIdentifiers.map { repository.getOrNull(it.identifier, BaseUrlFeatureConfiguration.serializer()) }
          (listOf(defaultFlow) + alternativeFlows)
            .reduce { combined, next -> combine(combined, next) { first, second -> first ?: second } }
            .map { it ?: this }
        }
      }.stateIn(
          p1.getCoroutineScope(),
          SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance()
      )

      // This is a second, independent StateFlow for the assortment configuration. Every invoke
      // creates new flows and new eager collections instead of reusing those built by other
      // branches.
      val configStateFlow2 = with(AssortmentFeatureConfiguration::class.createInstance()) {
        val repository = p1.resolve(ConfigurationRepository::class, null, null) as ConfigurationRepository
        val alternateIdentifiers = this::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val assortmentFlow = repository.getOrNull(identifier, AssortmentFeatureConfiguration.serializer())
        if (alternateIdentifiers.isEmpty()) {
          assortmentFlow.map { it ?: this }
        } else {
          val alternativeFlows =
            alternateIdentifiers.map { repository.getOrNull(it.identifier, AssortmentFeatureConfiguration.serializer()) }
          (listOf(assortmentFlow) + alternativeFlows)
            .reduce { combined, next -> combine(combined, next) { first, second -> first ?: second } }
            .map { it ?: this }
        }
      }.stateIn(
          p1.getCoroutineScope(),
          SharingStarted.Eagerly, AssortmentFeatureConfiguration::class.createInstance()
      )

      // Repository, navigator, network state and the UI services come from the scope; only
      // currentDomain comes from the injection parameters.
      AssortmentViewModel(
          repository = p1.resolve(AssortmentRepository::class, null, null) as AssortmentRepository,
          navigator = p1.resolve(Navigator::class, null, null) as Navigator,
          networkState = p1.resolve(NetworkStateRepository::class, null, null) as NetworkStateRepository,
          currentDomain = p2.getOrNull(String::class) as String?,
          baseUrlConfigStateFlow = configStateFlow,
          configStateFlow = configStateFlow2,
          tracking = p1.resolve(OGTracking::class, null, null) as OGTracking,
          accessibilityAnnouncer = p1.resolve(AccessibilityAnnouncer::class, null, null) as AccessibilityAnnouncer,
          ogl10n = p1.resolve(OGL10n::class, null, null) as OGL10n,
          appBarActionLocator = p1.resolve(AppBarActionLocator::class, null, null) as AppBarActionLocator
      )
    }

    // Builds the same eagerly shared assortment configuration StateFlow as case 1 and hands it to
    // the URL handler.
    4 -> {
      p1 as Scope
      val configStateFlow = with(AssortmentFeatureConfiguration::class.createInstance()) {
        val repository = p1.resolve(ConfigurationRepository::class, null, null) as ConfigurationRepository
        val alternateIdentifiers = this::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val defaultFlow = repository.getOrNull(identifier, AssortmentFeatureConfiguration.serializer())
        if (alternateIdentifiers.isEmpty()) {
          defaultFlow.map { it ?: this }
        } else {
          val alternativeFlows =
            alternateIdentifiers.map { repository.getOrNull(it.identifier, AssortmentFeatureConfiguration.serializer()) }
          (listOf(defaultFlow) + alternativeFlows)
            .reduce { combined, next -> combine(combined, next) { first, second -> first ?: second } }
            .map { it ?: this }
        }
      }.stateIn(
          p1.getCoroutineScope(),
          SharingStarted.Eagerly, AssortmentFeatureConfiguration::class.createInstance()
      )
      AssortmentUrlHandler(configStateFlow = configStateFlow)

    }

    // The remote contributor gets the scope's coroutine scope directly and two eagerly shared
    // configuration flows whose collection runs in that same coroutine scope.
    5 -> {
      p1 as Scope
      val remoteDataSource = p1.resolve(AssortmentRemoteDataSource::class, null, null) as AssortmentRemoteDataSource
      // This coroutine scope is resolved once and passed to the contributor; the stateIn calls
      // below fetch it from p1 again.
      val coroutineScope = p1.getCoroutineScope()
      val configStateFlow = with(AssortmentFeatureConfiguration::class.createInstance()) {
        val repository = p1.resolve(ConfigurationRepository::class, null, null) as ConfigurationRepository
        val alternateIdentifiers = this::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val defaultFlow = repository.getOrNull(identifier, AssortmentFeatureConfiguration.serializer())
        if (alternateIdentifiers.isEmpty()) {
          defaultFlow.map { it ?: this }
        } else {
          val alternativeFlows =
            alternateIdentifiers.map { repository.getOrNull(it.identifier, AssortmentFeatureConfiguration.serializer()) }
          (listOf(defaultFlow) + alternativeFlows)
            .reduce { combined, next -> combine(combined, next) { first, second -> first ?: second } }
            .map { it ?: this }
        }
      }.stateIn(
          p1.getCoroutineScope(),
          SharingStarted.Eagerly, AssortmentFeatureConfiguration::class.createInstance()
      )

      // The base-URL flow uses the same precedence: primary identifier, then alternatives in
      // annotation order, then the default instance.
      val baseUrlStateFlow = with(BaseUrlFeatureConfiguration::class.createInstance()) {
        val repository = p1.resolve(ConfigurationRepository::class, null, null) as ConfigurationRepository
        val alternateIdentifiers = this::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val baseUrlFlow = repository.getOrNull(identifier, BaseUrlFeatureConfiguration.serializer())
        if (alternateIdentifiers.isEmpty()) {
          baseUrlFlow.map { it ?: this }
        } else {
          val alternativeFlows =
            alternateIdentifiers.map { repository.getOrNull(it.identifier, BaseUrlFeatureConfiguration.serializer()) }
          (listOf(baseUrlFlow) + alternativeFlows)
            .reduce { combined, next -> combine(combined, next) { first, second -> first ?: second } }
            .map { it ?: this }
        }
      }.stateIn(
          p1.getCoroutineScope(),
          SharingStarted.Eagerly, BaseUrlFeatureConfiguration::class.createInstance()
      )

      // cachingRepository is looked up by the concrete LocalStorageCachingRepository class and
      // passed on as the CachingRepository interface, so the lookup key is the concrete class.
      RemoteAssortmentContributor(
          remoteDataSource = remoteDataSource,
          coroutineScope = coroutineScope,
          configStateFlow = configStateFlow,
          baseUrlConfigStateFlow = baseUrlStateFlow,
          cachingRepository = p1.resolve(LocalStorageCachingRepository::class, null, null) as CachingRepository
      )
    }

    // Collects every registered Processor and keeps one per runtime class before wrapping the
    // list.
    6 -> {
      p1 as Scope
      val values = p1.getAll<AssortmentPostProcessor.Processor>(AssortmentPostProcessor.Processor::class)
      // distinctBy keeps the first instance of each class in the order getAll returns them. For
      // example, [A1, B, A2] of classes A, B, A becomes [A1, B], so a second definition of the
      // same processor class is dropped.
      val distinctValues = values.distinctBy { it::class }

      AssortmentPostProcessor(distinctValues)
    }

    // Unlike cases 1, 4 and 5, the merged flow is passed without stateIn. The contributor gets a
    // flow that is collected only when it collects it and has no default value before the
    // repository's first emission.
    7 -> {
      p1 as Scope
      val configFlow = with(AssortmentFeatureConfiguration::class.createInstance()) {
        val repository = p1.resolve(ConfigurationRepository::class, null, null) as ConfigurationRepository
        val alternateIdentifiers = this::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val defaultFlow = repository.getOrNull(identifier, AssortmentFeatureConfiguration.serializer())
        if (alternateIdentifiers.isEmpty()) {
          defaultFlow.map { it ?: this }
        } else {
          val alternativeFlows =
              alternateIdentifiers.map { repository.getOrNull(it.identifier, AssortmentFeatureConfiguration.serializer()) }
          (listOf(defaultFlow) + alternativeFlows)
            .reduce { combined, next -> combine(combined, next) { first, second -> first ?: second } }
            .map { it ?: this }
        }
      }
      TopConfigurationAssortmentContributor(configFlow = configFlow)
    }

    // Builds the same unshared merged flow as case 7 and feeds it to the bottom contributor.
    8 -> {
      p1 as Scope
      val configFlow = with(AssortmentFeatureConfiguration::class.createInstance()) {
        val repository = p1.resolve(ConfigurationRepository::class, null, null) as ConfigurationRepository
        val alternateIdentifiers = this::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val defaultFlow = repository.getOrNull(identifier, AssortmentFeatureConfiguration.serializer())

        if (alternateIdentifiers.isEmpty()) {
          defaultFlow.map { it ?: this }
        } else {
          val alternativeFlows =
              alternateIdentifiers.map { repository.getOrNull(it.identifier, AssortmentFeatureConfiguration.serializer()) }
          (listOf(defaultFlow) + alternativeFlows)
            .reduce { combined, next -> combine(combined, next) { first, second -> first ?: second } }
            .map { it ?: this }
        }
      }
      BottomConfigurationAssortmentContributor(configFlow = configFlow)
    }

    // Builds the repository over every registered AssortmentContributor, keeping one per runtime
    // class by first occurrence, as in case 6.
    9 -> {
      p1 as Scope
      val c = p1.getAll<AssortmentContributor>(AssortmentContributor::class).distinctBy { it::class }

      // The two DataStores are looked up by the same strings that cases 13 and 14 use as file
      // names. The generic casts are unchecked at runtime, so the element types depend on what is
      // registered under each qualifier.
      AssortmentRepositoryImpl(
          contributors = c,
          converter = p1.resolve(ApiAssortmentEntryToUiEntryConverter::class, null, null) as ApiAssortmentEntryToUiEntryConverter,
          postProcessor = p1.resolve(AssortmentPostProcessor::class, null, null) as AssortmentPostProcessor,
          lastSelectedItemDataStore = p1.resolve(DataStore::class, null, StringQualifier("assortment_last_selected_item")) as DataStore<AssortmentItemEntity?>,
          assortmentEntryDataStore = p1.resolve(DataStore::class, null, StringQualifier("assortment_entry_storage")) as DataStore<Map<String, List<AssortmentItemEntity>>>,
      )
    }

    // The banner filter gets the unshared merged configuration flow, built as in case 7.
    10 -> {
      p1 as Scope
      val configFlow = with(AssortmentFeatureConfiguration::class.createInstance()) {
        val repository = p1.resolve(ConfigurationRepository::class, null, null) as ConfigurationRepository
        val alternateIdentifiers = this::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val defaultFlow = repository.getOrNull(identifier, AssortmentFeatureConfiguration.serializer())
        if (alternateIdentifiers.isEmpty()) {
          defaultFlow.map { it ?: this }
        } else {
          val alternativeFlows =
            alternateIdentifiers.map { repository.getOrNull(it.identifier, AssortmentFeatureConfiguration.serializer()) }
          (listOf(defaultFlow) + alternativeFlows)
            .reduce { combined, next -> combine(combined, next) { first, second -> first ?: second } }
            .map { it ?: this }
        }
      }
      FilterAllBannerPostProcessor(configFlow = configFlow)
    }

    // Both this processor and the converter below are built with no dependencies.
    11 -> FilterUnresolvedBannerPostProcessor()
    12 -> ApiAssortmentEntryToUiEntryConverter()
    // Creates a DataStore that keeps one nullable item as JSON in assortment_last_selected_item. A
    // missing file reads as null through the serializer default, and unreadable content is
    // replaced with null by the corruption handler.
    13 -> {
      // androidContext() returns the Context registered with Koin's Android setup; it is captured
      // by produceFile, which DataStore calls only when it first needs the file.
      val context = (p1 as Scope).androidContext()
      // migrations is empty, so existing file content is read as stored, with no conversion step.
      DataStoreFactory.create(
        serializer = jsonSerializer<AssortmentItemEntity?>(null),
        corruptionHandler = ReplaceFileCorruptionHandler { null },
        migrations = emptyList(),
        produceFile = { context.dataStoreFile("assortment_last_selected_item") },
      )
    }

    // The map is keyed by string, and an absent or corrupt assortment_entry_storage file reads as
    // an empty map.
    14 -> {
      val context = (p1 as Scope).androidContext()
      DataStoreFactory.create(
        serializer = jsonSerializer<Map<String, List<AssortmentItemEntity>>>(emptyMap()),
        corruptionHandler = ReplaceFileCorruptionHandler { emptyMap() },
        migrations = emptyList(),
        produceFile = { context.dataStoreFile("assortment_entry_storage") },
      )
    }

    // This is the only branch that composes UI: p1 is the Composer, and Unit is returned because
    // invoke must return a non-null Any.
    15 -> {
      // The change mask is passed through updateChangedFlags before it reaches the composable, not
      // handed over raw.
      AssortmentLoadingScreen(updateChangedFlags(1), p1 as Composer)
      Unit
    }
    // Stores MotionOptions as JSON in the file motion_options and wraps the store in its local
    // data source.
    16 -> {
      val context = (p1 as Scope).androidContext()
      // One MotionOptions instance serves as both the serializer default for a missing file and
      // the corruption replacement, so both cases read the same options.
      val defaultOptions = MotionOptions()

      MotionOptionsLocalDataSource(
          dataStore = DataStoreFactory.create(
              serializer = jsonSerializer(defaultOptions),
              corruptionHandler = ReplaceFileCorruptionHandler { defaultOptions },
              migrations = emptyList(),
              produceFile = { context.dataStoreFile("motion_options") },
          )
      )
    }

    17 -> DefaultUserAgentInfixProvider()
    // Combines the WebView user agent provider (the type built in case 0), an infix provider, and
    // every Contributor, keeping one per runtime class.
    18 -> {
      p1 as Scope
      BlossomUserAgentProvider(
          userAgentProvider = p1.resolve(WebViewDefaultUserAgentProvider::class, null, null) as WebViewDefaultUserAgentProvider,
          infixProvider = p1.resolve(UserAgentInfixProvider::class, null, null) as UserAgentInfixProvider,
          contributor = p1.getAll<BlossomUserAgentProvider.Contributor>(BlossomUserAgentProvider.Contributor::class)
              .distinctBy { it::class },
      )
    }

    // Gets the same de-duplicated contributor list as case 18, collected again from the scope on
    // each call.
    19 -> BlossomHeaderProvider(
        userAgentContributorList = (p1 as Scope)
            .getAll<BlossomUserAgentProvider.Contributor>(BlossomUserAgentProvider.Contributor::class)
            .distinctBy { it::class },
    )

    20 -> DefaultBlossomUserAgentContributor(applicationContext = (p1 as Scope).resolve(Context::class, null, null) as Context)
    // The sms and tel scheme handlers each keep the Context resolved from the scope.
    21 -> HandleSmsUrlScheme(context = (p1 as Scope).resolve(Context::class, null, null) as Context)
    22 -> HandleTelUrlScheme(context = (p1 as Scope).resolve(Context::class, null, null) as Context)
    // The interceptor contributor needs both TokenSafe and the application Context from the same
    // scope.
    23 -> {
      p1 as Scope
      DefaultHeadersInterceptorContributor(
          tokenSafe = p1.resolve(TokenSafe::class, null, null) as TokenSafe,
          applicationContext = p1.resolve(Context::class, null, null) as Context,
      )
    }

    24 -> TokenSafeImpl()
    // Builds the bra fitting guide view model. Its two configuration flows are not wrapped in
    // stateIn, so they are passed as merged flows with no initial value.
    25 -> {
      p1 as Scope
      val repository = p1.resolve(BraFittingGuideRepository::class, null, null) as BraFittingGuideRepository
      // The fully qualified cast names the same Navigator type as the import.
      val navigator = p1.resolve(Navigator::class, null, null) as com.ralnenix.ogkit.navigation.Navigator
      // The guide configuration follows the usual precedence: primary identifier, then
      // alternatives in annotation order, then the default instance.
      val configStateFlow = with(BraFittingGuideFeatureConfiguration::class.createInstance()) {
        val configurationRepository = p1.resolve(ConfigurationRepository::class, null, null) as ConfigurationRepository
        val alternateIdentifiers = this::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val defaultFlow = configurationRepository.getOrNull(identifier, BraFittingGuideFeatureConfiguration.serializer())
        if (alternateIdentifiers.isEmpty()) {
          defaultFlow.map { it ?: this }
        } else {
          val alternativeFlows =
            alternateIdentifiers.map { configurationRepository.getOrNull(it.identifier, BraFittingGuideFeatureConfiguration.serializer()) }
          (listOf(defaultFlow) + alternativeFlows)
            .reduce { combined, next -> combine(combined, next) { first, second -> first ?: second } }
            .map { it ?: this }
        }
      }

      // The base-URL flow is built the same way, again without stateIn.
      val baseConfigFStateFlow = with(BaseUrlFeatureConfiguration::class.createInstance()) {
        val configurationRepository = p1.resolve(ConfigurationRepository::class, null, null) as ConfigurationRepository
        val alternateIdentifiers = this::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val baseUrlFlow = configurationRepository.getOrNull(identifier, BaseUrlFeatureConfiguration.serializer())
        if (alternateIdentifiers.isEmpty()) {
          baseUrlFlow.map { it ?: this }
        } else {
          val alternativeFlows =
            alternateIdentifiers.map { configurationRepository.getOrNull(it.identifier, BaseUrlFeatureConfiguration.serializer()) }
          (listOf(baseUrlFlow) + alternativeFlows)
            .reduce { combined, next -> combine(combined, next) { first, second -> first ?: second } }
            .map { it ?: this }
        }
      }

      BraFittingGuideViewModel(
          repository = repository,
          navigator = navigator,
          bfgConfigStateFlow = configStateFlow,
          baseConfigStateFlow = baseConfigFStateFlow,
          braFittingStoreFinderAction = p1.resolve(BraFittingStoreFinderAction::class, null, null) as BraFittingStoreFinderAction,
          tracking = p1.resolve(OGTracking::class, null, null) as OGTracking,
          accessibilityAnnouncer = p1.resolve(AccessibilityAnnouncer::class, null, null) as AccessibilityAnnouncer,
          ogl10n = p1.resolve(OGL10n::class, null, null) as OGL10n,
      )
    }

    // Unlike case 25, the guide configuration is shared through stateIn, so the handler can read a
    // value at once, starting with a default instance.
    26 -> {
      p1 as Scope
      val configStateFlow = with(BraFittingGuideFeatureConfiguration::class.createInstance()) {
        val repository = p1.resolve(ConfigurationRepository::class, null, null) as ConfigurationRepository
        val alternateIdentifiers = this::class.java.getAnnotationsByType(AlternativeFeatureId::class.java)
        val defaultFlow = repository.getOrNull(identifier, BraFittingGuideFeatureConfiguration.serializer())
        if (alternateIdentifiers.isEmpty()) {
          defaultFlow.map { it ?: this }
        } else {
          val alternativeFlows =
            alternateIdentifiers.map { repository.getOrNull(it.identifier, BraFittingGuideFeatureConfiguration.serializer()) }
          (listOf(defaultFlow) + alternativeFlows)
            .reduce { combined, next -> combine(combined, next) { first, second -> first ?: second } }
            .map { it ?: this }
        }
      }.stateIn(
          p1.getCoroutineScope(),
          SharingStarted.Eagerly, BraFittingGuideFeatureConfiguration::class.createInstance()
      )

      HandleOpenBraFittingGuide(configStateFlow)
    }

    // Builds a local data source backed by two JSON DataStores in separate files, one for
    // selection progress and one for a nullable cached configuration.
    27 -> {
      val context = (p1 as Scope).androidContext()
      // A single value is both the serializer default and the corruption replacement, so a missing
      // bfg-holder file and a corrupt one read alike.
      val uninitialized = SelectionProgress.uninitialized

      BfgHolderLocalDataSource(
          bfgDataStore = DataStoreFactory.create(
              serializer = jsonSerializer(uninitialized),
              corruptionHandler = ReplaceFileCorruptionHandler { uninitialized },
              migrations = emptyList(),
              produceFile = { context.dataStoreFile("bfg-holder") },
          ),
          bfgConfigStore = DataStoreFactory.create(
              serializer = jsonSerializer<BraFittingGuideFeatureConfiguration?>(null),
              corruptionHandler = ReplaceFileCorruptionHandler { null },
              migrations = emptyList(),
              produceFile = { context.dataStoreFile("bfg-config") },
          ),
      )
    }

    // The cast inside the first argument smart-casts p1, so the second argument can call
    // getCoroutineScope on it directly.
    28 -> BraFittingGuideConfigUpdate(
        repository = (p1 as Scope).resolve(BraFittingGuideRepository::class, null, null) as BraFittingGuideRepository,
        coroutineScope = p1.getCoroutineScope(),
    )
    else -> {
      // Handles every classId not matched above: builds the guide repository from its network data
      // source and the local data source from case 27's type.
      p1 as Scope
      BraFittingGuideRepository(
          networkDataSource = p1.resolve(BraFittingGuideNetworkDataSource::class, null, null) as BraFittingGuideNetworkDataSource,
          bfgHolderLocalDataSource = p1.resolve(BfgHolderLocalDataSource::class, null, null) as BfgHolderLocalDataSource
      )
    }
  }
}

/**
 * Stores a DataStore value as JSON. Unreadable content is reported as corruption, so the store's
 * corruption handler can fall back to [initialValue].
 */
private inline fun <reified T> jsonSerializer(initialValue: T): Serializer<T> = object : Serializer<T> {
  // DataStore returns this value when the file does not exist yet. At every call site in this
  // file, it matches the value the corruption handler restores.
  override val defaultValue: T = initialValue

  // Reads the whole stream as UTF-8 text and decodes it with the default Json instance. Reified T
  // lets nullable types and Map types get their own serializer at each call site.
  override suspend fun readFrom(input: InputStream): T =
    try {
      Json.decodeFromString<T>(input.readBytes().decodeToString())
    } catch (e: SerializationException) {
      throw CorruptionException("Cannot read stored JSON.", e)
    }

  // Encodes t with the same default Json instance and writes it as UTF-8 bytes to the stream
  // DataStore supplies.
  override suspend fun writeTo(t: T, output: OutputStream) {
    output.write(Json.encodeToString(t).encodeToByteArray())
  }
}
