/*
 * Starts Koin at app launch, either through AndroidX App Startup or by a direct call to
 * initialize. Contributor classes are listed in the application's manifest metadata and built by
 * reflection. They reach getModules as a lazy sequence, which orders their modules by declared
 * dependencies before Koin registers them. A Timber tree is planted before Koin starts.
 */
package com.ralnenix.ogkit.base.koin

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.startup.Initializer

import com.ralnenix.ogkit.base.LocaleContextWrapper
import com.ralnenix.ogkit.base.firebase.CachingTimberTree

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module

import timber.log.Timber

class KoinInitializer : Initializer<Unit> {

    /**
     * This is the App Startup entry point. It delegates so the same setup can also be run by hand,
     * which should happen only once because startKoin throws when Koin is already started.
     */
    override fun create(context: Context) {
        initialize(context)
    }

    fun initialize(context: Context) {
        Timber.plant(CachingTimberTree)
        startKoin {
            configure(context, this@KoinInitializer, this)
        }
    }

    private fun KoinApplication.configure(
        context: Context,
        initializer: KoinInitializer,
        koinApplication: KoinApplication,
    ) {
        val appContext = context.applicationContext
        // Koin's androidContext is this wrapper around the application context, not the raw
        // context that was passed in.
        val localizedAppContext = LocaleContextWrapper(appContext)

        androidContext(localizedAppContext)

        // API 33 added the ApplicationInfoFlags overload; older versions only accept the int
        // flags.
        val applicationFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
            } else {
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            }
        // An app with no metadata yields no contributors, and getModules then returns an empty
        // list.
        val metaData: Bundle = applicationFlags.metaData ?: Bundle.EMPTY
        // A metadata entry counts only when its value is the marker string, and its key is then
        // taken as a class name. Class.forName throws if that class is missing, classes that are
        // not contributors are skipped silently, and getConstructor requires a public no-argument
        // constructor. The sequence is lazy, so all of this runs inside getModules.
        val moduleClasses =
            metaData.keySet()
                .asSequence()
                .filter { key ->
                    metaData.getString(key) == "ogkit.koinModuleContributor"
                }
                .map { key -> Class.forName(key) }
                .filter { clazz -> KoinModuleContributor::class.java.isAssignableFrom(clazz) }
                .map { clazz -> clazz.getConstructor().newInstance() as KoinModuleContributor }

        koinApplication.modules(initializer.getModules(moduleClasses))
    }

    // Collects modules in dependency order; fails if some contributors can never be satisfied.
    private fun getModules(contributors: Sequence<KoinModuleContributor>): List<Module> {
        // Holds the exact classes of loaded contributors, so a dependency must name that concrete
        // class to count as met.
        val loadedContributors = mutableSetOf<Class<out KoinModuleContributor>>()
        val modules = mutableListOf<Module>()
        val contributorList = contributors.toMutableList()

        var numberOfContributorsWithSatisfiedDependencies: Int
        do {
            val contributorsWithSatisfiedDependencies = mutableListOf<KoinModuleContributor>()
            for (contributor in contributorList) {
                // This checks only against the set filled by earlier passes. If B depends on A and
                // both are waiting, pass one loads A and pass two loads B.
                if (contributor.dependencies().all { it in loadedContributors }) {
                    contributorsWithSatisfiedDependencies.add(contributor)
                }
            }

            numberOfContributorsWithSatisfiedDependencies = contributorsWithSatisfiedDependencies.size
            for (contributor in contributorsWithSatisfiedDependencies) {
                @Suppress("UNCHECKED_CAST")
                modules.addAll(contributor.modules() as List<Module>)
                loadedContributors.add(contributor::class.java)
                contributorList.remove(contributor)
            }

            // With no contributors at all, the first pass finds none ready and exits here, so the
            // check below passes.
            if (contributorList.isEmpty()) {
                break
            }
        } while (numberOfContributorsWithSatisfiedDependencies != 0)

        // Contributors are left over only when a pass made no progress. Examples are A and B each
        // depending on the other, or a dependency that no discovered contributor supplies.
        check(numberOfContributorsWithSatisfiedDependencies != 0 || contributorList.isEmpty()) {
            "Not all dependencies could be fulfilled. These contributors have at least one " +
                "cyclic dependency: ${contributorList.joinToString(",") { it::class.java.simpleName }}"
        }

        return modules
    }

    /**
     * No other initializer needs to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
