// Stand-in for InAppAutomation of the Airship SDK, which is not served here (a push service):
// only the members the app calls. No automations are loaded; only the paused flag is kept.
package com.urbanairship.automation

import com.urbanairship.PreferenceDataStore
import com.urbanairship.automation.engine.AutomationEngine

class InAppAutomation private constructor() {

    val dataStore: PreferenceDataStore = PreferenceDataStore()

    val engine: AutomationEngine = AutomationEngine()

    /**
     * Stored and handed to the engine, the same two steps the dialog takes by hand.
     */
    var isPaused: Boolean
        get() = engine.isExecutionPaused.value
        set(value) {
            dataStore.put("com.urbanairship.iam.paused", value)
            engine.isExecutionPaused.value = value
        }

    companion object {
        private val instance = InAppAutomation()

        @JvmStatic
        fun shared(): InAppAutomation = instance
    }
}
