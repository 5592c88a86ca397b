/*
 * Wires the coordinator feature into Koin. Each of three named JSON data stores backs one counter
 * singleton. The feature configuration is offered both as a shared state flow and as a one-off
 * snapshot of its value. The coordinator singleton is built eagerly from the config flow, a
 * coroutine scope and five values resolved by type.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.datastore.jsonDataStore
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.koin.getCoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

class CoordinatorKoinModuleContributor : KoinModuleContributor {

    override fun module(): Module = module {
        // JSON-backed data stores, one file per counter
        single(named(APP_START_COUNT_DATA_STORE)) {
            // The qualifier string also serves as the file name, so one constant names both the
            // binding and the file on disk.
            androidContext().jsonDataStore<PersistableEventCount>(fileName = APP_START_COUNT_DATA_STORE)
        }
        single(named(SCREEN_VIEW_COUNT_DATA_STORE)) {
            androidContext().jsonDataStore<ScreenViewCounts>(fileName = SCREEN_VIEW_COUNT_DATA_STORE)
        }
        single(named(BEHAVIOR_INVOCATIONS_COUNT_DATA_STORE)) {
            androidContext().jsonDataStore<BehaviorInvocationData>(fileName = BEHAVIOR_INVOCATIONS_COUNT_DATA_STORE)
        }
        single {
            getConfigStateFlow<CoordinatorFeatureConfiguration>(default = CoordinatorFeatureConfiguration())
        }
        factory {
            // A factory, so each injection reads the flow's value at that moment; the injected
            // object does not see later config changes.
            getConfigStateFlow<CoordinatorFeatureConfiguration>(default = CoordinatorFeatureConfiguration()).value
        }
        single { AppStartCounter(get(named(APP_START_COUNT_DATA_STORE))) }
        single { ScreenViewCounter(get(named(SCREEN_VIEW_COUNT_DATA_STORE))) }
        single { CoordinatorEventDispatcher(getCoroutineScope()) }
        single { BehaviorInvocationsCounter(get(named(BEHAVIOR_INVOCATIONS_COUNT_DATA_STORE))) }
        // A factory, so each injection gets a new queue rather than a shared one.
        factory {
            BehaviorQueue(getConfigStateFlow<CoordinatorFeatureConfiguration>(), getCoroutineScope(), get(), get())
        }
        // Built when Koin starts, so it collects events from the first app start on.
        single(createdAtStart = true) {
            Coordinator(
                get(),
                getConfigStateFlow<CoordinatorFeatureConfiguration>(),
                getCoroutineScope(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }

    /**
     * Declares no other contributors that must be loaded first.
     */
    override fun dependencies(): List<KoinModuleContributor> = listOf()

    /**
     * Renaming any of these changes which file its store reads.
     */
    private companion object {
        const val SCREEN_VIEW_COUNT_DATA_STORE = "coordinator_screen_view_count"
        const val APP_START_COUNT_DATA_STORE = "coordinator_app_start_count"
        const val BEHAVIOR_INVOCATIONS_COUNT_DATA_STORE = "coordinator_behavior_invocations_count"
    }
}
