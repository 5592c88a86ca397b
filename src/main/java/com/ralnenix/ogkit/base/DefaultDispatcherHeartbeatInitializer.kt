/*
 * Runs a heartbeat that ticks every two seconds on Dispatchers.Default while the process lifecycle
 * is at least STARTED. The ticks are shared eagerly in a CoroutineScope resolved from Koin. A
 * second coroutine, on its own single-thread dispatcher, collects the shared ticks with a timeout.
 * Koin must be started first, which dependencies() ensures.
 */
package com.ralnenix.ogkit.base

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.koin.KoinInitializer
import java.util.concurrent.Executors
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class DefaultDispatcherHeartbeatInitializer : Initializer<Unit>, KoinComponent {

    companion object {
        val heartbeatDelay: Duration = 2.toDuration(DurationUnit.SECONDS)
    }

    @OptIn(FlowPreview::class)
    override fun create(context: Context) {
        val lifecycleOwner = ProcessLifecycleOwner.get()
        // A one-thread pool, so the watcher does not run on the same threads as the heartbeat it
        // checks.
        val executor = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
        val scope: CoroutineScope = getKoin().get()

        // Emits a tick on the default dispatcher after every heartbeat delay.
        val heartbeatFlow = flow {
            while (true) {
                delay(heartbeatDelay)
                emit(Unit)
            }
        }
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .flowOn(Dispatchers.Default)
            .shareIn(scope, started = SharingStarted.Eagerly)

        // Watches the heartbeat from its own thread, so missing ticks end in a timeout.
        scope.launch(executor) {
            val processSafeHeartbeat = heartbeatFlow
                .timeout(heartbeatDelay * 2)
                .catch { }
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)

            // Collects with no action, so this only suspends until the flow ends.
            processSafeHeartbeat.collect()
        }
    }

    /**
     * Lists KoinInitializer so that getKoin() in create has a started Koin.
     */
    override fun dependencies() = mutableListOf<Class<out Initializer<*>>>(KoinInitializer::class.java)

}
