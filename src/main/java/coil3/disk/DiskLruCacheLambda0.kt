/*
 * Maps an integer selector to one of many small actions that each pair a captured object with the
 * argument passed at call time. The selector and captured object are fixed at construction. invoke
 * then casts both to the types its branch expects and does one of three things: it changes that
 * object, forwards the argument to a view model or service, or returns a computed result. The
 * branches cover a disk cache flag, channel forwarding, HTTP cache and plugin setup, a large Koin
 * module registration, Compose semantics and app bar offsets, map camera placement, video surface
 * binding and fragment event forwarding. Branches share no state with one another.
 */
package coil3.disk

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.`BackHandlerKt$BackHandler$2$1$invoke$$inlined$onDispose$1`
import androidx.compose.animation.core.AnimationScope
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.testTag
import androidx.datastore.core.DataStore
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.AppModuleOutline2
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.ralnenix.appkit.deals.data.DealsNetworkDataSource
import com.ralnenix.blossom.adjust.AdjustConfigFactory
import com.ralnenix.blossom.adjust.AdjustEventInjection
import com.ralnenix.blossom.adjust.AdjustKoinModuleContributor
import com.ralnenix.blossom.adjust.AdjustKoinModuleContributorLambda1
import com.ralnenix.blossom.adjust.AdjustTrackingIdsRepository
import com.ralnenix.blossom.adjust.AdjustTrackingService
import com.ralnenix.blossom.adjust.AdjustUninstallTracking
import com.ralnenix.blossom.adjust.HandleAdjustCidEvent
import com.ralnenix.blossom.adjust.SetTrackingCookies
import com.ralnenix.blossom.adjust.TrackingIds
import com.ralnenix.blossom.adjust.TrackingIdsUserAgentContributor
import com.ralnenix.blossom.base.OptCookieManager
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.blossom.ogkitcompat.MainActivity
import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingConfiguration
import com.ralnenix.blossom.ogkitcompat.onboarding.components.OnboardingBackgroundVideoContent
import com.ralnenix.blossom.search.ui.SearchViewModel
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailContract
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailViewModel
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderViewModel
import com.ralnenix.blossom.ui.components.elements.ImageData
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivity
import com.ralnenix.ogkit.inbox.data.Message
import com.ralnenix.ogkit.inbox.ui.InboxMessageFragment
import com.ralnenix.ogkit.inbox.ui.InboxOverviewContract
import com.ralnenix.ogkit.inbox.ui.InboxOverviewFragment
import com.ralnenix.ogkit.navigation.DeeplinkListener
import com.ralnenix.ogkit.onboarding.OnboardingContract
import com.ralnenix.ogkit.onboarding.OnboardingFragment
import com.ralnenix.ogkit.onboarding.elements.OnboardingBackgroundSpec
import com.ralnenix.ogkit.push.ui.settings.PushSettingsContract
import com.ralnenix.ogkit.push.ui.settings.PushSettingsFragment
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingService
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarActionSpec
import com.ralnenix.ogkit.ui.compose.FullScreenDialogWrapper
import com.ralnenix.ogkit.web.ui.WebFragment
import com.ralnenix.ogkit.web.webview.OGKitWebView
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.http.`URLParserKt$$ExternalSyntheticLambda0`
import io.ktor.network.tls.indexKey
import io.ktor.network.tls.navigate
import io.ktor.network.util.`UtilsKt$$ExternalSyntheticLambda0`
import io.ktor.util.ConcurrentSafeAttributes
import io.ktor.util.trySendBlocking
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.ProducerScope
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import timber.log.Timber
import ua.hospes.lazygrid.GridItemSpan
import ua.hospes.lazygrid.LazyGridSpanLayoutProvider

/**
 * Single-argument function that runs one of several lambda bodies, chosen by the class id,
 * on the captured object.
 */
class `DiskLruCache$$ExternalSyntheticLambda0`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts the captured object and the argument to its own expected types. A selector
     * paired with the wrong object or argument type therefore fails with a ClassCastException at
     * call time. Branches that only cause side effects return Unit; the rest return what their
     * caller needs, such as a span, a delay or a new state.
     */
    override fun invoke(value: Any?): Any? {
        val captured = `f$0`
        when (`$r8$classId`) {
            // The argument is ignored: any call marks the captured cache as having journal errors,
            // and nothing here clears the flag again.
            0 -> {
                (captured as DiskLruCache).hasJournalErrors = true
                return Unit
            }

            // Each incoming string is passed on to the captured producer scope, so the producer
            // receives exactly the strings it is given, in call order.
            1 -> {
                (captured as ProducerScope<String>).trySendBlocking(value as String)
                return Unit
            }

            2 -> {
                val config = value as HttpCache.Config
                val storage = (captured as DealsNetworkDataSource).cache
                // The HTTP cache's private storage is pointed at the data source's cache, so this
                // client's private cached responses go to the store the data source holds.
                config.privateStorageNew = storage
                return Unit
            }

            // Fills the given Koin module with this contributor's definitions. Apart from the
            // AdjustConfigFactory entry below, each is a root-scope singleton with an empty
            // secondary type list when created.
            3 -> {
                val module = value as Module
                val kind = Kind.Singleton
                val list = emptyList<KClass<*>>()
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier

                val cookieManagerFactory = AppModuleOutline2.indexSingle(
                    BeanDefinition(rootScopeQualifier, OptCookieManager::class, null, AdjustKoinModuleContributorLambda1(0), kind, list),
                    module,
                )
                // The createdAtStart flag is read once and reused for every definition. When it is
                // set, each singleton factory is also queued in eagerInstances, so it is built
                // when the module loads rather than on first lookup.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(cookieManagerFactory)
                }

                val eventInjectionFactory = AppModuleOutline2.indexSingle(
                    BeanDefinition(rootScopeQualifier, AdjustEventInjection::class, null, AdjustKoinModuleContributorLambda1(13), kind, list),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(eventInjectionFactory)
                }

                val trackingServiceFactory = AppModuleOutline2.indexSingle(
                    BeanDefinition(rootScopeQualifier, AdjustTrackingService::class, null, AdjustKoinModuleContributorLambda1(14), kind, list),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(trackingServiceFactory)
                }
                // Binding an extra type: TrackingService is appended to the definition's
                // secondaryTypes. The same factory is then stored in mappings under a key built
                // from that type, the qualifier and the scope, so a request for TrackingService
                // resolves to the AdjustTrackingService singleton instead of a new instance.
                val trackingServiceClass = TrackingService::class
                val trackingServiceDefinition = trackingServiceFactory.beanDefinition
                trackingServiceDefinition.secondaryTypes = trackingServiceDefinition.secondaryTypes + trackingServiceClass
                val trackingServiceKey = indexKey(
                    trackingServiceClass,
                    trackingServiceDefinition.qualifier,
                    trackingServiceDefinition.scopeQualifier,
                )
                val mappings = module.mappings
                mappings[trackingServiceKey] = trackingServiceFactory

                val cidEventFactory = AppModuleOutline2.indexSingle(
                    BeanDefinition(rootScopeQualifier, HandleAdjustCidEvent::class, null, AdjustKoinModuleContributorLambda1(15), kind, list),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(cidEventFactory)
                }
                // Same binding pattern, this time also exposing the cid event handler as a
                // PostCreate.
                val cidEventPostCreateClass = PostCreate::class
                val cidEventDefinition = cidEventFactory.beanDefinition
                cidEventDefinition.secondaryTypes = cidEventDefinition.secondaryTypes + cidEventPostCreateClass
                val cidEventKey = indexKey(
                    cidEventPostCreateClass,
                    cidEventDefinition.qualifier,
                    cidEventDefinition.scopeQualifier,
                )
                mappings[cidEventKey] = cidEventFactory

                val trackingCookiesFactory = AppModuleOutline2.indexSingle(
                    BeanDefinition(rootScopeQualifier, SetTrackingCookies::class, null, AdjustKoinModuleContributorLambda1(16), kind, list),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(trackingCookiesFactory)
                }
                // SetTrackingCookies is exposed as a PostCreate the same way, with the same null
                // qualifier and root scope in its key.
                val trackingCookiesPostCreateClass = PostCreate::class
                val trackingCookiesDefinition = trackingCookiesFactory.beanDefinition
                trackingCookiesDefinition.secondaryTypes =
                    trackingCookiesDefinition.secondaryTypes + trackingCookiesPostCreateClass
                val trackingCookiesKey = indexKey(
                    trackingCookiesPostCreateClass,
                    trackingCookiesDefinition.qualifier,
                    trackingCookiesDefinition.scopeQualifier,
                )
                mappings[trackingCookiesKey] = trackingCookiesFactory

                // The TypeQualifier built from TrackingIds keeps this DataStore singleton apart
                // from any DataStore bound without it, so callers must ask for it with the same
                // qualifier.
                val qualifier = TypeQualifier(TrackingIds::class)
                val dataStoreFactory = AppModuleOutline2.indexSingle(
                    BeanDefinition(rootScopeQualifier, DataStore::class, qualifier, AdjustKoinModuleContributorLambda1(17), kind, list),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(dataStoreFactory)
                }

                val contributor = captured as AdjustKoinModuleContributor
                // Unlike the other definitions, the String singleton's factory is built with this
                // contributor itself rather than with a fresh AdjustKoinModuleContributorLambda1.
                val stringFactory = AppModuleOutline2.indexSingle(
                    BeanDefinition(
                        rootScopeQualifier,
                        String::class,
                        null,
                        `URLParserKt$$ExternalSyntheticLambda0`(4, contributor),
                        kind,
                        list,
                    ),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(stringFactory)
                }

                val userAgentFactory = AppModuleOutline2.indexSingle(
                    BeanDefinition(
                        rootScopeQualifier,
                        TrackingIdsUserAgentContributor::class,
                        null,
                        AdjustKoinModuleContributorLambda1(7),
                        kind,
                        list,
                    ),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(userAgentFactory)
                }
                // Exposing the user-agent contributor under BlossomUserAgentProvider.Contributor
                // lets lookups for that type reach this same singleton.
                val userAgentContributorClass = BlossomUserAgentProvider.Contributor::class
                val userAgentDefinition = userAgentFactory.beanDefinition
                userAgentDefinition.secondaryTypes = userAgentDefinition.secondaryTypes + userAgentContributorClass
                val userAgentKey = indexKey(
                    userAgentContributorClass,
                    userAgentDefinition.qualifier,
                    userAgentDefinition.scopeQualifier,
                )
                mappings[userAgentKey] = userAgentFactory

                val uninstallFactory = AppModuleOutline2.indexSingle(
                    BeanDefinition(rootScopeQualifier, AdjustUninstallTracking::class, null, AdjustKoinModuleContributorLambda1(8), kind, list),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(uninstallFactory)
                }
                // AdjustUninstallTracking is also exposed as a PostCreate through mappings.
                val uninstallPostCreateClass = PostCreate::class
                val uninstallDefinition = uninstallFactory.beanDefinition
                uninstallDefinition.secondaryTypes = uninstallDefinition.secondaryTypes + uninstallPostCreateClass
                val uninstallKey = indexKey(
                    uninstallPostCreateClass,
                    uninstallDefinition.qualifier,
                    uninstallDefinition.scopeQualifier,
                )
                mappings[uninstallKey] = uninstallFactory

                val trackingIdsRepositoryFactory = AppModuleOutline2.indexSingle(
                    BeanDefinition(
                        rootScopeQualifier,
                        AdjustTrackingIdsRepository::class,
                        null,
                        AdjustKoinModuleContributorLambda1(9),
                        kind,
                        list,
                    ),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(trackingIdsRepositoryFactory)
                }

                // AdjustConfigFactory is a Factory, not a singleton: FactoryInstanceFactory builds
                // a new instance on every lookup. It is indexed only under its primary type and is
                // never added to eagerInstances.
                val factoryKind = Kind.Factory
                val configFactoryDefinition = BeanDefinition(
                    rootScopeQualifier,
                    AdjustConfigFactory::class,
                    null,
                    AdjustKoinModuleContributorLambda1(10),
                    factoryKind,
                    list,
                )
                module.indexPrimaryType(FactoryInstanceFactory(configFactoryDefinition))

                val adjustConfigFactory = AppModuleOutline2.indexSingle(
                    BeanDefinition(rootScopeQualifier, AdjustConfig::class, null, AdjustKoinModuleContributorLambda1(11), kind, list),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(adjustConfigFactory)
                }

                val deeplinkListenerFactory = AppModuleOutline2.indexSingle(
                    BeanDefinition(rootScopeQualifier, DeeplinkListener::class, null, AdjustKoinModuleContributorLambda1(12), kind, list),
                    module,
                )
                if (createdAtStart) {
                    module.eagerInstances.add(deeplinkListenerFactory)
                }
                return Unit
            }

            4 -> {
                // Span lookup for a grid item: the current line's maximum span is copied into the
                // captured int state as a side effect, while the item itself always takes one
                // span.
                val maxCurrentLineSpan = LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl.maxCurrentLineSpan
                (captured as ParcelableSnapshotMutableIntState).intValue = maxCurrentLineSpan
                return GridItemSpan(1)
            }

            // The captured player renders its video onto whichever Surface is passed in, replacing
            // the one it used before.
            5 -> {
                (captured as ExoPlayer).setVideoSurface(value as Surface)
                return Unit
            }

            6 -> {
                (captured as MainActivity).bottomNavViewModel.onEntrySelected(value as Int)
                return Unit
            }

            // Registers the onboarding background video composable in the element catalog under a
            // key for OnboardingBackgroundSpec with a null ID.
            7 -> {
                val catalog = value as MutableElementCatalog
                val configuration = captured as OnboardingConfiguration
                val content = OnboardingBackgroundVideoContent(configuration)
                val impl = ComposableLambdaImpl(content, -1013652560, true)
                val scope = CatalogScope(catalog)
                // logCatalogKey is given Timber's Forest, a registration message and the spec
                // class, and returns the catalog key used below.
                val key = AppModuleOutline2.logCatalogKey(
                    Timber.Forest,
                    AppModuleOutline2.concat(
                        "Catalog - register ",
                        OnboardingBackgroundSpec::class.java.name,
                        ", with ID null in scope ",
                        scope,
                    ),
                    arrayOf<Any>(),
                    OnboardingBackgroundSpec::class.java,
                    null,
                )
                val emitters = catalog.emitters
                // A key seen for the first time starts from an empty list. The new emitter goes
                // before any existing ones, so earlier emitters [A, B] become [new, A, B] and the
                // newest registration comes first.
                val orDefault = emitters.getOrDefault(key, emptyList())
                emitters[key] = listOf(MutableElementCatalog.ScopedEmitter(scope, impl)) + orDefault
                return Unit
            }

            8 -> {
                // Debounce delay for a query. A blank query such as "  " yields 0 so it is handled
                // at once. Any other text waits for searchConfig's debounceMillis, for example 300
                // when the config holds 300.
                return if ((value as String).isBlank()) {
                    0L
                } else {
                    (captured as SearchViewModel).searchConfig.value.debounceMillis
                }
            }

            9 -> {
                // State updates for the store detail screen are delegated to reduceState on the
                // captured view model.
                return StoreDetailViewModel.reduceState(
                    captured as StoreDetailViewModel,
                    value as StoreDetailContract.State,
                )
            }

            10 -> {
                val state = value as CameraPositionState
                // Centres the map camera on the captured location at zoom 10 with no tilt or
                // bearing, replacing any earlier zoom or rotation.
                state.position = CameraPosition(captured as LatLng, 10.0f, 0.0f, 0.0f)
                return Unit
            }

            11 -> {
                val model = captured as StoreFinderViewModel
                // Builds the success state from the cached stores sorted by distance to the last
                // known location. The location repository is queried twice: once for sorting and
                // once for the state itself.
                return model.createSuccessState(
                    StoreFinderViewModel.sortByDistance(model.cache, model.locationRepository.getLastLocation()),
                    model.locationRepository.getLastLocation(),
                )
            }

            12 -> {
                val configuration = value as SemanticsConfiguration
                val testTag = (captured as TopAppBarActionSpec).testTag
                // When the action spec has no test tag, the semantics get the fallback tag
                // app_bar_action, so the element still carries a tag.
                configuration.testTag = testTag ?: "app_bar_action"
                return Unit
            }

            13 -> {
                val configuration = value as SemanticsConfiguration
                val testTag = (captured as ImageData).testTag
                // Same fallback for images: a null test tag becomes image.
                configuration.testTag = testTag ?: "image"
                return Unit
            }

            14 -> {
                // The argument is ignored; the same captured PlayerView is returned on every call.
                return captured as PlayerView
            }

            15 -> {
                val activity = value as ActivityListener.TaskActivity
                // True only when the task's weak activity reference still points at the captured
                // activity. A cleared reference gives null, which matches only when the captured
                // activity is also null.
                return activity.activityReference.get() == captured as Activity?
            }

            16 -> {
                // Reads the entry named by the given key from the captured Bundle through
                // bundleValue.
                return KoinInitializer.bundleValue(captured as Bundle, value as String)
            }

            17 -> {
                val set = setOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)
                val activity = captured as BottomNavigationActivity
                // Back presses reach the view model only while the activity is STARTED or RESUMED;
                // in any other state, such as CREATED, the call does nothing.
                if (activity.lifecycle.currentState in set) {
                    activity.bottomNavViewModel.onBackPressed()
                }
                return Unit
            }

            18 -> {
                // Opening a link from an inbox message: the app first navigates to the URI string,
                // then tracks an inbox_message_click event that carries the message ID under
                // message_id.
                val uri = value as Uri
                val viewModel = (captured as InboxMessageFragment).viewModel
                val s = uri.toString()
                viewModel.navigator.navigate(s)
                val messageId = viewModel.messageId
                val map = mapOf(Pair("message_id", messageId))
                val event = ClickEvent("inbox_message_click", map)
                viewModel.trackingDealer.trackEvent(event)
                return Unit
            }

            19 -> {
                // A tapped message is wrapped in OnMessageClicked and sent to the overview view
                // model.
                val message = value as Message
                (captured as InboxOverviewFragment).viewModel
                    .onEvent(InboxOverviewContract.Event.OnMessageClicked(message))
                return Unit
            }

            20 -> {
                // Returns the captured state unchanged, ignoring the argument.
                return captured as InboxOverviewContract.State
            }

            21 -> {
                (captured as OnboardingFragment).vm.onEvent(OnboardingContract.Event.CloseTenantSelection)
                return Unit
            }

            22 -> {
                // The new opt-in value becomes a ChangePushOptInState event for the push settings
                // view model.
                val booleanValue = value as Boolean
                (captured as PushSettingsFragment).viewModel
                    .onEvent(PushSettingsContract.Event.ChangePushOptInState(booleanValue))
                return Unit
            }

            23 -> {
                val scope = value as AnimationScope<*, *>
                // Each animation frame's value, whatever Number type it holds, is converted to
                // Float and written as the app bar's height offset, so the bar follows the
                // animation.
                val floatValue = (scope.value as Number).toFloat()
                (captured as TopAppBarState).heightOffset = floatValue
                return Unit
            }

            24 -> {
                val floatValue = value as Float
                val state = (captured as TopAppBarScrollBehavior).state
                // Scroll deltas are added to the current offset rather than replacing it: an
                // offset of -20 with a delta of -5 becomes -25.
                state.heightOffset = state.heightOffset + floatValue
                return Unit
            }

            25 -> {
                // Triggers the dispatcher's back press only when an owner is present; a null owner
                // or dispatcher makes the call a no-op.
                val owner = captured as OnBackPressedDispatcherOwner?
                if (owner != null) {
                    val onBackPressedDispatcher = owner.onBackPressedDispatcher
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                return Unit
            }

            26 -> {
                val dialog: Dialog = captured as FullScreenDialogWrapper
                // The dialog is shown as soon as invoke runs. The returned object is built from
                // the same dialog and selector 15 and is what the caller receives back.
                dialog.show()
                return `BackHandlerKt$BackHandler$2$1$invoke$$inlined$onDispose$1`(15, dialog)
            }

            27 -> {
                // The back stack entry needs no handling here.
                return Unit
            }

            28 -> {
                (captured as WebFragment).webView = value as OGKitWebView
                return Unit
            }

            else -> {
                // Any selector not matched above installs the captured Ktor plugin into the given
                // client.
                val client = value as HttpClient
                val key = PLUGIN_INSTALLED_LIST
                // The installed-plugins attribute map is created on first use and reused
                // afterwards, so plugins installed this way all share one map.
                val attributes = client.attributes.computeIfAbsent(
                    key,
                    `UtilsKt$$ExternalSyntheticLambda0`(10),
                ) as ConcurrentSafeAttributes
                val pluginConfigurations = client.config.pluginConfigurations as LinkedHashMap<Any, Any?>
                val plugin = captured as HttpClientPlugin<Any, Any>
                // The plugin's configuration must already be registered under its key in the
                // client config. If it is missing, the non-null assertion throws before anything
                // is installed.
                val configuration = pluginConfigurations[plugin.key]!!
                // Order matters here: the configuration is prepared, then installed on the client,
                // and only then recorded under the plugin's key. An install that throws therefore
                // leaves no entry behind.
                val prepared = plugin.prepare(configuration as Function1<Any, Unit>)
                plugin.install(prepared, client)
                attributes.put(plugin.key, prepared)
                return Unit
            }
        }
    }
}
