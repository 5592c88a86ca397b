/*
 * Turns Crashlytics data collection on or off with each Boolean from the flow it collects, keeping
 * collection in step with that flow.
 */
package com.ralnenix.ogkit.base.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal object CrashlyticsCollectionCollector : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        FirebaseCrashlytics.getInstance().apply {
            isCrashlyticsCollectionEnabled = value
        }
    }
}
