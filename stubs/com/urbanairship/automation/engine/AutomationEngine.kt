// Stand-in for the automation engine of the Airship SDK, which is not served here (a push
// service): only the member the app calls.
package com.urbanairship.automation.engine

import kotlinx.coroutines.flow.MutableStateFlow

class AutomationEngine {

    val isExecutionPaused: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
