/*
 * Maps each LoadingState to what the screen shows inside a full-size Box. Before any value exists
 * it shows a centered spinner, and once the value is loaded it shows the content alone. For
 * partial and refreshing values it shows the content under a progress bar at the top.
 */
package com.ralnenix.ogkit.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/**
 * Shows a progress indicator until [state] has a value, then [content] with that value; while the
 * value is partial or refreshing, a progress bar runs on top of it.
 */
@Composable
fun <T> LoadingHandling(state: LoadingState<T>, content: @Composable (T) -> Unit) {
    // The spinner and both bars use primary100, and the bars run over a primary50 track.
    val colors = LocalOGColors.current
    Box(modifier = Modifier.fillMaxSize()) {
        when (state) {
            is LoadingState.Loading -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colors.primary.primary100,
            )
            is LoadingState.Loaded -> content(state.value)
            is LoadingState.Partial -> {
                // Content is composed before the bar because later children of a Box are drawn on
                // top, so the bar overlays the content's top edge.
                content(state.value)
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                    color = colors.primary.primary100,
                    backgroundColor = colors.primary.primary50,
                )
            }
            is LoadingState.Refreshing -> {
                // A Refreshing value is drawn the same way as a Partial one.
                content(state.value)
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                    color = colors.primary.primary100,
                    backgroundColor = colors.primary.primary50,
                )
            }
        }
    }
}
