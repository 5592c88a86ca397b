/*
 * Shows a two-tab row that switches between the list and map pages of the store finder. The caller
 * owns the selected index: each tab reports its page's enum ordinal through onTabSelected, and the
 * selection, text color and indicator all follow the selectedTabIndex passed back in.
 */
package com.ralnenix.blossom.storefinder.ui.overview.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ralnenix.blossom.storefinder.R
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderFragment
import com.ralnenix.blossom.ui.theme.Theme

@Composable
internal fun StoreFinderTabRow(onTabSelected: (Int) -> Unit, selectedTabIndex: Int) {
        // The indicator looks up tabPositions by selectedTabIndex, so the index must be 0 or 1
        // here. It treats the index as a slot position while the tabs compare it to enum ordinals,
        // so the two agree only while the LIST and MAP ordinals match the order the tabs are
        // placed below.
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth(),
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]))
            },
            containerColor = Theme.colors.background.bar.topAppBar
        ) {
            // The selected tab's text uses the top app bar action color, and the other tab uses
            // the navigation bar inactive color.
            val inactiveTabColor = Theme.colors.navigationBarElement.inactive
            val activeTabColor = Theme.colors.topAppBarElement.action

        Tab(
            selected = selectedTabIndex == StoreFinderFragment.StoreFinderPages.LIST.ordinal,
            onClick = { onTabSelected(StoreFinderFragment.StoreFinderPages.LIST.ordinal) },
            text = {
                Text(
                    text = stringResource(R.string.shop_finder_switch_to_list),
                    style = Theme.typography.title.m,
                    color = if (selectedTabIndex == StoreFinderFragment.StoreFinderPages.LIST.ordinal) {
                        activeTabColor
                    } else {
                        inactiveTabColor
                    }
                )
            }
        )
        // For example, tapping this tab calls onTabSelected with MAP's ordinal, and nothing
        // changes on screen until the caller recomposes with that value.
        Tab(
            selected = selectedTabIndex == StoreFinderFragment.StoreFinderPages.MAP.ordinal,
            onClick = { onTabSelected(StoreFinderFragment.StoreFinderPages.MAP.ordinal) },
            text = {
                Text(
                    text = stringResource(R.string.shop_finder_switch_to_map),
                    style = Theme.typography.title.m,
                    color = if (selectedTabIndex == StoreFinderFragment.StoreFinderPages.MAP.ordinal) {
                        activeTabColor
                    } else {
                        inactiveTabColor
                    }
                )
            }
        )
    }
}
