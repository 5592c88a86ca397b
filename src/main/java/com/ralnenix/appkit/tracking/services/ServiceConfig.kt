package com.ralnenix.appkit.tracking.services

/**
 * Configuration of a tracking service; every service config has a global context and an enabled
 * flag.
 */
abstract class ServiceConfig {
    abstract val globalContext: List<CustomProperty>

    abstract val isEnabled: Boolean

    /**
     * A copy of this config with the two shared fields replaced.
     */
    abstract fun baseCopy(isEnabled: Boolean, globalContext: List<CustomProperty>): ServiceConfig
}
