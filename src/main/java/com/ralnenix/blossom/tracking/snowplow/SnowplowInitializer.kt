/*
 * After the post-create hook runs, each value of a nullable feature-config flow is forwarded, with
 * the app and user contexts, to a global context holder.
 */
package com.ralnenix.blossom.tracking.snowplow

import android.content.Context
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.tracking.snowplow.context.AppContext
import com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder
import com.ralnenix.blossom.tracking.snowplow.context.UserContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collection lives as long as the injected scope, so cancelling that scope stops all further
 * updates.
 */
internal class SnowplowInitializer(
    private val context: Context,
    private val snowplowConfig: StateFlow<SnowplowFeatureConfig?>,
    private val scope: CoroutineScope,
    private val globalContextHolder: GlobalContextHolder,
    private val appContext: AppContext,
    private val userContext: UserContext,
) : PostCreate {

    override fun onPostCreate() {
        // StateFlow replays its current value at once, so update runs immediately and then on each
        // distinct change, null included; launchIn returns without suspending.
        snowplowConfig
            .onEach { config ->
                // Sets up tracking with the app and user contexts for every emitted configuration
                globalContextHolder.update(context, config, appContext, userContext)
            }
            .launchIn(scope)
    }
}
