/*
 * Shows a sideways-scrolling row of text tabs and keeps the chosen tab near the middle of the row.
 * Each Tab gets callbacks bound to its own index. A click is passed back to the caller through
 * onTabSelected. Centering works directly on one shared LazyListState, both when a tab asks for it
 * and whenever selectedTabIndex changes.
 */
package com.ralnenix.blossom.ui.components.controls

import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.theme.Theme
import kotlinx.coroutines.launch

@Composable
fun TabSwitch(
    modifier: Modifier,
    selectedTabIndex: Int,
    tabList: ArrayList<String>,
    onTabSelected: (Int) -> Unit,
) {
    // One scroll state, shared by the row, the tab callbacks and the effect below, so both
    // centering paths move the same list.
    val lazyListState = rememberLazyListState()
    // Scope tied to this composition, so scroll animations started from tab callbacks are
    // cancelled when the switch leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = modifier
            .background(Theme.colors.background.background0, shape = RectangleShape)
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyRow(
            state = lazyListState,
        ) {
            // showSpacer is true only for the item at tabList.lastIndex.
            itemsIndexed(tabList) { tabIndex, tab ->
                Tab(
                    label = tab,
                    onCenterTab = {
                        coroutineScope.launch {
                            // Center the tab if it is visible, otherwise just scroll to it
                            val itemInfo =
                                lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == tabIndex }
                            // Offsets are known only for laid-out items, which is why visibility
                            // decides between centering and a plain scroll.
                            if (itemInfo != null) {
                                // Example: viewportEndOffset 400 gives center 200, and a tab at
                                // offset 300 with size 100 gives childCenter 350. Scrolling by 150
                                // moves that tab's middle to 200.
                                val center =
                                    lazyListState.layoutInfo.viewportEndOffset / 2
                                val childCenter =
                                    itemInfo.offset + itemInfo.size / 2
                                lazyListState.animateScrollBy(
                                    (childCenter - center).toFloat(),
                                    animationSpec = spring()
                                )

                            } else {
                                // No offset to measure, so this brings the item into view without
                                // centering it.
                                lazyListState.animateScrollToItem(tabIndex)
                            }
                        }
                    },
                    onTabSelected = { onTabSelected(tabIndex) },
                    selected = selectedTabIndex == tabIndex,
                    showSpacer = tabIndex == tabList.lastIndex,
                )
            }
        }
    }

    // Keep the selected tab centered
    LaunchedEffect(selectedTabIndex) {
        // Same centering steps as the tab callback, run again each time selectedTabIndex changes;
        // a newer index cancels an animation still running.
        val itemInfo = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == selectedTabIndex }
        if (itemInfo != null) {
            val center = lazyListState.layoutInfo.viewportEndOffset / 2
            val childCenter = itemInfo.offset + itemInfo.size / 2
            lazyListState.animateScrollBy((childCenter - center).toFloat(), animationSpec = spring())
        } else {
            lazyListState.animateScrollToItem(selectedTabIndex)
        }
    }
}
