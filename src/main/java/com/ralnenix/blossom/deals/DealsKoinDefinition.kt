/*
 * Builds dependency instances for a Koin container. Each DealsKoinDefinition holds an integer id,
 * and when Koin invokes it with a scope and call-site parameters, a when on that id picks one
 * constructor and fills its arguments. Most arguments come from scope lookups, configuration flows
 * or the scope's coroutine scope, while a few view models take values passed at resolution time.
 * Several counters and stores are backed by jsonDataStore, which keeps one value as JSON in a
 * named file. The coordinator ids read those stores back under named qualifiers whose strings
 * repeat the file names.
 */
package com.ralnenix.blossom.deals

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.deals.dealsModule
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.brafittingguide.BraFittingGuideNavGraphContributor
import com.ralnenix.blossom.brafittingguide.api.BraFittingGuideRequestInterceptor
import com.ralnenix.blossom.brafittingguide.data.BfgHolderLocalDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideFeatureConfiguration
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideNetworkDataSource
import com.ralnenix.blossom.brafittingguide.data.BraFittingGuideRepository
import com.ralnenix.blossom.coordinator.AppStartCounter
import com.ralnenix.blossom.coordinator.BehaviorInvocationData
import com.ralnenix.blossom.coordinator.BehaviorInvocationsCounter
import com.ralnenix.blossom.coordinator.BehaviorQueue
import com.ralnenix.blossom.coordinator.Coordinator
import com.ralnenix.blossom.coordinator.CoordinatorEventDispatcher
import com.ralnenix.blossom.coordinator.CoordinatorFeatureConfiguration
import com.ralnenix.blossom.coordinator.PersistableEventCount
import com.ralnenix.blossom.coordinator.ScreenViewCounter
import com.ralnenix.blossom.coordinator.ScreenViewCounts
import com.ralnenix.blossom.deals.navigation.DealsNavGraphContributor
import com.ralnenix.blossom.deals.ui.CampaignDataStore
import com.ralnenix.blossom.deals.ui.DealsViewModel
import com.ralnenix.blossom.deals.ui.banner.CodeDealDataStore
import com.ralnenix.blossom.deals.ui.banner.DealsCodeReminderBannerActionProvider
import com.ralnenix.blossom.deals.ui.screens.game.scratch.ImageGrid
import com.ralnenix.blossom.deals.ui.screens.game.scratch.ScratchViewModel
import com.ralnenix.blossom.deals.ui.screens.game.shake.ShakeDetector
import com.ralnenix.blossom.deals.ui.screens.game.shake.ShakeViewModel
import com.ralnenix.blossom.firebaseconfig.FirebaseConfigurationContributor
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigRepository
import com.ralnenix.blossom.firebaseconfig.FirebaseRemoteConfigSplashContributor
import com.ralnenix.blossom.loginbutton.LoginButtonImpl
import com.ralnenix.blossom.loginbutton.config.LoginButtonFeatureConfiguration
import com.ralnenix.blossom.modallogin.LoginFeatureConfig
import com.ralnenix.blossom.modallogin.ModalLoginUrlHandler
import com.ralnenix.blossom.modallogin.RegisterFeatureConfig
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.push.data.PushOptInRepository
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition signature (scope plus parameters to instance), so one instance can be
 * handed to a binding. classId is its only state and never changes, so a given instance always
 * builds the same kind of object.
 */
class DealsKoinDefinition(val classId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * with(scope) makes get, androidContext and getCoroutineScope below resolve against the scope
     * Koin passes in, not a captured one.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = with(scope) {
        when (classId) {
            0 -> {
                // The deals module is ensured first so that the following lookup in the global
                // container can find an OGDeals definition.
                get<OGAppKitImpl>().ensureModule(dealsModule)
                // This resolves from GlobalContext rather than the passed scope, so the result
                // comes from the application-wide container.
                GlobalContext.get().get<OGDeals>()
            }
            1 -> {
                BraFittingGuideRepository(
                    get<BraFittingGuideNetworkDataSource>(),
                    get<BfgHolderLocalDataSource>()
                )
            }
            2 -> {
                BraFittingGuideNetworkDataSource(
                    getConfigStateFlow<BraFittingGuideFeatureConfiguration>(),
                    get<SessionRepository>(),
                )
            }
            3 -> {
                BraFittingGuideRequestInterceptor(
                    getConfigStateFlow<BraFittingGuideFeatureConfiguration>(),
                    get<TokenSafe>(),
                    get<TenantRepository>(),
                )
            }
            4 -> {
                BraFittingGuideNavGraphContributor()
            }
            5 -> {
                // PersistableEventCount() is the value a read yields while the file
                // "coordinator_app_start_count" does not yet exist.
                jsonDataStore(
                    androidContext(),
                    "coordinator_app_start_count",
                    PersistableEventCount()
                )
            }
            6 -> {
                // The qualifier string is the same as the file name used for id 5, so this counter
                // gets the store persisted in that file. Ids 8 and 11 pair with 7 and 10 in the
                // same way.
                AppStartCounter(
                    get<DataStore<PersistableEventCount>>(named("coordinator_app_start_count"))
                )
            }
            7 -> {
                jsonDataStore(
                    androidContext(),
                    "coordinator_screen_view_count",
                    ScreenViewCounts()
                )
            }
            8 -> {
                ScreenViewCounter(
                    get<DataStore<ScreenViewCounts>>(named("coordinator_screen_view_count"))
                )
            }
            9 -> {
                CoordinatorEventDispatcher(
                    getCoroutineScope()
                )
            }
            10 -> {
                jsonDataStore(
                    androidContext(),
                    "coordinator_behavior_invocations_count",
                    BehaviorInvocationData()
                )
            }
            11 -> {
                BehaviorInvocationsCounter(
                    get<DataStore<BehaviorInvocationData>>(named("coordinator_behavior_invocations_count"))
                )
            }
            12 -> {
                // The queue needs the invocation counter from id 11 and the coordinator
                // configuration, and it is given its own coroutine scope from the container.
                BehaviorQueue(
                    getConfigStateFlow<CoordinatorFeatureConfiguration>(),
                    getCoroutineScope(),
                    get<Navigator>(),
                    get<BehaviorInvocationsCounter>(),
                )
            }
            13 -> {
                // Needs the dispatcher, both counters and the queue that ids 9, 6, 8 and 12
                // construct, so those types must be resolvable in the same container for this to
                // succeed.
                Coordinator(
                    get<CoordinatorEventDispatcher>(),
                    getConfigStateFlow<CoordinatorFeatureConfiguration>(),
                    getCoroutineScope(),
                    get<PushOptInRepository>(),
                    get<AppStartCounter>(),
                    get<ScreenViewCounter>(),
                    get<BehaviorQueue>()
                )
            }
            14 -> {
                // The store's type is inferred from CodeDealDataStore's constructor parameter, and
                // emptyMap() means an absent file reads as a map with no entries.
                CodeDealDataStore(
                    jsonDataStore(
                        androidContext(),
                        "code_deal_data_store",
                        emptyMap()
                    )
                )
            }
            15 -> {
                DealsCodeReminderBannerActionProvider(
                    get<OGTracking>(),
                    get<ShopEventDispatcher>(),
                    get<CodeDealDataStore>(),
                    getConfigFlow<CopyCodeBannerFeatureConfiguration>(),
                    get<Context>(),
                )
            }
            16 -> {
                // The String comes from the parameters supplied when the view model is requested,
                // not from the container. Koin throws if none of that type was passed.
                DealsViewModel(
                    get<Navigator>(),
                    parametersHolder.get<String>(),
                    get<OGDeals>(),
                    get<CampaignDataStore>(),
                    get<OGTracking>(),
                    get<CodeDealDataStore>(),
                )
            }
            17 -> {
                // Both values are looked up by type among the call-site parameters, so the caller
                // must pass an ImageGrid and a Float.
                ScratchViewModel(
                    parametersHolder.get<ImageGrid>(),
                    parametersHolder.get<Float>(),
                )
            }
            18 -> {
                ShakeViewModel(
                    get<ShakeDetector>(),
                    get<Int>()
                )
            }
            19 -> {
                DealsUrlHandler(
                    getConfigStateFlow<DealsFeatureConfiguration>()
                )
            }
            20 -> {
                DealsBannerResolver(
                    getConfigStateFlow<DealsFeatureConfiguration>(),
                    get<OGDeals>(),
                )
            }
            21 -> {
                DealsNavGraphContributor()
            }
            22 -> {
                DealsConfigurator(
                    get<TenantRepository>(),
                    get<TokenSafe>(),
                    get<OGDeals>(),
                    getConfigFlow<DealsFeatureConfiguration>(),
                    getCoroutineScope(),
                )
            }
            23 -> {
                ShakeDetector(
                    get<Context>()
                )
            }
            24 -> {
                // Built like id 14: the store is created inline and wrapped, with an empty map as
                // the starting value of "campaign_view_data".
                CampaignDataStore(
                    jsonDataStore(
                        androidContext(),
                        "campaign_view_data",
                        emptyMap()
                    )
                )
            }
            25 -> {
                FirebaseRemoteConfigRepository()
            }
            26 -> {
                // Shares the FirebaseRemoteConfigRepository that id 25 constructs with the splash
                // contributor of id 27.
                FirebaseConfigurationContributor(
                    get<FirebaseRemoteConfigRepository>(),
                    get<TenantRepository>()
                )
            }
            27 -> {
                FirebaseRemoteConfigSplashContributor(
                    get<FirebaseRemoteConfigRepository>()
                )
            }
            28 -> {
                LoginButtonImpl(
                    getConfigStateFlow<LoginButtonFeatureConfiguration>()
                )
            }
            else -> {
                // Any classId outside 0 to 28, negatives included, falls through to this handler.
                ModalLoginUrlHandler(
                    getConfigStateFlow<LoginFeatureConfig>(),
                    getConfigStateFlow<RegisterFeatureConfig>(),
                    getConfigStateFlow<BaseUrlFeatureConfiguration>(),
                )
            }
        }
    }
}

/** Creates a [DataStore] that persists [initialValue]'s type as JSON in the file [name]. */
private inline fun <reified T> jsonDataStore(
    context: Context,
    name: String,
    initialValue: T,
    produceMigrations: (Context) -> List<DataMigration<T>> = { emptyList() },
): DataStore<T> = DataStoreFactory.create(
    serializer = object : Serializer<T> {
        // DataStore returns this value when the file is missing. The corruption handler below also
        // writes back this same initial value.
        override val defaultValue: T = initialValue

        // Reads the whole file into memory and decodes it as UTF-8 text. Because T is reified,
        // Json picks the serializer for the concrete type at each call site. A decoding exception
        // propagates to the DataStore reader.
        override suspend fun readFrom(input: InputStream): T =
            Json.decodeFromString<T>(input.readBytes().decodeToString())

        override suspend fun writeTo(t: T, output: OutputStream) {
            // Each write serializes the complete value, so the file always holds one full JSON
            // document rather than incremental changes.
            output.write(Json.encodeToString<T>(t).encodeToByteArray())
        }
    },
    corruptionHandler = ReplaceFileCorruptionHandler { initialValue },
    migrations = produceMigrations(context),
    produceFile = { context.dataStoreFile(name) },
)
