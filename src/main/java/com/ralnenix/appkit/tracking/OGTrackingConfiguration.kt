package com.ralnenix.appkit.tracking

import kotlinx.coroutines.flow.Flow

/**
 * Supplies whether tracking is enabled.
 */
interface OGTrackingConfiguration {
    val trackingEnabledFlow: Flow<Boolean>
}
