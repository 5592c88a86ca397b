package com.ralnenix.blossom.promobanner

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.util.throttleFirst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Handles incoming [TriggerEvent]s and shows the promo result to the user as a toast.
 *
 * This class applies basic rate-limiting to avoid overwhelming the user with
 * too many messages in quick succession.
 */
internal class HandlePromoTriggerEvents(
    private val activityListener: ActivityListener,
    private val coroutineScope: CoroutineScope,
    private val toastProvider: ToastProvider,
) : PostCreate {

    /**
     * Internal flow used to collect and funnel trigger events.
     */
    private val sharedFlow = MutableSharedFlow<TriggerEvent>()

    override fun onPostCreate() {
        // Throttling keeps the first event in each 5 s window and drops the rest, so triggers 2 s
        // apart show one toast.
        sharedFlow
            .throttleFirst(THROTTLE_WINDOW_DURATION_MILLIS)
            .onEach { showPromoMessage(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(coroutineScope)
    }

    private fun showPromoMessage(event: TriggerEvent) {
        // With no current activity the message is dropped, not retried.
        val activity = activityListener.currentActivity?.get() ?: return
        val message = if (event.success) R.string.promo_code_apply_success else R.string.promo_code_apply_error
        toastProvider.showToast(activity, message, ToastProvider.ToastLength.LONG)
    }

    /**
     * Call this to send a new trigger event for evaluation.
     */
    suspend fun onTriggerEvent(event: TriggerEvent) {
        // The flow has no replay or buffer: with no collector yet, the event is lost; otherwise
        // emit suspends until the collector takes it.
        sharedFlow.emit(event)
    }

    private companion object {
        const val THROTTLE_WINDOW_DURATION_MILLIS: Long = 5_000L
    }
}
