/*
 * Turns dispatched app-start, screen-view and web-bridge events into queued behaviors, but only
 * while the feature config is enabled. For each event, the configured behaviors are first filtered
 * by their push opt-in precondition. Each remaining behavior's matching trigger condition is then
 * checked against a count or a name, and hits go to the behavior queue with their index in that
 * filtered list. The last screen-view URL is shared state: it suppresses repeat views of the same
 * URL and stops enqueuing of behaviors whose disabled URLs match it.
 */
package com.ralnenix.blossom.coordinator

import com.ralnenix.blossom.coordinator.behavior.Behavior
import com.ralnenix.blossom.coordinator.behavior.Condition
import com.ralnenix.blossom.coordinator.behavior.Precondition
import com.ralnenix.ogkit.push.data.PushOptInRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class Coordinator(
    dispatcher: CoordinatorEventDispatcher,
    private val config: StateFlow<CoordinatorFeatureConfiguration>,
    private val coroutineScope: CoroutineScope,
    private val pushOptInRepository: PushOptInRepository,
    private val appStartCounter: AppStartCounter,
    private val screenViewCounter: ScreenViewCounter,
    private val behaviorQueue: BehaviorQueue,
) {
    /**
     * Set by onScreenView. It is null before the first view or after a view with a null URL, and
     * then no URL exclusion applies at enqueue time.
     */
    private var currentScreenViewUrl: String? = null

    init {
        dispatcher.events.onEach { onEvent(it) }.launchIn(coroutineScope)
    }

    private fun onEvent(event: CoordinatorEvent) {
        // Enablement is checked when the event arrives, so events dispatched while disabled are
        // dropped rather than deferred.
        if (config.value.isEnabled) {
            // Each event gets its own coroutine, so handling of successive events can interleave
            // at suspension points.
            coroutineScope.launch {
                when (event) {
                    CoordinatorEvent.AppStart -> this@Coordinator.onAppStart()
                    is CoordinatorEvent.ScreenView -> this@Coordinator.onScreenView(event.url)
                    is CoordinatorEvent.WebBridgeCall -> this@Coordinator.onWebBridgeCall(event.name)
                }
            }
        }
    }

    private suspend fun onAppStart() {
        // The incremented app-start count n is tested against each AppStarts condition of a
        // behavior; one met condition is enough to enqueue it.
        appStartCounter.incrementCount().let { n ->
            debugLog("onAppStart $n")
            config.value.behaviors.withPreconditionsFulfilled().forEachIndexed { i, behavior ->
                if (behavior.conditions.filterIsInstance<Condition.AppStarts>().any { it.isMet(n) }) {
                    behavior.enqueueForExecution(i)
                }
            }
        }
    }

    private suspend fun onScreenView(url: String?) {
        // A null URL never counts as a repeat, so consecutive null-URL views are all processed and
        // counted.
        if (url != null && url == currentScreenViewUrl) {
            // only interested in screen views for new URLs
            return
        }
        currentScreenViewUrl = url
        val fulfilled = config.value.behaviors.withPreconditionsFulfilled()
        fulfilled
            .let { withPreconditionsFulfilled ->
                if (url != null) {
                    // partition returns the behaviors matching the URL first and the rest second;
                    // the first half is only logged, and only the second half continues.
                    withPreconditionsFulfilled.partition { anyMatch(url, it.disabledUrls) }
                        .also { (ignoredForCurrentUrl) ->
                            if (ignoredForCurrentUrl.isNotEmpty()) {
                                debugLog("ignored behaviors that exclude URL $url: ${ignoredForCurrentUrl.map { it.id }}")
                            }
                        }
                        .let { (_, allowedForCurrentUrl) ->
                            allowedForCurrentUrl
                        }
                } else {
                    withPreconditionsFulfilled
                }
            }.forEach { behavior ->
                screenViewCounter.incrementCount(behavior.id).let { n ->
                    debugLog("onScreenView $n for behavior ${behavior.id} - $url")
                    // The per-id counter is incremented for every allowed behavior on each new
                    // view, whether or not its ScreenViews condition is met afterwards.
                    if (behavior.conditions.filterIsInstance<Condition.ScreenViews>()
                            .any { it.isMet(n) }
                    ) {
                        // The index refers to the list before the URL filter, as for the other
                        // triggers.
                        behavior.enqueueForExecution(fulfilled.indexOfFirst { it === behavior })
                    }
                }
            }
    }

    private suspend fun onWebBridgeCall(name: String) {
        debugLog("onWebBridgeCall $name")
        config.value.behaviors.withPreconditionsFulfilled().forEachIndexed { i, behavior ->
            if (behavior.conditions.filterIsInstance<Condition.WebBridgeCall>()
                    .any { it.isMet(name) }
            ) {
                behavior.enqueueForExecution(i)
            }
        }
    }

    /**
     * The URL exclusion is checked again here because app-start and web-bridge triggers do not
     * pass through the screen-view URL filter.
     */
    suspend fun Behavior.enqueueForExecution(indexInBehaviorList: Int) {
        currentScreenViewUrl?.let { url ->
            if (anyMatch(url, disabledUrls)) {
                debugLog("skipped enqueuing behavior $id because it excludes current URL $url")
                return
            }
        }
        behaviorQueue.enqueue(this, indexInBehaviorList)
    }

    /**
     * A null precondition always passes; the others read the current opt-in state as the first
     * value of the opt-in flow.
     */
    suspend fun Precondition?.isFulfilled(): Boolean = when (this) {
        null -> true
        Precondition.PUSH_OPT_IN -> pushOptInRepository.pushOptInFlow.first().combinedOptInState
        Precondition.PUSH_OPT_OUT -> pushOptInRepository.pushOptInFlow.first().combinedOptInState.not()
    }

    /**
     * Input order is kept, so indexes passed to the queue are positions in this filtered list. For
     * example, if the second of three behaviors fails its precondition, the third gets index 1.
     */
    suspend fun Collection<Behavior>.withPreconditionsFulfilled(): List<Behavior> {
        val behaviorsFulfillingPreconditions = mutableListOf<Behavior>()
        val behaviorsNotFulfillingPreconditions = mutableListOf<Behavior>()
        forEach { behavior ->
            if (behavior.precondition.isFulfilled()) {
                behaviorsFulfillingPreconditions.add(behavior)
            } else {
                behaviorsNotFulfillingPreconditions.add(behavior)
            }
        }
        if (behaviorsNotFulfillingPreconditions.isNotEmpty()) {
            debugLog("ignored behaviors not fulfilling precondition: ${behaviorsNotFulfillingPreconditions.map { it.id }}")
        }
        return behaviorsFulfillingPreconditions
    }
}
