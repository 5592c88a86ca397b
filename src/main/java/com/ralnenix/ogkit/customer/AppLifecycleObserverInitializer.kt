/*
 * Registers an observer on the whole app process lifecycle during App Startup, after Koin has been
 * set up.
 */
package com.ralnenix.ogkit.customer

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.koin.KoinInitializer
import org.koin.core.component.KoinComponent

class AppLifecycleObserverInitializer : Initializer<Unit>, KoinComponent {

    override fun create(context: Context) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {})
    }

    /**
     * App Startup runs KoinInitializer before create here, so Koin is ready when this initializer
     * starts.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(KoinInitializer::class.java)
    }
}
