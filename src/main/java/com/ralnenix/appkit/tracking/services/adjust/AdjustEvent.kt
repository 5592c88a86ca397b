package com.ralnenix.appkit.tracking.services.adjust

import com.ralnenix.appkit.tracking.services.ServiceEvent

/**
 * An event as handed to [AdjustAnalytics].
 */
class AdjustEvent : ServiceEvent
