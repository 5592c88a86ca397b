/*
 * Adapts a TopAppBarScrollBehavior into a suspend (CoroutineScope, Float) function. Given a
 * release velocity, it settles the bar through settleAppBar, using the behavior's state and its
 * fling and snap specs.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class AppBarDragSettleLambda(private val scrollBehavior: TopAppBarScrollBehavior) :
    suspend (CoroutineScope, Float) -> Unit {
    /**
     * State and specs are read from the behavior at each call rather than captured at
     * construction.
     */
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        settleAppBar(
            state = scrollBehavior.state,
            velocity = velocity,
            flingAnimationSpec = scrollBehavior.flingAnimationSpec,
            snapAnimationSpec = scrollBehavior.snapAnimationSpec,
        )
    }
}
