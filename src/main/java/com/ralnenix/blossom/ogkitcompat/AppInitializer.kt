/*
 * Registers a no-op App Startup initializer that runs after KoinInitializer and resolves its Koin
 * components from the global Koin context.
 */
package com.ralnenix.blossom.ogkitcompat

import android.content.Context
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.koin.KoinInitializer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class AppInitializer : Initializer<Unit>, KoinComponent {

	/**
	 * GlobalContext.get() throws if Koin has not been started yet.
	 */
	override fun getKoin(): Koin = GlobalContext.get()

	override fun create(context: Context) = Unit

	/**
	 * Listing KoinInitializer makes App Startup create it before this initializer.
	 */
	override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf(KoinInitializer::class.java)
}
