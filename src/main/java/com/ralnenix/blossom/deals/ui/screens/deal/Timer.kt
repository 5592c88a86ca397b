/*
 * Shows a deal's title above a live countdown to its end date. countdownState supplies the
 * remaining time as a delegated state, stepped by one second, and the composable recomposes when
 * it changes. The remaining time is broken into whole units, each taken from what is left after
 * the larger units are removed. The result is printed as D:HH:MM:SS or HH:MM:SS.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ralnenix.blossom.deals.ui.util.countdownState
import app.getOnLightTextColor
import com.ralnenix.blossom.ui.theme.Theme

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import kotlinx.datetime.Instant

@Composable
fun DealValidity(
    modifier: Modifier,
    title: String,
    endDate: Instant
) {
    // One second matches the smallest unit shown, so the seconds field can change on each step.
    val step = 1.seconds
    val remaining by countdownState(endDate, step)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = Theme.typography.copy.l,
            color = getOnLightTextColor()
        )
        Text(
            text = remaining.let {
                // Example: 80 h 5 min gives "3:08:05:00"; 50 h 5 min 9 s gives "50:05:09", because
                // the hours field is not capped at 24.
                when {
                    // Days are only shown once at least 72 hours remain
                    it >= 72.hours -> {
                        val days: Long = it.inWholeDays
                        // Taking off the larger units first makes each field hold only the
                        // remainder below its parent unit.
                        val hours: Long = (it - days.days).inWholeHours
                        val minutes = (it - days.days - hours.hours).inWholeMinutes
                        val seconds = (it - days.days - hours.hours - minutes.minutes).inWholeSeconds
                        "%d:%02d:%02d:%02d".format(days, hours, minutes, seconds)
                    }

                    else -> {
                        // These are total hours, so values up to 71 can appear; %02d pads to two
                        // digits but never truncates.
                        val hours = it.inWholeHours
                        val minutes = (it - hours.hours).inWholeMinutes
                        val seconds = (it - hours.hours - minutes.minutes).inWholeSeconds
                        "%02d:%02d:%02d".format(hours, minutes, seconds)
                    }
                }
            },
            style = Theme.typography.headline.xxxl,
            color = getOnLightTextColor()
        )
    }
}
