/*
 * Supplies content for one lazy-list item that draws only an empty spacer, giving a fixed vertical
 * gap of 48 dp and no visible element.
 */
package com.ralnenix.ogkit.inbox.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val messagesOverviewItemContent: @Composable LazyItemScope.() -> Unit = {

    Spacer(Modifier.height(48.dp))
}
