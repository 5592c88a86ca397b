/*
 * Groups numbered setup routines behind one Function1: Koin module builders (core app objects, a
 * coroutine job and scope, deals, tracking, file and overlay helpers, account navigation, Airship,
 * and assortment), a Ktor content-negotiation setup with its JSON settings, and the pieces of an
 * English HTTP-style date-time format. invoke chooses the routine from classId and casts its one
 * argument to the receiver that routine expects, so each id must be paired with the matching
 * argument type. The date-format and JSON routines create more AppModuleLambda3 instances with
 * other ids and pass them to library builders as lambdas, so those ids call one another. Each Koin
 * routine repeats one sequence: build a BeanDefinition, wrap it in a single or factory instance
 * factory, index it under its own class, queue singletons for eager creation when the module asks
 * for it, and optionally bind an extra interface.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app

import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.datastore.core.DataStore
import androidx.transition.`Transition$1`

import coil3.compose.AsyncImagePainter.State
import coil3.network.cachecontrol.internal.BROWSER_DATE_TIME_FORMAT

import com.google.android.gms.dynamite.zzj
import com.ralnenix.appkit.base.file.AndroidFileSystem
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.config.DealsConfigProvider
import com.ralnenix.appkit.deals.data.DealsNetworkDataSource
import com.ralnenix.appkit.deals.data.DealsRepositoryImpl
import com.ralnenix.appkit.tracking.LogLevel
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.OGTrackingConfig
import com.ralnenix.appkit.tracking.OGTrackingDealer
import com.ralnenix.appkit.tracking.config.OGConfigDispatcher
import com.ralnenix.appkit.tracking.consent.OGTrackingConsent
import com.ralnenix.appkit.tracking.consent.OGTrackingConsentLocalDataSource
import com.ralnenix.appkit.tracking.overlays.OverlayHandler
import com.ralnenix.appkit.tracking.util.FragmentDialogOverlayObserver
import com.ralnenix.blossom.account.AccountNavGraphContributor
import com.ralnenix.blossom.account.AccountTenantSelectionUrlHandler
import com.ralnenix.blossom.account.AccountUrlHandler
import com.ralnenix.blossom.account.api.AddServiceNavigationHeaderInterceptor
import com.ralnenix.blossom.account.api.ServiceNavigationEntriesApiDataSource
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepository
import com.ralnenix.blossom.account.navigation.AccountNavigationEntryRepositoryImpl
import com.ralnenix.blossom.account.navigation.ApiServiceEntryToUiServiceEntryConverter
import com.ralnenix.blossom.account.navigation.ConfigBottomEntriesContributor
import com.ralnenix.blossom.account.navigation.ConfigTopEntriesContributor
import com.ralnenix.blossom.account.navigation.RemoteEntriesContributor
import com.ralnenix.blossom.account.navigation.ServiceEntriesContributor
import com.ralnenix.blossom.account.navigation.StaticEntriesContributor
import com.ralnenix.blossom.account.ui.AccountViewModel
import com.ralnenix.blossom.account.ui.TenantSelectionFragmentViewModel
import com.ralnenix.blossom.adjust.AdjustKoinModuleContributorLambda1
import com.ralnenix.blossom.airship.AirshipChannelIdUserAgentContributor
import com.ralnenix.blossom.airship.AirshipInitializerAction
import com.ralnenix.blossom.airship.AirshipPushProvider
import com.ralnenix.blossom.airship.HandlePushOptIn
import com.ralnenix.blossom.airship.RegisterChannelIdChanges
import com.ralnenix.blossom.airship.SetCountryAttributeOnTenantChange
import com.ralnenix.blossom.airship.UpdateAirshipContactOnSessionDataChanges
import com.ralnenix.blossom.airship.channeliddialog.ChannelIdDialogNavGraphContributor
import com.ralnenix.blossom.airship.channeliddialog.ChannelIdDialogUrlHandler
import com.ralnenix.blossom.airship.inbox.InboxConfigurationContributor
import com.ralnenix.blossom.airship.inbox.InboxTopAppBarActionProvider
import com.ralnenix.blossom.airship.inbox.ToggleAirshipInboxEnabled
import com.ralnenix.blossom.airship.inbox.UpdateInboxOnPageLoad
import com.ralnenix.blossom.airship.tracking.AirshipTrackingService
import com.ralnenix.blossom.airship.tracking.DispatchUserInfoAsCustomEvent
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
import com.ralnenix.blossom.assortment.ui.AssortmentViewModel
import com.ralnenix.blossom.base.BaseKoinModuleContributorLambda1
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.OptCookieManager
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.blossom.ui.appbar.AppBarActionProvider
import com.ralnenix.blossom.ui.theme.SunshineThemeConfiguration
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import com.ralnenix.ogkit.push.PushProvider
import com.ralnenix.ogkit.tracking.api.TrackingService

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.http.HeaderValueParam
import io.ktor.http.URLParserLambda0
import io.ktor.network.tls.indexKey
import io.ktor.serialization.kotlinx.json.json
import io.ktor.websocket.dayOfMonth
import io.ktor.websocket.year

import kotlin.alternativeParsing
import kotlin.char
import kotlin.hour
import kotlin.minute
import kotlin.optional
import kotlin.second
import kotlin.ranges.chars

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.datetime.format.DateTimeComponentsFormat
import kotlinx.datetime.format.DayDirective
import kotlinx.datetime.format.DayOfWeekDirective
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.FOUR_DIGIT_OFFSET
import kotlinx.datetime.format.MonthNameDirective
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.ReducedYearDirective
import kotlinx.datetime.internal.format.BasicFormatStructure
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

import okhttp3.internal.http2.Http2Connection.Builder

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry.Companion.rootScopeQualifier

/**
 * Runs one of several Koin module, date-format and JSON setup blocks, selected by [classId].
 */
@OptIn(KoinInternalApi::class, ExperimentalSerializationApi::class)
class AppModuleLambda3(val classId: Int) : Function1<Any?, Any?> {

    /** Registers the Airship push, inbox, tracking and channel-id dialog definitions. */
    private fun airshipModule(it: Any?): Any {
        // The argument must be the Koin Module being filled. A null or differently typed value
        // throws at this cast, before any definition is registered.
        val module: Module = it as Module
        // BeanDefinition arguments, in order: the root scope, the class the bean is registered
        // under, no name qualifier, the lambda that builds the instance, the kind, and an
        // initially empty list of extra bound types. Every definition in this class uses the root
        // scope, so all of them share one key space.
        val beanDefinition = BeanDefinition(rootScopeQualifier, AirshipPushProvider::class, null, AdjustKoinModuleContributorLambda1(24), Kind.Singleton,
                emptyList())
        // A SingleInstanceFactory builds the instance on the first lookup and returns that same
        // object on every later lookup, so each Kind.Singleton definition here yields one shared
        // object per Koin instance.
        val instanceFactory = SingleInstanceFactory(beanDefinition)
        // Registers the factory in module.mappings under a key made of the primary class, the
        // qualifier and the scope qualifier. Without this call a lookup by AirshipPushProvider
        // itself would not find the bean.
        module.indexPrimaryType(instanceFactory)
        // Only singleton factories go through this check. When the module was declared for eager
        // creation, Koin builds these instances at startup instead of on first use.
        if (module._createdAtStart) {
            module.eagerInstances.add(instanceFactory)
        }
        // Adding PushProvider to secondaryTypes is what lets lookups of all beans of that type
        // include this one. The mapping on the next line is what lets a single lookup by the
        // interface find it.
        beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + PushProvider::class
        // The key uses the same qualifier and scope as the primary entry but PushProvider as its
        // class, so the one SingleInstanceFactory, and therefore the one instance, answers lookups
        // by either class.
        module.mappings[indexKey(PushProvider::class, beanDefinition.qualifier, beanDefinition.scopeQualifier)] = instanceFactory
        // This is the first of seven definitions in this routine bound to
        // AirshipInitializerAction. The others are RegisterChannelIdChanges,
        // SetCountryAttributeOnTenantChange, ToggleAirshipInboxEnabled, UpdateInboxOnPageLoad,
        // UpdateAirshipContactOnSessionDataChanges and DispatchUserInfoAsCustomEvent.
        val beanDefinition2 = BeanDefinition(rootScopeQualifier, HandlePushOptIn::class, null, AdjustKoinModuleContributorLambda1(29), Kind.Singleton,
                emptyList())
        val instanceFactory2 = SingleInstanceFactory(beanDefinition2)
        module.indexPrimaryType(instanceFactory2)
        if (module._createdAtStart) {
            module.eagerInstances.add(instanceFactory2)
        }
        beanDefinition2.secondaryTypes = beanDefinition2.secondaryTypes + AirshipInitializerAction::class
        // Each of the seven initializer bindings writes the same mappings key, because class, null
        // qualifier and root scope are identical. Each write replaces the last, and only the
        // secondaryTypes entries keep all seven visible to an all-of-type lookup.
        module.mappings[indexKey(AirshipInitializerAction::class, beanDefinition2.qualifier, beanDefinition2.scopeQualifier)] = instanceFactory2
        // The builder lambda for this bean comes from BaseKoinModuleContributorLambda1 with id 1,
        // not from the AdjustKoinModuleContributorLambda1 family used by most definitions here.
        // The chosen id decides which instance is built.
        val beanDefinition3 = BeanDefinition(rootScopeQualifier, RegisterChannelIdChanges::class, null, BaseKoinModuleContributorLambda1(1), Kind.Singleton,
                emptyList())
        val instanceFactory3 = SingleInstanceFactory(beanDefinition3)
        module.indexPrimaryType(instanceFactory3)
        if (module._createdAtStart) {
            module.eagerInstances.add(instanceFactory3)
        }
        beanDefinition3.secondaryTypes = beanDefinition3.secondaryTypes + AirshipInitializerAction::class
        // This write replaces the AirshipInitializerAction mapping that HandlePushOptIn set just
        // above. Even so, both beans remain in the set of AirshipInitializerAction beans through
        // their secondaryTypes.
        module.mappings[indexKey(AirshipInitializerAction::class, beanDefinition3.qualifier, beanDefinition3.scopeQualifier)] = instanceFactory3
        val beanDefinition4 = BeanDefinition(rootScopeQualifier, SetCountryAttributeOnTenantChange::class, null, BaseKoinModuleContributorLambda1(2), Kind.Singleton,
                emptyList())
        val instanceFactory4 = SingleInstanceFactory(beanDefinition4)
        module.indexPrimaryType(instanceFactory4)
        if (module._createdAtStart) {
            module.eagerInstances.add(instanceFactory4)
        }
        beanDefinition4.secondaryTypes = beanDefinition4.secondaryTypes + AirshipInitializerAction::class
        // Moving this block earlier or later changes which initializer a single by-interface
        // lookup sees, because that lookup takes whichever binding wrote the shared mappings key
        // last.
        module.mappings[indexKey(AirshipInitializerAction::class, beanDefinition4.qualifier, beanDefinition4.scopeQualifier)] = instanceFactory4
        val beanDefinition5 = BeanDefinition(rootScopeQualifier, ToggleAirshipInboxEnabled::class, null, AdjustKoinModuleContributorLambda1(18), Kind.Singleton,
                emptyList())
        val instanceFactory5 = SingleInstanceFactory(beanDefinition5)
        module.indexPrimaryType(instanceFactory5)
        if (module._createdAtStart) {
            module.eagerInstances.add(instanceFactory5)
        }
        beanDefinition5.secondaryTypes = beanDefinition5.secondaryTypes + AirshipInitializerAction::class
        // Same binding step as for the other initializers. After it runs, the shared mappings key
        // points at ToggleAirshipInboxEnabled until the next initializer overwrites it.
        module.mappings[indexKey(AirshipInitializerAction::class, beanDefinition5.qualifier, beanDefinition5.scopeQualifier)] = instanceFactory5
        val beanDefinition6 = BeanDefinition(rootScopeQualifier, UpdateInboxOnPageLoad::class, null, AdjustKoinModuleContributorLambda1(19), Kind.Singleton,
                emptyList())
        val instanceFactory6 = SingleInstanceFactory(beanDefinition6)
        module.indexPrimaryType(instanceFactory6)
        if (module._createdAtStart) {
            module.eagerInstances.add(instanceFactory6)
        }
        beanDefinition6.secondaryTypes = beanDefinition6.secondaryTypes + AirshipInitializerAction::class
        // UpdateInboxOnPageLoad is bound to AirshipInitializerAction, not to any page or
        // navigation interface, so it is reached only where initializer actions are collected.
        module.mappings[indexKey(AirshipInitializerAction::class, beanDefinition6.qualifier, beanDefinition6.scopeQualifier)] = instanceFactory6
        val beanDefinition7 = BeanDefinition(rootScopeQualifier, AirshipChannelIdUserAgentContributor::class, null, AdjustKoinModuleContributorLambda1(20), Kind.Singleton,
                emptyList())
        val instanceFactory7 = SingleInstanceFactory(beanDefinition7)
        module.indexPrimaryType(instanceFactory7)
        if (module._createdAtStart) {
            module.eagerInstances.add(instanceFactory7)
        }
        // Binds this bean to the nested Contributor type of BlossomUserAgentProvider. The bean's
        // class is its primary key, and this contributor role is its only secondary binding.
        beanDefinition7.secondaryTypes = beanDefinition7.secondaryTypes + BlossomUserAgentProvider.Contributor::class
        module.mappings[indexKey(BlossomUserAgentProvider.Contributor::class, beanDefinition7.qualifier, beanDefinition7.scopeQualifier)] = instanceFactory7
        val beanDefinition8 = BeanDefinition(rootScopeQualifier, InboxTopAppBarActionProvider::class, null, AdjustKoinModuleContributorLambda1(21), Kind.Singleton,
                emptyList())
        val instanceFactory8 = SingleInstanceFactory(beanDefinition8)
        module.indexPrimaryType(instanceFactory8)
        if (module._createdAtStart) {
            module.eagerInstances.add(instanceFactory8)
        }
        // Makes the inbox action available to code that resolves AppBarActionProvider. It is the
        // only AppBarActionProvider binding in this class, so this mappings key is not overwritten
        // here.
        beanDefinition8.secondaryTypes = beanDefinition8.secondaryTypes + AppBarActionProvider::class
        module.mappings[indexKey(AppBarActionProvider::class, beanDefinition8.qualifier, beanDefinition8.scopeQualifier)] = instanceFactory8
        val beanDefinition9 = BeanDefinition(rootScopeQualifier, UpdateAirshipContactOnSessionDataChanges::class, null, AdjustKoinModuleContributorLambda1(22), Kind.Singleton,
                emptyList())
        val instanceFactory9 = SingleInstanceFactory(beanDefinition9)
        module.indexPrimaryType(instanceFactory9)
        if (module._createdAtStart) {
            module.eagerInstances.add(instanceFactory9)
        }
        beanDefinition9.secondaryTypes = beanDefinition9.secondaryTypes + AirshipInitializerAction::class
        // UpdateAirshipContactOnSessionDataChanges takes over the shared initializer key here, and
        // DispatchUserInfoAsCustomEvent takes it over again further down.
        module.mappings[indexKey(AirshipInitializerAction::class, beanDefinition9.qualifier, beanDefinition9.scopeQualifier)] = instanceFactory9
        val beanDefinition10 = BeanDefinition(rootScopeQualifier, AirshipTrackingService::class, null, AdjustKoinModuleContributorLambda1(23), Kind.Singleton,
                emptyList())
        val instanceFactory10 = SingleInstanceFactory(beanDefinition10)
        module.indexPrimaryType(instanceFactory10)
        if (module._createdAtStart) {
            module.eagerInstances.add(instanceFactory10)
        }
        // AirshipTrackingService is bound to TrackingService as well, so any code that collects
        // TrackingService beans receives this singleton alongside other services registered
        // elsewhere.
        beanDefinition10.secondaryTypes = beanDefinition10.secondaryTypes + TrackingService::class
        module.mappings[indexKey(TrackingService::class, beanDefinition10.qualifier, beanDefinition10.scopeQualifier)] = instanceFactory10
        val beanDefinition11 = BeanDefinition(rootScopeQualifier, DispatchUserInfoAsCustomEvent::class, null, AdjustKoinModuleContributorLambda1(25), Kind.Singleton,
                emptyList())
        val instanceFactory11 = SingleInstanceFactory(beanDefinition11)
        module.indexPrimaryType(instanceFactory11)
        if (module._createdAtStart) {
            module.eagerInstances.add(instanceFactory11)
        }
        beanDefinition11.secondaryTypes = beanDefinition11.secondaryTypes + AirshipInitializerAction::class
        // Last AirshipInitializerAction binding in this routine. After this line the mappings
        // entry for that interface refers to DispatchUserInfoAsCustomEvent, while secondaryTypes
        // still lists all seven initializer beans.
        module.mappings[indexKey(AirshipInitializerAction::class, beanDefinition11.qualifier, beanDefinition11.scopeQualifier)] = instanceFactory11
        // Kind.Factory: a new ChannelIdDialogNavGraphContributor is built on every lookup. That is
        // why the next steps use FactoryInstanceFactory and skip the eager-creation check.
        val beanDefinition12 = BeanDefinition(rootScopeQualifier, ChannelIdDialogNavGraphContributor::class, null, AdjustKoinModuleContributorLambda1(26), Kind.Factory,
                emptyList())
        // FactoryInstanceFactory keeps no instance. A factory bean can therefore never be created
        // eagerly, and nothing built from it is shared between callers.
        val instanceFactory12 = FactoryInstanceFactory(beanDefinition12)
        module.indexPrimaryType(instanceFactory12)
        beanDefinition12.secondaryTypes = beanDefinition12.secondaryTypes + NavGraphContributor::class
        // Registers the contributor under NavGraphContributor. Account and assortment routines
        // bind to the same key, so the last registered module decides what a single lookup by that
        // interface returns.
        module.mappings[indexKey(NavGraphContributor::class, beanDefinition12.qualifier, beanDefinition12.scopeQualifier)] = instanceFactory12
        val beanDefinition13 = BeanDefinition(rootScopeQualifier, ChannelIdDialogUrlHandler::class, null, AdjustKoinModuleContributorLambda1(27), Kind.Factory,
                emptyList())
        val instanceFactory13 = FactoryInstanceFactory(beanDefinition13)
        module.indexPrimaryType(instanceFactory13)
        beanDefinition13.secondaryTypes = beanDefinition13.secondaryTypes + UrlHandler::class
        // A new ChannelIdDialogUrlHandler is built for each UrlHandler lookup that reaches this
        // entry, because the definition is a factory rather than a singleton.
        module.mappings[indexKey(UrlHandler::class, beanDefinition13.qualifier, beanDefinition13.scopeQualifier)] = instanceFactory13
        val beanDefinition14 = BeanDefinition(rootScopeQualifier, InboxConfigurationContributor::class, null, AdjustKoinModuleContributorLambda1(28), Kind.Factory,
                emptyList())
        val instanceFactory14 = FactoryInstanceFactory(beanDefinition14)
        module.indexPrimaryType(instanceFactory14)
        beanDefinition14.secondaryTypes = beanDefinition14.secondaryTypes + ConfigurationContributor::class
        // InboxConfigurationContributor is the only ConfigurationContributor bound in this class.
        // As a factory, it is rebuilt each time configuration contributors are requested.
        module.mappings[indexKey(ConfigurationContributor::class, beanDefinition14.qualifier, beanDefinition14.scopeQualifier)] = instanceFactory14
        // The routine registers definitions as a side effect. Unit is returned only to satisfy the
        // Any return type that invoke forwards.
        return Unit
    }

    /**
     * Dispatches on classId. Ids 0 and 21 to 28 fill a Koin Module, 1 and 2 only cast their
     * argument, 3 to 20 add to a date-time format builder, 23 configures content negotiation and
     * 24 sets JSON options. Any other id, including negative ones and ids above 28, falls to the
     * assortment module in the else branch.
     */
    override fun invoke(it: Any?): Any? {
        return when(classId) {
            0 -> {
                // Routine 0 fills the Module with core app singletons. Two of them are bound to
                // PostCreate, and the other three are reachable only through their own classes.
                val module: Module = it as Module
                // AppStoreSecretsInTokenSafe is built by AppModuleLambda4 with id 0. Each of the
                // five definitions in this routine uses its own AppModuleLambda4 id from 0 to 4.
                val beanDefinition = BeanDefinition(rootScopeQualifier, AppStoreSecretsInTokenSafe::class, null, AppModuleLambda4(0), Kind.Singleton,
                        emptyList())
                val instanceFactory = SingleInstanceFactory(beanDefinition)
                module.indexPrimaryType(instanceFactory)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory)
                }
                beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + PostCreate::class
                // Binds AppStoreSecretsInTokenSafe to PostCreate. ProvideAppIdsCookie later writes
                // the same key, so this entry is reachable afterwards only through the all-of-type
                // route provided by secondaryTypes.
                module.mappings[indexKey(PostCreate::class, beanDefinition.qualifier, beanDefinition.scopeQualifier)] = instanceFactory
                // BuildConfiguration and OptCookieManager get no secondary types, so they resolve
                // only by their own classes.
                val beanDefinition2 = BeanDefinition(rootScopeQualifier, BuildConfiguration::class, null, AppModuleLambda4(1), Kind.Singleton,
                        emptyList())
                val instanceFactory2 = SingleInstanceFactory(beanDefinition2)
                module.indexPrimaryType(instanceFactory2)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory2)
                }
                val beanDefinition3 = BeanDefinition(rootScopeQualifier, OptCookieManager::class, null, AppModuleLambda4(2), Kind.Singleton,
                        emptyList())
                val instanceFactory3 = SingleInstanceFactory(beanDefinition3)
                module.indexPrimaryType(instanceFactory3)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory3)
                }
                val beanDefinition4 = BeanDefinition(rootScopeQualifier, ProvideAppIdsCookie::class, null, AppModuleLambda4(3), Kind.Singleton,
                        emptyList())
                val instanceFactory4 = SingleInstanceFactory(beanDefinition4)
                module.indexPrimaryType(instanceFactory4)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory4)
                }
                // The second PostCreate binding in routine 0. It overwrites the single-lookup
                // mapping that AppStoreSecretsInTokenSafe wrote, while both stay listed as
                // PostCreate beans.
                beanDefinition4.secondaryTypes = beanDefinition4.secondaryTypes + PostCreate::class
                module.mappings[indexKey(PostCreate::class, beanDefinition4.qualifier, beanDefinition4.scopeQualifier)] = instanceFactory4
                // SunshineThemeConfiguration is registered as a concrete-class singleton only.
                // Code must ask for exactly this class to get it.
                val beanDefinition5 = BeanDefinition(rootScopeQualifier, SunshineThemeConfiguration::class, null, AppModuleLambda4(4), Kind.Singleton,
                        emptyList())
                val instanceFactory5 = SingleInstanceFactory(beanDefinition5)
                module.indexPrimaryType(instanceFactory5)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory5)
                }
                Unit
            }
            1 -> {
                // The cast is the whole routine. A non-PlacementScope argument throws, and nothing
                // is placed or changed.
                val scope: PlacementScope = it as PlacementScope
                Unit
            }
            // Returns its argument unchanged after checking that it is an AsyncImagePainter State.
            // A null or other value makes the cast throw.
            2 -> it as State
            3 -> {
                // Routine 3 lays out the full date-time format. Each alternativeParsing call
                // formats with its primaryFormat only but, when parsing, also tries the listed
                // alternative blocks. The result is an English day, month and year followed by the
                // time and a zone.
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Day-of-week prefix. Formatting writes routine 17, for example Mon followed by a
                // comma and a space. Routine 12 adds nothing, so parsing also accepts input that
                // has no weekday at all.
                builder.alternativeParsing(AppModuleLambda3(12) as DateTimeComponentsFormat.Builder.() -> Unit,
                        primaryFormat = AppModuleLambda3(17) as DateTimeComponentsFormat.Builder.() -> Unit)
                // Day of month without padding: day 6 is written as 6, not 06. This differs from
                // the zero-padded hour and minute further down.
                builder.addFormatStructureForDate(BasicFormatStructure(DayDirective(Padding.NONE)))
                // Separator after the day. Formatting always writes a space from routine 19;
                // parsing also accepts a hyphen from routine 18.
                builder.alternativeParsing(AppModuleLambda3(18) as DateTimeComponentsFormat.Builder.() -> Unit,
                        primaryFormat = AppModuleLambda3(19) as DateTimeComponentsFormat.Builder.() -> Unit)
                // Month position. Formatting writes the English abbreviated month name from
                // routine 4, such as Jan, and parsing also tries the block from routine 20.
                builder.alternativeParsing(AppModuleLambda3(20) as DateTimeComponentsFormat.Builder.() -> Unit,
                        primaryFormat = AppModuleLambda3(4) as DateTimeComponentsFormat.Builder.() -> Unit)
                // Separator after the month. A space is written, and a hyphen is also accepted
                // when parsing, the same pattern as the separator after the day.
                builder.alternativeParsing(AppModuleLambda3(5) as DateTimeComponentsFormat.Builder.() -> Unit,
                        primaryFormat = AppModuleLambda3(6) as DateTimeComponentsFormat.Builder.() -> Unit)
                // Year position. Formatting writes the full year from routine 8; parsing also
                // accepts the shortened year form from routine 7.
                builder.alternativeParsing(AppModuleLambda3(7) as DateTimeComponentsFormat.Builder.() -> Unit,
                        primaryFormat = AppModuleLambda3(8) as DateTimeComponentsFormat.Builder.() -> Unit)
                // Time part, separated from the date by one space. Hour and minute use the
                // library's default zero padding, so nine past five is written 05:09.
                builder.char(' ')
                builder.hour()
                builder.char(':')
                builder.minute()
                // This is the seconds block from case 13. Under the library's optional rule, when
                // the seconds field holds its zero default, the block is omitted.
                builder.optional("", AppModuleLambda3(13) as DateTimeComponentsFormat.Builder.() -> Unit)
                // A single space between the time and the zone. It is written and expected even
                // when the seconds block is left out.
                builder.chars(" ")
                // Zone designator. A zero offset is written as GMT and any other offset as a
                // four-digit value such as +0200, both from routine 16. Parsing also accepts the
                // literal UT from routine 14 or Z from routine 15.
                builder.alternativeParsing(AppModuleLambda3(14) as DateTimeComponentsFormat.Builder.() -> Unit,
                        AppModuleLambda3(15) as DateTimeComponentsFormat.Builder.() -> Unit,
                        primaryFormat = AppModuleLambda3(16) as DateTimeComponentsFormat.Builder.() -> Unit)
                Unit
            }
            4 -> {
                // Each of routines 4 to 20 receives a DateTimeComponentsFormat.Builder from
                // routine 3, 16 or 17 and adds a single piece to it.
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Adds the abbreviated English month name through an internal format directive, a
                // call the file-level INVISIBLE_MEMBER suppression allows. Routine 3 uses this as
                // the primary month form.
                builder.addFormatStructureForDateTime(BasicFormatStructure(MonthNameDirective(MonthNames.ENGLISH_ABBREVIATED)))
                Unit
            }
            5 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Hyphen used only as a parse-time alternative for the separator after the month.
                builder.char('-')
                Unit
            }
            6 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Space used as the primary separator after the month, so formatted output always
                // has a space there.
                builder.char(' ')
                Unit
            }
            7 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Shortened year directive, used only as a parse-time alternative. Formatted
                // output never uses it, because routine 8 is the primary year format.
                builder.addFormatStructureForDateTime(BasicFormatStructure(ReducedYearDirective()))
                Unit
            }
            8 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Full year field. Routine 3 writes this form whenever it formats, so years always
                // appear in full in output.
                builder.year()
                Unit
            }
            9 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Bare comma after the weekday, accepted only when parsing. It allows input with
                // no space between the comma and the day number.
                builder.char(',')
                Unit
            }
            10 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Comma plus space after the weekday. As routine 17's primary choice, this is what
                // formatting writes.
                builder.chars(", ")
                Unit
            }
            11 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Four-digit offset, written as a sign, two hour digits and two minute digits, for
                // example -0530. Routine 16 wraps it so that a zero offset prints as GMT instead.
                builder.offset(FOUR_DIGIT_OFFSET)
                Unit
            }
            12 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Adds nothing to the builder; only reads the shared browser date-time format.
                val format: DateTimeComponentsFormat = BROWSER_DATE_TIME_FORMAT
                Unit
            }
            13 -> {
                // Seconds block, colon first. It is wrapped in optional by routine 3, so this
                // colon is written only together with a nonzero seconds value.
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                builder.char(':')
                builder.second()
                Unit
            }
            14 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Literal UT, a parse-only zone alternative. Input ending in UT is accepted, but
                // output never ends in UT.
                builder.chars("UT")
                Unit
            }
            15 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Literal Z, another parse-only zone alternative, tried together with UT before
                // the primary GMT-or-offset form.
                builder.chars("Z")
                Unit
            }
            16 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // optional with GMT: when the offset is zero, formatting prints GMT in place of
                // the digits. When parsing, either GMT or a four-digit offset from routine 11 is
                // accepted.
                builder.optional("GMT", AppModuleLambda3(11) as DateTimeComponentsFormat.Builder.() -> Unit)
                Unit
            }
            17 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Abbreviated English weekday name, such as Tue, placed ahead of the comma
                // alternatives that follow.
                builder.addFormatStructureForDateTime(BasicFormatStructure(DayOfWeekDirective(DayOfWeekNames.ENGLISH_ABBREVIATED)))
                // Formatting writes routine 10's comma and space after the weekday; parsing also
                // accepts routine 9's bare comma.
                builder.alternativeParsing(AppModuleLambda3(9) as DateTimeComponentsFormat.Builder.() -> Unit,
                        primaryFormat = AppModuleLambda3(10) as DateTimeComponentsFormat.Builder.() -> Unit)
                Unit
            }
            18 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Hyphen, offered only when parsing the separator between the day and the month.
                builder.char('-')
                Unit
            }
            19 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Space, the primary separator between the day and the month.
                builder.char(' ')
                Unit
            }
            20 -> {
                val builder: DateTimeComponentsFormat.Builder = it as DateTimeComponentsFormat.Builder
                // Day-of-month field used by routine 3 only as a parse alternative at the month
                // position. Formatting always writes the month name there.
                builder.dayOfMonth()
                Unit
            }
            21 -> {
                // Routine 21 registers a Job and a CoroutineScope as singletons. Each is built
                // once per Koin instance by AppModuleLambda4 ids 5 and 6, and neither is bound to
                // any other type.
                val module: Module = it as Module
                val beanDefinition = BeanDefinition(rootScopeQualifier, Job::class, null, AppModuleLambda4(5), Kind.Singleton,
                        emptyList())
                val instanceFactory = SingleInstanceFactory(beanDefinition)
                module.indexPrimaryType(instanceFactory)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory)
                }
                val beanDefinition2 = BeanDefinition(rootScopeQualifier, CoroutineScope::class, null, AppModuleLambda4(6), Kind.Singleton,
                        emptyList())
                val instanceFactory2 = SingleInstanceFactory(beanDefinition2)
                module.indexPrimaryType(instanceFactory2)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory2)
                }
                Unit
            }
            22 -> {
                // Routine 22 registers the deals classes only under their concrete types. Because
                // no interface bindings are added, consumers must ask for OGDeals,
                // DealsConfigProvider, DealsRepositoryImpl or DealsNetworkDataSource by exact
                // class.
                val module: Module = it as Module
                val beanDefinition = BeanDefinition(rootScopeQualifier, OGDeals::class, null, AppModuleLambda4(7), Kind.Singleton,
                        emptyList())
                val instanceFactory = SingleInstanceFactory(beanDefinition)
                module.indexPrimaryType(instanceFactory)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory)
                }
                val beanDefinition2 = BeanDefinition(rootScopeQualifier, DealsConfigProvider::class, null, AppModuleLambda4(8), Kind.Singleton,
                        emptyList())
                val instanceFactory2 = SingleInstanceFactory(beanDefinition2)
                module.indexPrimaryType(instanceFactory2)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory2)
                }
                val beanDefinition3 = BeanDefinition(rootScopeQualifier, DealsRepositoryImpl::class, null, AppModuleLambda4(9), Kind.Singleton,
                        emptyList())
                val instanceFactory3 = SingleInstanceFactory(beanDefinition3)
                module.indexPrimaryType(instanceFactory3)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory3)
                }
                val beanDefinition4 = BeanDefinition(rootScopeQualifier, DealsNetworkDataSource::class, null, AppModuleLambda4(10), Kind.Singleton,
                        emptyList())
                val instanceFactory4 = SingleInstanceFactory(beanDefinition4)
                module.indexPrimaryType(instanceFactory4)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory4)
                }
                Unit
            }
            23 -> {
                // Routine 23 configures a Ktor ContentNegotiation plugin. The same Json instance
                // is registered for two content types, so both are encoded and decoded with
                // identical settings.
                val config: ContentNegotiationConfig = it as ContentNegotiationConfig
                // Starts from Json.Default's settings and applies routine 24's overrides. It is
                // built once per call of this routine and shared by both registrations below.
                val jsonFormat: Json = Json(Json.Default, AppModuleLambda3(24) as JsonBuilder.() -> Unit)
                val contentType: ContentType = ContentType.Application.Json
                // This produces the content type application/vnd.ogappkit+json with the parameter
                // version=2. The number is turned into a string because header parameters are
                // text.
                val ogAppKitContentType = ContentType("application", "vnd.ogappkit+json", listOf(HeaderValueParam("version", 2.toString())))
                // Both registrations use the kotlinx serialization converter. The vendor type is
                // registered first and plain application/json second, and after these two calls
                // both types are handled.
                config.json(jsonFormat, ogAppKitContentType)
                config.json(jsonFormat, contentType)
                Unit
            }
            24 -> {
                // Routine 24 holds the JSON options used by routine 23. allowTrailingComma is an
                // experimental kotlinx.serialization option, which is why the class opts into
                // ExperimentalSerializationApi.
                val builder: JsonBuilder = it as JsonBuilder
                // Lenient parsing lets decoding accept input that strict JSON rules reject, such
                // as unquoted strings.
                builder.isLenient = true
                // Properties in the input that no target class declares are skipped instead of
                // failing the whole decode.
                builder.ignoreUnknownKeys = true
                // Null-valued properties are left out when encoding, and a missing nullable
                // property decodes as null. With encodeDefaults on, a property whose default is
                // null is still omitted while it stays null.
                builder.explicitNulls = false
                // Properties equal to their declared default are still written out, so payloads
                // carry every non-null field.
                builder.encodeDefaults = true
                // A trailing comma before a closing bracket or brace, as in [1,2,], is accepted
                // when parsing instead of being rejected.
                builder.allowTrailingComma = true
                Unit
            }
            25 -> {
                // Routine 25 registers the tracking stack as eight singletons. Two of them, zzj
                // and Builder, are queued for creation at startup no matter how the module is
                // configured.
                val module: Module = it as Module
                // Built once here and handed only to the OGConfigDispatcher definition, with its
                // three arguments fixed: false, LogLevel.Assert and an empty map.
                val config = OGTrackingConfig(false, LogLevel.Assert, emptyMap())
                val beanDefinition = BeanDefinition(rootScopeQualifier, OGTrackingConsent::class, null, AppModuleLambda4(13), Kind.Singleton,
                        emptyList())
                val instanceFactory = SingleInstanceFactory(beanDefinition)
                module.indexPrimaryType(instanceFactory)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory)
                }
                val beanDefinition2 = BeanDefinition(rootScopeQualifier, OGTrackingDealer::class, null, AppModuleLambda4(14), Kind.Singleton,
                        emptyList())
                val instanceFactory2 = SingleInstanceFactory(beanDefinition2)
                module.indexPrimaryType(instanceFactory2)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory2)
                }
                val beanDefinition3 = BeanDefinition(rootScopeQualifier, OGTracking::class, null, AppModuleLambda4(15), Kind.Singleton,
                        emptyList())
                val instanceFactory3 = SingleInstanceFactory(beanDefinition3)
                module.indexPrimaryType(instanceFactory3)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory3)
                }
                // Unlike its neighbours, this definition's builder lambda receives a value from
                // this routine: URLParserLambda0 gets id 1 plus the config object created above.
                val beanDefinition4 = BeanDefinition(rootScopeQualifier, OGConfigDispatcher::class, null, URLParserLambda0(1, config), Kind.Singleton,
                        emptyList())
                val instanceFactory4 = SingleInstanceFactory(beanDefinition4)
                module.indexPrimaryType(instanceFactory4)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory4)
                }
                val beanDefinition5 = BeanDefinition(rootScopeQualifier, OGTrackingConsentLocalDataSource::class, null, AppModuleLambda4(16), Kind.Singleton,
                        emptyList())
                val instanceFactory5 = SingleInstanceFactory(beanDefinition5)
                module.indexPrimaryType(instanceFactory5)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory5)
                }
                val beanDefinition6 = BeanDefinition(rootScopeQualifier, zzj::class, null, AppModuleLambda4(17), Kind.Singleton,
                        emptyList())
                val instanceFactory6 = SingleInstanceFactory(beanDefinition6)
                module.indexPrimaryType(instanceFactory6)
                // Added to eagerInstances without the _createdAtStart check, so Koin creates zzj
                // when it starts even when the module is not flagged for eager creation.
                module.eagerInstances.add(instanceFactory6)
                val beanDefinition7 = BeanDefinition(rootScopeQualifier, OverlayHandler::class, null, AppModuleLambda4(18), Kind.Singleton,
                        emptyList())
                val instanceFactory7 = SingleInstanceFactory(beanDefinition7)
                module.indexPrimaryType(instanceFactory7)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory7)
                }
                val beanDefinition8 = BeanDefinition(rootScopeQualifier, Builder::class, null, AppModuleLambda4(19), Kind.Singleton,
                        emptyList())
                val instanceFactory8 = SingleInstanceFactory(beanDefinition8)
                module.indexPrimaryType(instanceFactory8)
                // Like zzj, Builder goes into eagerInstances unconditionally, so it is created at
                // startup in every configuration.
                module.eagerInstances.add(instanceFactory8)
                Unit
            }
            26 -> {
                // Routine 26 registers three concrete-class singletons, AndroidFileSystem,
                // FragmentDialogOverlayObserver and `Transition$1`, with AppModuleLambda4 ids 20
                // to 22 and no extra bindings.
                val module: Module = it as Module
                val beanDefinition = BeanDefinition(rootScopeQualifier, AndroidFileSystem::class, null, AppModuleLambda4(20), Kind.Singleton,
                        emptyList())
                val instanceFactory = SingleInstanceFactory(beanDefinition)
                module.indexPrimaryType(instanceFactory)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory)
                }
                val beanDefinition2 = BeanDefinition(rootScopeQualifier, FragmentDialogOverlayObserver::class, null, AppModuleLambda4(21), Kind.Singleton,
                        emptyList())
                val instanceFactory2 = SingleInstanceFactory(beanDefinition2)
                module.indexPrimaryType(instanceFactory2)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory2)
                }
                val beanDefinition3 = BeanDefinition(rootScopeQualifier, `Transition$1`::class, null, AppModuleLambda4(22), Kind.Singleton,
                        emptyList())
                val instanceFactory3 = SingleInstanceFactory(beanDefinition3)
                module.indexPrimaryType(instanceFactory3)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory3)
                }
                Unit
            }
            27 -> {
                // Routine 27 fills the account module: a navigation graph contributor, URL
                // handlers, a network interceptor, service-entry contributors, a repository bound
                // to its interface, and two view models.
                val module: Module = it as Module
                // AccountNavGraphContributor is a singleton, so one instance answers every lookup.
                // The channel-id dialog and assortment nav graph contributors are factories and
                // are rebuilt per lookup.
                val beanDefinition = BeanDefinition(rootScopeQualifier, AccountNavGraphContributor::class, null, AppModuleLambda4(28), Kind.Singleton,
                        emptyList())
                val instanceFactory = SingleInstanceFactory(beanDefinition)
                module.indexPrimaryType(instanceFactory)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory)
                }
                beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + NavGraphContributor::class
                module.mappings[indexKey(NavGraphContributor::class, beanDefinition.qualifier, beanDefinition.scopeQualifier)] = instanceFactory
                val beanDefinition2 = BeanDefinition(rootScopeQualifier, AccountTenantSelectionUrlHandler::class, null, AdjustKoinModuleContributorLambda1(3), Kind.Singleton,
                        emptyList())
                val instanceFactory2 = SingleInstanceFactory(beanDefinition2)
                module.indexPrimaryType(instanceFactory2)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory2)
                }
                beanDefinition2.secondaryTypes = beanDefinition2.secondaryTypes + UrlHandler::class
                // AccountTenantSelectionUrlHandler is the first of two UrlHandler bindings in this
                // routine. AccountUrlHandler overwrites this mappings key three lines later.
                module.mappings[indexKey(UrlHandler::class, beanDefinition2.qualifier, beanDefinition2.scopeQualifier)] = instanceFactory2
                val beanDefinition3 = BeanDefinition(rootScopeQualifier, AccountUrlHandler::class, null, AdjustKoinModuleContributorLambda1(4), Kind.Singleton,
                        emptyList())
                val instanceFactory3 = SingleInstanceFactory(beanDefinition3)
                module.indexPrimaryType(instanceFactory3)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory3)
                }
                beanDefinition3.secondaryTypes = beanDefinition3.secondaryTypes + UrlHandler::class
                module.mappings[indexKey(UrlHandler::class, beanDefinition3.qualifier, beanDefinition3.scopeQualifier)] = instanceFactory3
                val beanDefinition4 = BeanDefinition(rootScopeQualifier, AddServiceNavigationHeaderInterceptor::class, null, AdjustKoinModuleContributorLambda1(5), Kind.Singleton,
                        emptyList())
                val instanceFactory4 = SingleInstanceFactory(beanDefinition4)
                module.indexPrimaryType(instanceFactory4)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory4)
                }
                beanDefinition4.secondaryTypes = beanDefinition4.secondaryTypes + NetworkInterceptorContributor::class
                // Binds the service navigation header interceptor as a
                // NetworkInterceptorContributor. The assortment navigation header contributor
                // later writes the same key in the else branch.
                module.mappings[indexKey(NetworkInterceptorContributor::class, beanDefinition4.qualifier, beanDefinition4.scopeQualifier)] = instanceFactory4
                // This converter and ServiceNavigationEntriesApiDataSource get no secondary types,
                // so they resolve only by their concrete classes.
                val beanDefinition5 = BeanDefinition(rootScopeQualifier, ApiServiceEntryToUiServiceEntryConverter::class, null, AdjustKoinModuleContributorLambda1(6), Kind.Singleton,
                        emptyList())
                val instanceFactory5 = SingleInstanceFactory(beanDefinition5)
                module.indexPrimaryType(instanceFactory5)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory5)
                }
                val beanDefinition6 = BeanDefinition(rootScopeQualifier, ServiceNavigationEntriesApiDataSource::class, null, AppModuleLambda4(23), Kind.Singleton,
                        emptyList())
                val instanceFactory6 = SingleInstanceFactory(beanDefinition6)
                module.indexPrimaryType(instanceFactory6)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory6)
                }
                val beanDefinition7 = BeanDefinition(rootScopeQualifier, RemoteEntriesContributor::class, null, AppModuleLambda4(24), Kind.Singleton,
                        emptyList())
                val instanceFactory7 = SingleInstanceFactory(beanDefinition7)
                module.indexPrimaryType(instanceFactory7)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory7)
                }
                beanDefinition7.secondaryTypes = beanDefinition7.secondaryTypes + ServiceEntriesContributor::class
                module.mappings[indexKey(ServiceEntriesContributor::class, beanDefinition7.qualifier, beanDefinition7.scopeQualifier)] = instanceFactory7
                val beanDefinition8 = BeanDefinition(rootScopeQualifier, ConfigTopEntriesContributor::class, null, AppModuleLambda4(25), Kind.Singleton,
                        emptyList())
                val instanceFactory8 = SingleInstanceFactory(beanDefinition8)
                module.indexPrimaryType(instanceFactory8)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory8)
                }
                beanDefinition8.secondaryTypes = beanDefinition8.secondaryTypes + ServiceEntriesContributor::class
                module.mappings[indexKey(ServiceEntriesContributor::class, beanDefinition8.qualifier, beanDefinition8.scopeQualifier)] = instanceFactory8
                val beanDefinition9 = BeanDefinition(rootScopeQualifier, ConfigBottomEntriesContributor::class, null, AppModuleLambda4(26), Kind.Singleton,
                        emptyList())
                val instanceFactory9 = SingleInstanceFactory(beanDefinition9)
                module.indexPrimaryType(instanceFactory9)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory9)
                }
                beanDefinition9.secondaryTypes = beanDefinition9.secondaryTypes + ServiceEntriesContributor::class
                module.mappings[indexKey(ServiceEntriesContributor::class, beanDefinition9.qualifier, beanDefinition9.scopeQualifier)] = instanceFactory9
                val beanDefinition10 = BeanDefinition(rootScopeQualifier, StaticEntriesContributor::class, null, AppModuleLambda4(27), Kind.Singleton,
                        emptyList())
                val instanceFactory10 = SingleInstanceFactory(beanDefinition10)
                module.indexPrimaryType(instanceFactory10)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory10)
                }
                beanDefinition10.secondaryTypes = beanDefinition10.secondaryTypes + ServiceEntriesContributor::class
                module.mappings[indexKey(ServiceEntriesContributor::class, beanDefinition10.qualifier, beanDefinition10.scopeQualifier)] = instanceFactory10
                val beanDefinition11 = BeanDefinition(rootScopeQualifier, AccountNavigationEntryRepositoryImpl::class, null, AppModuleLambda4(29), Kind.Singleton,
                        emptyList())
                val instanceFactory11 = SingleInstanceFactory(beanDefinition11)
                module.indexPrimaryType(instanceFactory11)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory11)
                }
                beanDefinition11.secondaryTypes = beanDefinition11.secondaryTypes + AccountNavigationEntryRepository::class
                // Code that asks for AccountNavigationEntryRepository receives this one
                // AccountNavigationEntryRepositoryImpl singleton.
                module.mappings[indexKey(AccountNavigationEntryRepository::class, beanDefinition11.qualifier, beanDefinition11.scopeQualifier)] = instanceFactory11
                // Both view models are factories with no secondary types, so each lookup builds a
                // fresh view model that is reachable only by its own class.
                val beanDefinition12 = BeanDefinition(rootScopeQualifier, AccountViewModel::class, null, AdjustKoinModuleContributorLambda1(1), Kind.Factory,
                        emptyList())
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition12))
                val beanDefinition13 = BeanDefinition(rootScopeQualifier, TenantSelectionFragmentViewModel::class, null, AdjustKoinModuleContributorLambda1(2), Kind.Factory,
                        emptyList())
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition13))
                Unit
            }
            // Routine 28 delegates to airshipModule, which returns Unit after registering its
            // fourteen definitions.
            28 -> airshipModule(it)
            else -> {
                // Default branch: any classId not matched above, such as 29 or -1, fills the
                // assortment module, so an unexpected id registers these definitions rather than
                // failing.
                val module: Module = it as Module
                val beanDefinition = BeanDefinition(rootScopeQualifier, AssortmentPostProcessor::class, null, BaseKoinModuleContributorLambda1(9), Kind.Factory,
                        emptyList())
                // AssortmentPostProcessor is a factory resolved only by its own class. The two
                // beans bound to its nested Processor type are registered further down.
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition))
                val beanDefinition2 = BeanDefinition(rootScopeQualifier, ApiAssortmentEntryToUiEntryConverter::class, null, BaseKoinModuleContributorLambda1(15), Kind.Factory,
                        emptyList())
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition2))
                // Both DataStore singletons share the DataStore primary class, so the
                // StringQualifier is what keeps their keys apart. A lookup must pass the same
                // string, such as assortment_last_selected_item, to get this store.
                val qualifier = StringQualifier("assortment_last_selected_item")
                val beanDefinition3 = BeanDefinition(rootScopeQualifier, DataStore::class, qualifier, BaseKoinModuleContributorLambda1(16), Kind.Singleton,
                        emptyList())
                val instanceFactory = SingleInstanceFactory(beanDefinition3)
                module.indexPrimaryType(instanceFactory)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory)
                }
                // Second DataStore, named assortment_entry_storage. Without a distinct qualifier,
                // its indexPrimaryType call would write the same key as the store above.
                val qualifier2 = StringQualifier("assortment_entry_storage")
                val beanDefinition4 = BeanDefinition(rootScopeQualifier, DataStore::class, qualifier2, BaseKoinModuleContributorLambda1(17), Kind.Singleton,
                        emptyList())
                val instanceFactory2 = SingleInstanceFactory(beanDefinition4)
                module.indexPrimaryType(instanceFactory2)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory2)
                }
                val beanDefinition5 = BeanDefinition(rootScopeQualifier, AssortmentRemoteDataSource::class, null, BaseKoinModuleContributorLambda1(3), Kind.Singleton,
                        emptyList())
                val instanceFactory3 = SingleInstanceFactory(beanDefinition5)
                module.indexPrimaryType(instanceFactory3)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory3)
                }
                val beanDefinition6 = BeanDefinition(rootScopeQualifier, AssortmentNavigationHeaderContributor::class, null, BaseKoinModuleContributorLambda1(4), Kind.Singleton,
                        emptyList())
                val instanceFactory4 = SingleInstanceFactory(beanDefinition6)
                module.indexPrimaryType(instanceFactory4)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory4)
                }
                beanDefinition6.secondaryTypes = beanDefinition6.secondaryTypes + NetworkInterceptorContributor::class
                // Same NetworkInterceptorContributor key as in routine 27. Whichever of the two
                // routines runs later owns the single-lookup mapping.
                module.mappings[indexKey(NetworkInterceptorContributor::class, beanDefinition6.qualifier, beanDefinition6.scopeQualifier)] = instanceFactory4
                val beanDefinition7 = BeanDefinition(rootScopeQualifier, AssortmentNavGraphContributor::class, null, BaseKoinModuleContributorLambda1(5), Kind.Factory,
                        emptyList())
                val instanceFactory5 = FactoryInstanceFactory(beanDefinition7)
                module.indexPrimaryType(instanceFactory5)
                beanDefinition7.secondaryTypes = beanDefinition7.secondaryTypes + NavGraphContributor::class
                // AssortmentNavGraphContributor is a factory bound to NavGraphContributor, so each
                // lookup that reaches this mapping builds a new contributor.
                module.mappings[indexKey(NavGraphContributor::class, beanDefinition7.qualifier, beanDefinition7.scopeQualifier)] = instanceFactory5
                val beanDefinition8 = BeanDefinition(rootScopeQualifier, AssortmentViewModel::class, null, BaseKoinModuleContributorLambda1(6), Kind.Factory,
                        emptyList())
                module.indexPrimaryType(FactoryInstanceFactory(beanDefinition8))
                val beanDefinition9 = BeanDefinition(rootScopeQualifier, AssortmentUrlHandler::class, null, BaseKoinModuleContributorLambda1(7), Kind.Factory,
                        emptyList())
                val instanceFactory6 = FactoryInstanceFactory(beanDefinition9)
                module.indexPrimaryType(instanceFactory6)
                beanDefinition9.secondaryTypes = beanDefinition9.secondaryTypes + UrlHandler::class
                // A factory UrlHandler binding. It shares the UrlHandler key written by the
                // account and channel-id dialog handlers.
                module.mappings[indexKey(UrlHandler::class, beanDefinition9.qualifier, beanDefinition9.scopeQualifier)] = instanceFactory6
                val beanDefinition10 = BeanDefinition(rootScopeQualifier, RemoteAssortmentContributor::class, null, BaseKoinModuleContributorLambda1(8), Kind.Singleton,
                        emptyList())
                val instanceFactory7 = SingleInstanceFactory(beanDefinition10)
                module.indexPrimaryType(instanceFactory7)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory7)
                }
                beanDefinition10.secondaryTypes = beanDefinition10.secondaryTypes + AssortmentContributor::class
                module.mappings[indexKey(AssortmentContributor::class, beanDefinition10.qualifier, beanDefinition10.scopeQualifier)] = instanceFactory7
                val beanDefinition11 = BeanDefinition(rootScopeQualifier, TopConfigurationAssortmentContributor::class, null, BaseKoinModuleContributorLambda1(10), Kind.Singleton,
                        emptyList())
                val instanceFactory8 = SingleInstanceFactory(beanDefinition11)
                module.indexPrimaryType(instanceFactory8)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory8)
                }
                beanDefinition11.secondaryTypes = beanDefinition11.secondaryTypes + AssortmentContributor::class
                module.mappings[indexKey(AssortmentContributor::class, beanDefinition11.qualifier, beanDefinition11.scopeQualifier)] = instanceFactory8
                val beanDefinition12 = BeanDefinition(rootScopeQualifier, BottomConfigurationAssortmentContributor::class, null, BaseKoinModuleContributorLambda1(11), Kind.Singleton,
                        emptyList())
                val instanceFactory9 = SingleInstanceFactory(beanDefinition12)
                module.indexPrimaryType(instanceFactory9)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory9)
                }
                beanDefinition12.secondaryTypes = beanDefinition12.secondaryTypes + AssortmentContributor::class
                module.mappings[indexKey(AssortmentContributor::class, beanDefinition12.qualifier, beanDefinition12.scopeQualifier)] = instanceFactory9
                // AssortmentRepository is registered only under its own class, with
                // BaseKoinModuleContributorLambda1 id 12 building the single shared instance.
                val beanDefinition13 = BeanDefinition(rootScopeQualifier, AssortmentRepository::class, null, BaseKoinModuleContributorLambda1(12), Kind.Singleton,
                        emptyList())
                val instanceFactory10 = SingleInstanceFactory(beanDefinition13)
                module.indexPrimaryType(instanceFactory10)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory10)
                }
                val beanDefinition14 = BeanDefinition(rootScopeQualifier, FilterAllBannerPostProcessor::class, null, BaseKoinModuleContributorLambda1(13), Kind.Singleton,
                        emptyList())
                val instanceFactory11 = SingleInstanceFactory(beanDefinition14)
                module.indexPrimaryType(instanceFactory11)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory11)
                }
                beanDefinition14.secondaryTypes = beanDefinition14.secondaryTypes + AssortmentPostProcessor.Processor::class
                module.mappings[indexKey(AssortmentPostProcessor.Processor::class, beanDefinition14.qualifier, beanDefinition14.scopeQualifier)] = instanceFactory11
                val beanDefinition15 = BeanDefinition(rootScopeQualifier, FilterUnresolvedBannerPostProcessor::class, null, BaseKoinModuleContributorLambda1(14), Kind.Singleton,
                        emptyList())
                val instanceFactory12 = SingleInstanceFactory(beanDefinition15)
                module.indexPrimaryType(instanceFactory12)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory12)
                }
                beanDefinition15.secondaryTypes = beanDefinition15.secondaryTypes + AssortmentPostProcessor.Processor::class
                module.mappings[indexKey(AssortmentPostProcessor.Processor::class, beanDefinition15.qualifier, beanDefinition15.scopeQualifier)] = instanceFactory12
                // Unit is returned, like every Koin routine here, because the module is changed in
                // place.
                Unit
            }
        }
    }
}
