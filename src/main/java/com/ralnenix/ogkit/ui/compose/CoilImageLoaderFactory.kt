/*
 * Supplies Coil's process-wide image loader, set up so that network images are fetched through the
 * OkHttpClient registered in Koin. CoilInitializer passes itself in as the Koin component that
 * performs that lookup, so Koin has to be started before the first network image loads.
 */
package com.ralnenix.ogkit.ui.compose

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.annotation.ExperimentalCoilApi
import coil3.network.NetworkFetcher
import coil3.network.cachecontrol.CacheControlCacheStrategy
import coil3.network.okhttp.asNetworkClient
import okhttp3.Call
import okhttp3.OkHttpClient
import org.koin.core.component.get

class CoilImageLoaderFactory(
    private val context: Context,
    private val initializer: CoilInitializer
) : SingletonImageLoader.Factory {

    @OptIn(ExperimentalCoilApi::class, ExperimentalCoilApi::class, ExperimentalCoilApi::class,
        ExperimentalCoilApi::class
    )
    override fun newImageLoader(it: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .components {
                // The HTTP client is resolved from Koin only when the fetcher first needs it
                val callFactory: () -> Call.Factory = { initializer.get<OkHttpClient>() }
                // This fetcher serves Coil Uri models. CacheControlCacheStrategy reads a
                // response's HTTP cache headers to decide whether it is read from or written to
                // the network cache.
                add(
                    NetworkFetcher.Factory(
                        { callFactory().asNetworkClient() },
                        { CacheControlCacheStrategy() }
                    ),
                    Uri::class
                )
            }
            .build()
    }
}
