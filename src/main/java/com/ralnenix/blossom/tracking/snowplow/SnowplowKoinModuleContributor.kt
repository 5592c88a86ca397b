package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.ogkit.base.koin.KoinInitializerDeclaration
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module

/**
 * Koin module contributor that provides the
 * snowplow module of blossom
 */
@Suppress("UNUSED")
class SnowplowKoinModuleContributor : KoinModuleContributor {

    /**
     * Declares no other contributors as prerequisites, so this module is contributed on its own.
     */
    override fun dependencies(): List<KoinModuleContributor> {
        return emptyList()
    }

    override fun module(): Module {
        // The definitions of this module are declared by the shared Koin initializer declaration
        val declaration = KoinInitializerDeclaration(5)
        val module = Module(false)
        // Must run before returning: the module starts empty and gets its definitions only from
        // this call.
        declaration.invoke(module)
        return module
    }
}
