/*
 * Holds the Snowplow on/off flag and global context list; baseCopy lets the shared config type
 * rebuild it through the data-class copy, and the one-argument constructor gives an empty context.
 */
package com.ralnenix.appkit.tracking.services.snowplow

import com.ralnenix.appkit.tracking.services.CustomProperty
import com.ralnenix.appkit.tracking.services.ServiceConfig

data class SnowplowConfig(
    override val isEnabled: Boolean,
    override val globalContext: List<CustomProperty>
) : ServiceConfig() {

    constructor(isEnabled: Boolean) : this(isEnabled, emptyList())

    override fun baseCopy(isEnabled: Boolean, globalContext: List<CustomProperty>): ServiceConfig =
        copy(
            isEnabled = isEnabled,
            globalContext = globalContext
        )
}
