package com.ralnenix.ogkit.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base class for view models that expose a screen state and a stream of one-off effects.
 *
 * The state is replaced as a whole on every update, while effects are emitted once to
 * their collectors.
 */
abstract class BaseViewModel<S : Any, E: Any>(initialState: S) : ViewModel() {
    /** Mutable source of state, which is exposed read-only as [state]. */
    val _state: MutableStateFlow<S> = MutableStateFlow(initialState)

    /** The current state of the screen. */
    val state: StateFlow<S> = _state.asStateFlow()

    /** Use [effect] to trigger side effects, such as navigating to another destination. */
    private val _effect: MutableSharedFlow<E> = MutableSharedFlow()

    /** Read-only flow of side effects. */
    val effect: SharedFlow<E> = _effect.asSharedFlow()

    /** The current job, whose purpose is to continuously process a flow. */
    private var observation: Job? = null

    /** Triggers an effect, such as sending the user to another screen in a navigation flow. */
    fun triggerEffect(event: E) {
        // The shared flow has no replay or buffer, so emit suspends until every current collector
        // takes the effect. Launching keeps the caller from waiting, and an effect sent while
        // nothing collects is dropped.
        viewModelScope.launch { this@BaseViewModel._effect.emit(event) }
    }

    /** Updates the screen's state by applying [update] to the current state. */
    fun updateState(update: S.() -> S) {
        // The state flow's update retries the lambda when another writer changed the value in
        // between, so [update] may run more than once and should only compute a new state.
        this@BaseViewModel._state.update { s -> s.update() }
    }

    /** Observes a flow to update state; a previous observation is cancelled. */
    fun <T:Any> updateStateFromData(flow: Flow<T>, map: S.(T) -> S) = synchronized(this) {
        val job = suspend {
            flow.collect { data -> this._state.update { curr -> curr.map(data) } }
        }

        // Cancelling first means one flow at a time writes into state. The lock keeps two
        // concurrent calls from both leaving a running job.
        observation?.cancel()
        observation = viewModelScope.launch {
            job()
        }
    }
}
