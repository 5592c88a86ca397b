/*
 * Declares the Koin modules that wire the native UI layer: configuration, an Apollo GraphQL
 * client, the endpoint-specific APIs, tracking, product loading, repositories, screen creators and
 * bundled resources. Each module only registers constructors, and Koin resolves every get() by
 * type when an instance is first requested. These modules therefore have to be loaded together
 * before OGNativeImpl is asked for. Most components are singles shared app-wide, while the API
 * provider, the Apollo repository, the client factory, the screen creators and the resources are
 * factories built anew on each request. Requests flow from OGNativeImpl through the API provider
 * and repositories down to the Apollo client, whose server URL and headers come from
 * OGNativeConfigProvider.
 */
package com.ralnenix.appkit.l10n

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.normalizedCache
import com.apollographql.apollo.network.http.HttpNetworkTransport
import com.ralnenix.appkit.nativeui.OGNativeImpl
import com.ralnenix.appkit.nativeui.ProductIdsFromUrlParser
import com.ralnenix.appkit.nativeui.api.ApolloClientFactory
import com.ralnenix.appkit.nativeui.api.ApolloProviderImpl
import com.ralnenix.appkit.nativeui.api.ApolloRepositoryImpl
import com.ralnenix.appkit.nativeui.api.DebugLogInterceptor
import com.ralnenix.appkit.nativeui.api.LocalRecentlyViewedRepository
import com.ralnenix.appkit.nativeui.api.NativeApiProviderImpl
import com.ralnenix.appkit.nativeui.api.ProductLoaderImpl
import com.ralnenix.appkit.nativeui.api.ProductScreensRepository
import com.ralnenix.appkit.nativeui.api.RateLimiter
import com.ralnenix.appkit.nativeui.api.RecommendationsRepositoryImpl
import com.ralnenix.appkit.nativeui.api.WishlistRepositoryImpl
import com.ralnenix.appkit.nativeui.api.dynamicyield.DynamicYieldRepository
import com.ralnenix.appkit.nativeui.api.dynamicyield.DynamicYieldRepositoryImpl
import com.ralnenix.appkit.nativeui.api.lascana.LascanaBasketApiImpl
import com.ralnenix.appkit.nativeui.api.lascana.LascanaHttpClientProviderImpl
import com.ralnenix.appkit.nativeui.api.lascana.LascanaNativeApiImpl
import com.ralnenix.appkit.nativeui.api.lascana.LascanaWishlistApiImpl
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import com.ralnenix.appkit.nativeui.creator.AddToBasketSuccessScreenCreator
import com.ralnenix.appkit.nativeui.creator.ProductReviewsScreenCreator
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductDetailScreenCreator
import com.ralnenix.appkit.nativeui.tracking.NativeTrackingProviderImpl
import com.ralnenix.appkit.nativeui.tracking.lascana.LascanaNativeTracking
import com.ralnenix.appkit.resources.OGResourcesImpl
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.OGTrackingDealer
import com.ralnenix.appkit.tracking.config.OGConfigDispatcher
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.dynamicyield.DynamicYieldTrackingService
import com.ralnenix.appkit.tracking.services.dynamicyield.api.DynamicYieldNetworkDataSource
import com.ralnenix.appkit.tracking.services.dynamicyield.api.DynamicYieldNetworkDataSourceImpl
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * This module defines the native UI entry point.
 */
val nativeModule = module {
    // Created once, on first request. The screen creators are factories, so this instance keeps
    // the one creator of each kind it received here for the life of the container.
    single<OGNativeImpl> {
        // get the dependencies
        val configProvider = get<OGNativeConfigProvider>()
        val nativeApiProvider = get<NativeApiProviderImpl>()
        val productDetailCreator = get<ProductDetailScreenCreator>()
        val productReviewCreator = get<ProductReviewsScreenCreator>()
        val addToBasketSuccessScreenCreator = get<AddToBasketSuccessScreenCreator>()
        val productIdsFromUrlParser = get<ProductIdsFromUrlParser>()
        val wishlistRepo = get<WishlistRepositoryImpl>()
        val productLoader = get<ProductLoaderImpl>()
        val productScreensRepository = get<ProductScreensRepository>()
        val tracking = get<OGTracking>()
        val nativeTracking = get<NativeTrackingProviderImpl>()

        OGNativeImpl(
            configProvider = configProvider,
            apiProvider = nativeApiProvider,
            productDetailsScreenCreator = productDetailCreator,
            productReviewScreenCreator = productReviewCreator,
            addToBasketScreenCreator = addToBasketSuccessScreenCreator,
            productIdsFromUrlParser = productIdsFromUrlParser,
            wishlistRepository = wishlistRepo,
            productLoader = productLoader,
            productScreensRepository = productScreensRepository,
            tracking = tracking,
            nativeTracking = nativeTracking,
        )
    }
}

/**
 * This module defines the Apollo client and its supporting dependencies.
 */
val apolloClientModule = module {
    // A new ApolloClientFactory is built per request. The scoped client below only uses it to
    // reach its configProvider.
    factory<ApolloClientFactory> {
        ApolloClientFactory(
            configProvider = get(),
        )
    }

    // The ApolloClient is scoped to ApolloProviderImpl, so it is built once per open scope of that
    // type rather than shared as an application-wide single.
    scope<ApolloProviderImpl> {
        scoped<ApolloClient> {
            val configProvider = get<ApolloClientFactory>().configProvider
            // The URL and headers are read from configState.value at build time, so a later config
            // change does not reach a client that already exists in the scope.
            ApolloClient.Builder()
                .networkTransport(
                    HttpNetworkTransport.Builder()
                        .serverUrl(configProvider.configState.value.graphQLBackend.url)
                        .addInterceptor(DebugLogInterceptor())
                        .build()
                )
                // in-memory normalized cache whose entries expire after CACHE_EXPIRATION_MILLISECONDS
                .normalizedCache(
                    MemoryCacheFactory(expireAfterMillis = ApolloClientFactory.CACHE_EXPIRATION_MILLISECONDS)
                )
                .apply {
                    // Each name/value pair in the backend headers becomes a header added by this
                    // client to its requests; an empty map adds none.
                    configProvider.configState.value.graphQLBackend.headers.forEach { (name, value) ->
                        addHttpHeader(name, value)
                    }
                }
                .build()
        }
    }

    // One RateLimiter serves the whole container, so every ApolloRepositoryImpl shares the same
    // limiter state, even though each repository is a fresh factory instance.
    single<RateLimiter> {
        RateLimiter()
    }
}

/**
 * This module defines the native configuration and the Apollo access layer.
 */
val apolloModule = module {
    // A single instance, so the Apollo client, the URL parser, the API provider and the tracking
    // provider all read one shared configuration object.
    single<OGNativeConfigProvider> {
        OGNativeConfigProvider()
    }
    // A new provider on every request, so each ApolloRepositoryImpl built below gets its own
    // provider.
    factory<ApolloProviderImpl> {
        ApolloProviderImpl(
            configProvider = get(),
        )
    }
    factory<ApolloRepositoryImpl> {
        ApolloRepositoryImpl(
            apolloProvider = get(),
            rateLimiter = get(),
        )
    }
}

/**
 * This module defines dependencies for the Lascana endpoints and tracking.
 */
val lascanaModule = module {
    single<LascanaHttpClientProviderImpl> {
        LascanaHttpClientProviderImpl(
            configProvider = get()
        )
    }

    single<LascanaWishlistApiImpl> {
        LascanaWishlistApiImpl(
            configProvider = get(),
            httpClientProvider = get()
        )
    }

    single<LascanaBasketApiImpl> {
        LascanaBasketApiImpl(
            configProvider = get(),
            httpClientProvider = get()
        )
    }

    // As a single, it keeps the graphQLRepository instance resolved on its first creation. Work it
    // launches runs in the shared application scope from getCoroutineScope.
    single<LascanaNativeApiImpl> {
        LascanaNativeApiImpl(
            graphQLRepository = get(),
            wishlistApi = get(),
            basketApi = get(),
            applicationScope = getCoroutineScope()
        )
    }

    // Combines the shared config provider with the endpoint-specific native API. OGNativeImpl
    // receives this same instance.
    single<NativeApiProviderImpl> {
        NativeApiProviderImpl(
            configProvider = get(),
            lascanaNativeApi = get()
        )
    }

    // Needs both OGTracking and the native API, so creating it also resolves the whole API chain
    // above.
    single<LascanaNativeTracking> {
        LascanaNativeTracking(
            tracking = get(),
            nativeApiImpl = get(),
            applicationScope = getCoroutineScope()
        )
    }

    // Wraps the endpoint tracking with the native config. OGNativeImpl, ProductDetailScreenCreator
    // and DynamicYieldRepositoryImpl all receive this one instance.
    single<NativeTrackingProviderImpl> {
        NativeTrackingProviderImpl(
            nativeConfigProvider = get(),
            lascanaNativeTracking = get()
        )
    }
}

/**
 * This module defines dependencies for loading product data.
 */
val productModule = module {
    single<ProductIdsFromUrlParser> {
        ProductIdsFromUrlParser(
            nativeConfigProvider = get(),
        )
    }
    // Depends on the native API and on the recently-viewed repository declared in
    // repositoryModule.
    single<ProductLoaderImpl> {
        ProductLoaderImpl(
            nativeApi = get(),
            recentlyViewedRepository = get(),
        )
    }
    single<ProductScreensRepository> {
        ProductScreensRepository(
            productLoader = get(),
        )
    }
}

/**
 * This module defines the screen creators.
 */
val screenCreatorModule = module {
    // Each request builds a fresh creator, but it still reuses the single repositories and the
    // tracking provider.
    factory<ProductDetailScreenCreator> {
        ProductDetailScreenCreator(
            wishlistRepository = get(),
            recommendationsRepository = get(),
            dynamicYieldRepository = get(),
            nativeTracking = get(),
        )
    }
    factory<ProductReviewsScreenCreator> {
        ProductReviewsScreenCreator()
    }
    factory<AddToBasketSuccessScreenCreator> {
        AddToBasketSuccessScreenCreator(
            recommendationsRepository = get(),
        )
    }
}

/**
 * This module defines repositories which are relevant for widgets and screens.
 */
val repositoryModule = module {
    // One instance is shared by the product loader and the recommendations repository, so both see
    // the same recently-viewed state.
    single<LocalRecentlyViewedRepository> {
        LocalRecentlyViewedRepository()
    }
    single<WishlistRepositoryImpl> {
        WishlistRepositoryImpl(
            nativeApi = get(),
            applicationScope = getCoroutineScope(),
        )
    }
    single<RecommendationsRepositoryImpl> {
        RecommendationsRepositoryImpl(
            nativeApi = get(),
            recentlyViewedRepository = get(),
            dynamicYieldRepository = get(),
            wishlistRepository = get(),
        )
    }
    // Registered under the interface type only, so consumers must resolve DynamicYieldRepository
    // and not the Impl class.
    single<DynamicYieldRepository> {
        DynamicYieldRepositoryImpl(
            dynamicYieldNetworkDataSource = get(),
            wishlistRepository = get(),
            nativeTrackingProviderImpl = get(),
            productIdsFromUrlParser = get(),
        )
    }
}

/**
 * This module defines access to the bundled resources.
 */
val resourcesModule = module {
    // androidContext() only works if the Android context was given to Koin at startup. l10nModule
    // declares the same factory.
    factory<OGResourcesImpl> {
        OGResourcesImpl(
            assetManager = androidContext().assets,
        )
    }
}

/**
 * This module defines dependencies for tracking in this module
 */
val nativeTrackingModule = module {
    // The service config is looked up from the dispatcher by service id and passed straight to the
    // constructor. The bind makes this one instance resolvable by the interface as well.
    single<DynamicYieldNetworkDataSourceImpl> {
        get<OGConfigDispatcher>()
            .configForService(OGTrackingServiceId.DynamicYield)
            .let(::DynamicYieldNetworkDataSourceImpl)
    } bind DynamicYieldNetworkDataSource::class

    // Asks for the Impl type explicitly, so it shares the data source instance registered above,
    // and it reads the same service config again as its config flow.
    single<DynamicYieldTrackingService> {
        DynamicYieldTrackingService(
            dealer = get<OGTrackingDealer>(),
            configFlow = get<OGConfigDispatcher>()
                .configForService(OGTrackingServiceId.DynamicYield),
            scope = getCoroutineScope(),
            dynamicYieldNetworkDataSource = get<DynamicYieldNetworkDataSourceImpl>(),
        )
    }
}
