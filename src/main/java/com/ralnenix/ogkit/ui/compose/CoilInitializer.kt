/*
 * Startup initializer that registers CoilImageLoaderFactory as Coil's singleton factory and passes
 * itself to it as the Koin component. Declaring KoinInitializer as a dependency starts Koin first,
 * which the factory's OkHttpClient lookup needs.
 */
package com.ralnenix.ogkit.ui.compose

import android.content.Context
import androidx.startup.Initializer
import coil3.SingletonImageLoader
import com.ralnenix.ogkit.base.koin.KoinInitializer
import org.koin.core.component.KoinComponent

class CoilInitializer : Initializer<Any>, KoinComponent {
    override fun create(context: Context): Any {
        SingletonImageLoader.setSafe(CoilImageLoaderFactory(context, this))
        return SingletonImageLoader
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(KoinInitializer::class.java)
    }

}
