package com.ralnenix.blossom.coordinator

import com.ralnenix.blossom.coordinator.behavior.Action
import com.ralnenix.blossom.coordinator.behavior.Behavior
import com.ralnenix.ogkit.navigation.Navigator

import java.time.Clock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Manages the [Behavior]s that are triggered. When a [Behavior] is triggered, it is enqueued in
 * [enqueuedBehaviors]. Further triggers are received and their behavior is enqueued too if they fit the
 * requirements. When enough time passes by without any trigger the enqueued [Behavior] with the lowest
 * priority is executed.
 *
 * @param config The configuration of the coordinator, providing the debounce time.
 * @param coroutineScope The [CoroutineScope] to use for internal functions.
 * @param navigator The [Navigator] to use for the execution of [Action.Navigation] actions.
 * @param invocationsCounter The [BehaviorInvocationsCounter] to track the invocations of the [Behavior]s.
 * @param clock The [Clock] to use for time calculations.
 */
internal class BehaviorQueue(
   private val config: StateFlow<CoordinatorFeatureConfiguration>,
   private val coroutineScope: CoroutineScope,
   private val navigator: Navigator,
   private val invocationsCounter: BehaviorInvocationsCounter,
   private val clock: Clock = Clock.systemUTC(),
) {
   private var queueJob: Job? = null

   /**
    * The enqueued [Behavior]s with their priority. A behavior is stored when its trigger is fired and all
    * other requirements are met:
    * * Does not exceed the maximum invocations, [Behavior.maxInvocations]
    * * Does not exceed the time between invocations, [Behavior.minutesBetweenInvocations]
    */
   internal val enqueuedBehaviors: MutableSet<EnqueuedBehavior> = mutableSetOf()

   /**
    * Enqueue [behavior] for later execution. It is skipped if any requirement by [maxInvocationsReached] and
    * [needsToWaitBeforeNextInvocation] is not fulfilled. Accepted [behavior]s are enqueued into [enqueuedBehaviors]
    * and a fresh debounce is launched. After the debounce elapses, the enqueued [Behavior] with the lowest priority
    * is executed and [enqueuedBehaviors] cleared.
    * @param behavior The [Behavior] to enqueue.
    * @param priority The priority of the [Behavior] that is used for filtering in the debounce. If the number is
    * lower its priority is higher.
    */
   suspend fun enqueue(behavior: Behavior, priority: Int) {
      if (maxInvocationsReached(behavior)) {
         debugLog { "behavior ${behavior.id} is skipped because its maximum invocations are reached." }
         return
      }
      if (needsToWaitBeforeNextInvocation(behavior)) {
         debugLog { "behavior ${behavior.id} is skipped because its time between invocations is not elapsed." }
         return
      }

      debugLog { "behavior ${behavior.id} is enqueued." }
      enqueuedBehaviors += EnqueuedBehavior(
         behavior = behavior,
         priority = priority,
      )

      // Cancelling the pending job restarts the debounce on every accepted trigger, so only the
      // last launched job executes, choosing among everything enqueued since the last execution.
      queueJob?.cancel()
      queueJob = coroutineScope.launch {
         // The debounce is read when each new wait starts, so a config change applies from the
         // next trigger.
         val delayMs = config.value.debounceMs
         delay(delayMs)
         // A lower number wins. On a tie, minByOrNull returns the first match, which is the
         // earliest insertion because mutableSetOf keeps insertion order.
         enqueuedBehaviors
            .minByOrNull { it.priority }
            ?.behavior
            ?.let { behaviorToExecute ->
               debugLog { "behavior ${behaviorToExecute.id} is executed." }
               // The invocation is recorded before the action runs, so later limit checks already
               // see it.
               invocationsCounter.trackInvocation(behaviorToExecute.id)
               when (behaviorToExecute.action) {
                  is Action.Navigation -> behaviorToExecute.action.execute(navigator)
               }
               // The queue is cleared only after an execution, so rejected triggers never leave
               // stale entries.
               enqueuedBehaviors.clear()
            }
      }
   }

   /**
    * Check if the [Behavior] has already reached its maximum invocations that are stored in
    * [BehaviorInvocationsCounter].
    */
   private suspend fun maxInvocationsReached(behavior: Behavior): Boolean {
      // A null limit means the behavior may run any number of times.
      val maxInvocations = behavior.maxInvocations ?: return false
      val invocationData = invocationsCounter.getInvocationData(behavior.id)
      // With a limit of 3, the behavior is skipped once it has run 3 times.
      return invocationData.count >= maxInvocations.toInt()
   }

   /**
    * Check if the [Behavior] needs to wait a bit before going further. This is necessary if the behavior
    * was executed in the past but the required time between its executions is not yet reached. Returns false
    * otherwise, which means that the [Behavior] can be executed when needed.
    */
   private suspend fun needsToWaitBeforeNextInvocation(behavior: Behavior): Boolean {
      val minutesBetweenExecutions = behavior.minutesBetweenInvocations ?: return false
      val now = clock.millis()

      val invocations = invocationsCounter.getInvocationData(behavior.id)
      // With 30 minutes (1,800,000 ms), an invocation 1,000,000 ms ago still has to wait.
      return now - invocations.lastInvocation < minutesBetweenExecutions * MINUTES_TO_MILLIS
   }

   /**
    * Data class equality means enqueuing the same behavior with the same priority twice keeps one
    * entry.
    */
   internal data class EnqueuedBehavior(
      val behavior: Behavior,
      val priority: Int,
   )

   private companion object {
      const val MINUTES_TO_MILLIS = 60 * 1000
   }
}
