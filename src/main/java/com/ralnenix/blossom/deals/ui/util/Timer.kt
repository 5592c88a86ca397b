package com.ralnenix.blossom.deals.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

/**
 * From a given ending point in time, create a loop that will subtract, until reaching zero.
 * After reaching zero, the loop will stop.
 *
 * @param initialEnd The point in time the countdown ends at.
 * @param step The duration between the ticks.
 *
 * @return The remaining duration.
 */
@Composable
fun countdownState(initialEnd: Instant, step: Duration): State<Duration> {
    fun remaining(end: Instant): Duration = end - Clock.System.now()

    // Passing initialEnd and step as keys restarts the countdown whenever either changes. The
    // start value is taken at composition, not after one step.
    return produceState(remaining(initialEnd), initialEnd, step) {
        // Stops once the remaining time reaches zero or below. The value is not clamped, so the
        // last tick may be slightly negative.
        while (isActive && value > Duration.ZERO) {
            delay(step)
            value = remaining(initialEnd)
        }
    }
}
