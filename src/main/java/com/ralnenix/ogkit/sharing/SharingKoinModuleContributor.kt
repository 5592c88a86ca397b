/*
 * Registers a Koin factory that builds a new Sharing from one injected dependency on every
 * request, and names the base contributor as its dependency.
 */
package com.ralnenix.ogkit.sharing

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import kotlin.reflect.KClass
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A koin module contributor that registers the sharing helper.
 */
public class SharingKoinModuleContributor : KoinModuleContributor {
    override fun dependencies(): List<Class<out KoinModuleContributor>> =
        listOf(BaseKoinModuleContributor::class.java)

    override fun module(): Module = module {
        factory<Sharing> { Sharing(get()) }
    }
}
