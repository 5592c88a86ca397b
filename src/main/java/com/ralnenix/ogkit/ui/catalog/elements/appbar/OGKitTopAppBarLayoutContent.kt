/*
 * Draws a top app bar with a custom Compose Layout that stacks a fixed-height background surface,
 * a start navigation icon, a title, end action icons and an optional second line below them. The
 * measure pass measures the icons first, so the title gets the width they leave, and gives the
 * second line whatever height remains under the main bar. With a scroll behavior, a drag gesture
 * on the bar and the measure pass share its state. The second line's height becomes the collapse
 * limit, and the current offset both shrinks the reported height and slides the second line up.
 */
package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import com.ralnenix.ogkit.ui.theme.colors
import com.ralnenix.ogkit.ui.util.asContentColorFor
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The opt-in is required because TopAppBarScrollBehavior is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class OGKitTopAppBarLayoutContent(
    private val modifier: Modifier,
    private val scrollBehavior: TopAppBarScrollBehavior?,
    private val navigationIconEndPadding: Dp,
    private val titleHorizontalArrangement: Arrangement.Horizontal,
    private val mainAppBarHeight: Dp,
    private val navigationIcon: @Composable () -> Unit,
    private val title: @Composable () -> Unit,
    private val actions: @Composable () -> Unit,
    private val secondLineContent: (@Composable () -> Unit)?
) {
    @Composable
    fun Content() {
        // Padding for the status bar comes first, so everything is measured below it; clipToBounds
        // stops children from drawing past the measured height, which shrinks as the bar
        // collapses.
        val scaffoldModifier = modifier
            .statusBarsPadding()
            .then(
                if (scrollBehavior != null) {
                    // let the bar itself be dragged to collapse or expand it
                    Modifier.composed {
                        // Each vertical drag delta in pixels, negative when moving up, is added to
                        // the shared heightOffset, which TopAppBarState clamps to the range
                        // heightOffsetLimit..0.
                        Modifier.draggable(
                            orientation = Orientation.Vertical,
                            state = rememberDraggableState { delta ->
                                scrollBehavior.state.heightOffset += delta
                            },
                        )
                    }
                } else {
                    // Without a scroll behavior the bar keeps its full height and does not handle
                    // drags.
                    Modifier
                },
            )
            .clipToBounds()
        // The measure policy finds each child by layoutId with first, which throws if an id is
        // missing, so the ids set here and those looked up below must match.
        Layout(
            content = {
                Box(
                    Modifier
                        .layoutId("surface")
                        .fillMaxSize()
                        .background(colors.topAppBarElement.background, RectangleShape),
                )
                Box(Modifier.layoutId("navigationIcon"), contentAlignment = Alignment.TopStart) {
                    colors.topAppBarElement.action.asContentColorFor(navigationIcon)
                }
                Box(Modifier.layoutId("title"), contentAlignment = Alignment.TopStart) {
                    colors.topAppBarElement.title.asContentColorFor(title)
                }
                Box(Modifier.layoutId("actionIcons"), contentAlignment = Alignment.TopStart) {
                    colors.topAppBarElement.action.asContentColorFor(actions)
                }
                Box(Modifier.layoutId("secondLine"), contentAlignment = Alignment.TopStart) {
                    // This box is always emitted so the lookup below finds it; when it is empty it
                    // usually measures zero high, which gives a collapse limit of 0.
                    secondLineContent?.invoke()
                }
            },
            modifier = scaffoldModifier,
            measurePolicy = { measurables, constraints ->
                val navigationIconPlaceable =
                    measurables.first { it.layoutId == "navigationIcon" }
                        .measure(constraints.copy(minWidth = 0))
                val navigationIconEndPaddingPx = navigationIconEndPadding.roundToPx()

                val actionIconsPlaceable =
                    measurables.first { it.layoutId == "actionIcons" }
                        .measure(constraints.copy(minWidth = 0))
                val titleLeftPadding = navigationIconPlaceable.width + navigationIconEndPaddingPx

                val titleMaxWidth = if (titleHorizontalArrangement == Arrangement.Center) {
                    // A centered title reserves the wider side on both edges so it stays centered.
                    // For example, with maxWidth 400, navigation icon 48 plus padding 16 = 64 and
                    // actions 96, the title gets 400 - 2 * 96 = 208.
                    val startAndEndPadding =
                        max(titleLeftPadding, actionIconsPlaceable.width)
                    constraints.maxWidth - (2 * startAndEndPadding)
                } else {
                    // For start or end alignment the title gets the space between the icons, for
                    // example 400 - 64 - 96 = 240.
                    constraints.maxWidth - titleLeftPadding - actionIconsPlaceable.width
                }

                val titlePlaceable =
                    measurables.first { it.layoutId == "title" }
                        .measure(
                            constraints.copy(
                                minWidth = 0,
                                maxWidth = if (titleMaxWidth < 0) 0 else titleMaxWidth,
                            ),
                        )
                val mainAppBarHeightPx = mainAppBarHeight.roundToPx()
                val surfacePlaceable =
                    measurables.first { it.layoutId == "surface" }
                        .measure(
                            constraints.copy(
                                maxHeight =
                                    if (mainAppBarHeightPx < 0) {
                                        // The surface is capped at the main bar height, and the
                                        // rest of the incoming height is left for the second line.
                                        0
                                    } else {
                                        mainAppBarHeightPx
                                    },
                            ),
                        )
                val secondLinePlaceable =
                    measurables.first { it.layoutId == "secondLine" }
                        .measure(
                            constraints.copy(
                                maxHeight =
                                    if (constraints.maxHeight - mainAppBarHeightPx < 0) {
                                        // If the main bar alone exceeds the available height, the
                                        // second line gets a maximum of zero instead of a negative
                                        // bound.
                                        0
                                    } else {
                                        constraints.maxHeight - mainAppBarHeightPx
                                    },
                            ),
                        )

                // Smoothly collapse the secondLine content
                val secondLineHeight = secondLinePlaceable.height
                scrollBehavior?.state?.apply {
                    // The limit is written only when it changes, so the measure pass does not
                    // write state every frame.
                    if (heightOffsetLimit != -secondLineHeight.toFloat()) {
                        heightOffsetLimit = -secondLineHeight.toFloat()
                        // Assigning heightOffset to itself runs the setter's clamp against the new
                        // limit. For example, an offset of -120 becomes -80 once the second line
                        // is 80 high.
                        heightOffset = heightOffset
                    }
                }
                val appBarHeight = secondLineHeight + mainAppBarHeightPx
                val heightOffset = scrollBehavior?.state?.heightOffset?.roundToInt() ?: 0

                layout(
                    constraints.maxWidth,
                    appBarHeight + heightOffset,
                ) {
                    // Second line layout
                    secondLinePlaceable.placeRelative(0, mainAppBarHeightPx + heightOffset)

                    // Main app bar (background surface)
                    surfacePlaceable.placeRelative(0, 0)
                    // Navigation icons
                    navigationIconPlaceable.placeRelative(
                        0,
                        (mainAppBarHeightPx - navigationIconPlaceable.height) / 2,
                    )
                    // Title
                    titlePlaceable.placeRelative(
                        when {
                            // Centering uses the full width, not titleMaxWidth, so the title is
                            // centered on the whole bar.
                            titleHorizontalArrangement == Arrangement.Center ->
                                (constraints.maxWidth - titlePlaceable.width) / 2
                            // An end-aligned title sits flush against the action icons; any other
                            // arrangement starts it right after the navigation icon and its
                            // padding.
                            titleHorizontalArrangement == Arrangement.End ->
                                constraints.maxWidth -
                                    titlePlaceable.width -
                                    actionIconsPlaceable.width
                            else -> titleLeftPadding
                        },
                        (mainAppBarHeightPx - titlePlaceable.height) / 2,
                    )
                    // Action icons
                    actionIconsPlaceable.placeRelative(
                        constraints.maxWidth - actionIconsPlaceable.width,
                        (mainAppBarHeightPx - actionIconsPlaceable.height) / 2,
                    )
                }
            },
        )
    }
}
